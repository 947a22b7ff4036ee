// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.player;

import java.util.Arrays;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.inventory.ContainerBeacon;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;
    public final MinecraftServer field_71133_b;
    public final ItemInWorldManager field_71134_c = new ItemInWorldManager(this);

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        field_71133_b = server;
        // On the server posY is the feet; the eyes are 1.62 above them.
        field_70129_M = 0.0F;
    }

    public float getDefaultEyeHeight() { return 1.62F; }

    /** Opens the beacon's container, then tells the client (in-process) to show the beacon's screen. */
    public void func_146104_a(TileEntityBeacon beacon) {
        field_71070_bA = new ContainerBeacon(field_71071_by, beacon);
        Minecraft mc = Minecraft.func_71410_x();
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT || mc == null || mc.field_71439_g == null) return;
        Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
        try {
            mc.field_71439_g.func_146104_a(beacon);
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(old);
        }
    }

    /** Prints the line: a translation as its key and arguments, anything else as its text. */
    public void func_145747_a(IChatComponent message) {
        String text;
        if (message instanceof ChatComponentTranslation) {
            ChatComponentTranslation t = (ChatComponentTranslation) message;
            text = t.func_150268_i() + (t.func_150271_j().length == 0 ? "" : " " + Arrays.toString(t.func_150271_j()));
        } else {
            text = message.func_150260_c();
        }
        System.out.println("[chat to " + func_70005_c_() + "] " + text);
        // The chat packet reaches this player's client, when the client side is on.
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71439_g != null && mc.field_71439_g.func_145782_y() == func_145782_y()) mc.field_71439_g.func_145747_a(message);
    }

    public boolean func_70003_b(int level, String command) {
        // The level is ignored, unlike Minecraft, which compares it with the operator's permission
        // level.
        return MinecraftServer.func_71276_C() == null || MinecraftServer.func_71276_C().func_71203_ab().isOp(func_70005_c_());
    }
}
