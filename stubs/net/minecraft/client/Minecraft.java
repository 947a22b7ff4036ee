// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.Session;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

/** The client game without a window: it keeps its world, player, screen, settings and sound. */
public class Minecraft {
    private static Minecraft theMinecraft;
    public WorldClient field_71441_e;
    public EntityClientPlayerMP field_71439_g;
    public EntityLivingBase field_71451_h;
    public GuiScreen field_71462_r;
    public GameSettings field_71474_y = new GameSettings();
    public TextureManager field_71446_o = new TextureManager();
    public FontRenderer field_71466_p = new FontRenderer();
    public EntityRenderer field_71460_t = new EntityRenderer(this);
    public RenderGlobal field_71438_f = new RenderGlobal();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final MusicTicker field_147126_aw = new MusicTicker(this);
    public final SoundHandler field_147127_av = new SoundHandler();
    private final IResourceManager resourceManager = new SimpleReloadableResourceManager();
    private final TextureMap textureMap = new TextureMap();
    private final NetHandlerPlayClient netHandler = new NetHandlerPlayClient(null);
    private final Session session = new Session("Player", "0", "", "legacy");

    public Minecraft() {
        theMinecraft = this;
        RenderManager.field_78727_a.field_78733_k = field_71474_y;
    }


    /** Makes the overworld client world and the local player "Player" in it (the host calls this after the mods loaded). */
    public void joinClientWorld() {
        field_71441_e = new WorldClient(0);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(field_71441_e));
        field_71439_g = new EntityClientPlayerMP(this, field_71441_e, session.func_111285_a());
        field_71441_e.func_72838_d(field_71439_g);
        field_71451_h = field_71439_g;
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    public static long func_71386_F() {
        return System.currentTimeMillis();
    }

    /** Closes the old screen, stores the new one and lays it out at half the display size. */
    public void func_147108_a(GuiScreen screen) {
        // Unlike Minecraft, a null screen stays null instead of becoming the main menu (no world)
        // or game-over screen (dead player), and layout ignores the GUI scale.
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
        }
    }

    /** One client tick: the open screen, the client world (with the local player), the music and the sounds. */
    public void func_71407_l() {
        // Minecraft's tick also handles input, the player controller and textures; this stub runs
        // only these.
        if (field_71462_r != null) {
            field_71462_r.func_73876_c();
        }
        if (field_71441_e != null) {
            field_71441_e.func_72835_b();
        }
        field_147126_aw.func_73660_a();
        field_147127_av.func_73660_a();
    }

    public void func_71381_h() {
        // Unlike Minecraft, this only closes the screen: no mouse grab or focus flag.
        func_147108_a(null);
    }

    public MusicTicker.MusicType func_147109_W() {
        // Unlike Minecraft, which picks nether, end, creative or credits music, any player gives
        // GAME.
        if (field_71439_g == null) {
            return MusicTicker.MusicType.MENU;
        }
        return MusicTicker.MusicType.GAME;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public TextureMap func_147117_R() {
        return textureMap;
    }

    public SoundHandler func_147118_V() {
        return field_147127_av;
    }

    public NetHandlerPlayClient func_147114_u() {
        return netHandler;
    }

    public Session func_110432_I() {
        return session;
    }
}
