/*
 * Does the client's share of the proxy's start-up. preInit reads the client settings into static
 * fields, then builds the client forms of the beam and visor types, the armour models and a GLU
 * sphere. It also registers the key bindings and one credits entry. init later puts the event and
 * tick handlers on their buses and binds the block, entity, item and tile-entity renderers. The
 * remaining overrides answer common-side calls from the single local client, and other client
 * classes read all this state through the public static fields.
 */
package cylatec.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cylatec.CommonProxy;
import cylatec.api.VisorType;
import cylatec.api.client.models.armor.ModelNoArmor;
import cylatec.api.data.CreditsRegistry;
import cylatec.client.audio.StaticSound;
import cylatec.client.gui.GuiShip;
import cylatec.client.renderers.block.RenderDoor;
import cylatec.client.renderers.entity.RenderFallingBlock;
import cylatec.client.renderers.entity.RenderRope;
import cylatec.client.renderers.entity.RenderShip;
import cylatec.client.renderers.entity.mob.RenderCacatac;
import cylatec.client.renderers.entity.mob.dark.RenderDarkBlaze;
import cylatec.client.renderers.entity.mob.dark.RenderDarkSilverfish;
import cylatec.client.renderers.entity.projectile.RenderDarkBurst;
import cylatec.client.renderers.entity.projectile.RenderLargeBomb;
import cylatec.client.renderers.entity.projectile.RenderSonicBoom;
import cylatec.client.renderers.entity.projectile.RenderSunBurst;
import cylatec.client.renderers.block.RenderSpiderRail;
import cylatec.client.renderers.item.BeamRenderer;
import cylatec.client.renderers.tileentity.TileEntityDoorRenderer;
import cylatec.client.renderers.tileentity.TileEntityImitationRenderer;
import cylatec.client.renderers.tileentity.TileEntityLightAuraRenderer;
import cylatec.client.renderers.tileentity.TileEntityMiningLaserRenderer;
import cylatec.entity.item.EntityFallingBlock;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.entity.item.EntityRope;
import cylatec.entity.mob.EntityCacatac;
import cylatec.entity.mob.dark.DarkBlaze;
import cylatec.entity.mob.dark.DarkSilverfish;
import cylatec.entity.mob.tallonmetroid.client.RenderMetroid;
import cylatec.entity.mob.tallonmetroid.common.EntityTallonMetroid;
import cylatec.entity.projectile.annihilator.EntitySonicBoom;
import cylatec.entity.projectile.bomb.EntityLargeBomb;
import cylatec.entity.projectile.dark.EntityDarkBurst;
import cylatec.entity.projectile.light.EntitySunBurst;
import cylatec.init.MC3Items;
import cylatec.tileentity.TileEntityDoor;
import cylatec.tileentity.TileEntityImitation;
import cylatec.tileentity.TileEntityLightAura;
import cylatec.tileentity.TileEntityMiningLaser;
import cylatec.types.beams.AnnihilatorBeamType;
import cylatec.types.beams.DarkBeamType;
import cylatec.types.beams.IceBeamType;
import cylatec.types.beams.LightBeamType;
import cylatec.types.beams.PlasmaBeamType;
import cylatec.types.beams.PowerBeamType;
import cylatec.types.beams.WaveBeamType;
import cylatec.types.visors.CombatVisorType;
import cylatec.types.visors.CommandVisorType;
import cylatec.types.visors.DarkVisorType;
import cylatec.types.visors.EchoVisorType;
import cylatec.types.visors.NightVisionVisorType;
import cylatec.types.visors.ThermalVisorType;
import cylatec.types.visors.XRayVisorType;
import cylatec.utils.Constants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

import org.lwjgl.util.glu.GLU;
import org.lwjgl.util.glu.Sphere;

/**
 * Client side of the mod's proxy: the client settings (their own config file), the client forms of
 * the beam and visor types, the renderers, handlers and key bindings, and the registered credits.
 */
@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy
{

	/**
	 * Stays open after preInit. loadClientConfig reads whatever Configuration it is handed, so it
	 * can be run again on this one.
	 */
	public static Configuration clientConfig;

	/**
	 * HUD opacity, passed unchanged into every HUD render call; nothing here clamps it to the
	 * 0.0–1.0 given in the help text.
	 */
	public static float hudopa;
	public static boolean rescaleHUD, renderHUD, renderRadar, useVariaModelMH, beamSwap, useModels, p2icon, renderItems, useShaders;
	/**
	 * Radar width handed to the visor HUD along with radarRconf and radarDconf; like hudopa, it is
	 * used exactly as read.
	 */
	public static int radarW;
	/** Address the server-list button connects to. */
	public static String serverAddress;

	/** Server config copies, sent by MetroidConfigPacket. */
	public static int radarRconf, radarDconf, maxJumps, maxenergy = 14;

	/** Mods (with version) the official server needs and this client lacks. */
	public static final Map<String, String> serverMods = new HashMap<String, String>();

	/**
	 * Keeps three of the seven visors built in preInit; the other four are constructed but not
	 * stored here.
	 */
	public static VisorType combat, thermal, echo;

	public static ModelBiped power, varia, variaMH, phazon, dark, light, ped, hazard, gfmcp2;
	public static ModelNoArmor noarmor;
	/** Read by the patched RenderBlocks face code. */
	public static boolean correctV;

	/**
	 * One GLU sphere, set up once in preInit to generate texture coordinates and smooth normals,
	 * and shared by later draws.
	 */
	public static Sphere sphere;
	/**
	 * Static so that code outside init reaches the same renderer instance that is bound to
	 * TileEntityDoor.
	 */
	public static TileEntityDoorRenderer doorRenderer;

	@Override
	public void preInit()
	{
		// The file lives in CommonProxy.configDir and is named after the mod id plus
		// "_client.cfg", apart from the common config.
		clientConfig = new Configuration(new File(CommonProxy.configDir, Constants.MOD_ID + "_client.cfg"));
		clientConfig.load();
		// Reading sits between load and save. Each get adds a missing key with its default and
		// help text, and save then writes them back, so a fresh file ends up complete.
		loadClientConfig(clientConfig);
		clientConfig.save();

		// Each constructor receives true, and the objects are not stored here, so only what their
		// constructors do has any effect.
		new PowerBeamType(true);
		new WaveBeamType(true);
		new IceBeamType(true);
		new PlasmaBeamType(true);
		new DarkBeamType(true);
		new LightBeamType(true);
		new AnnihilatorBeamType(true);

		combat = new CombatVisorType(true);
		new NightVisionVisorType(true);
		thermal = new ThermalVisorType(true);
		new XRayVisorType(true);
		new DarkVisorType(true);
		echo = new EchoVisorType(true);
		new CommandVisorType(true);
		// Assigned directly rather than through setVisor, so no shader, post-processor or loop
		// sound is started for this first visor.
		MetroidClientEventHandler.visormode = combat;

		power = new ModelBiped();
		varia = new ModelBiped();
		variaMH = new ModelBiped();
		phazon = new ModelBiped();
		dark = new ModelBiped();
		light = new ModelBiped();
		ped = new ModelBiped();
		hazard = new ModelBiped();
		gfmcp2 = new ModelBiped();
		noarmor = new ModelNoArmor();

		sphere = new Sphere();
		sphere.setTextureFlag(true);
		sphere.setNormals(GLU.GLU_SMOOTH);

		// Key fields are created and registered here in preInit, ahead of init, where the tick
		// handler that reacts to them joins the bus.
		KeyBindingsMetroid.init();
		// Registers one credits entry keyed "prime_1". It uses the vanilla credits music type plus
		// an image and a text file, both in the "mc3" domain.
		CreditsRegistry.registerCredits("prime_1", MusicTicker.MusicType.CREDITS, new ResourceLocation("mc3", "textures/gui/credits/prime_1.png"), new ResourceLocation("mc3", "texts/credits/prime_1.txt"));
	}

	/**
	 * Every key is read with a fallback equal to its default, so a missing value yields the
	 * default. The ranges written in the help texts are not checked here.
	 */
	public static void loadClientConfig(Configuration config)
	{
		renderHUD = config.get("HUD", "enabled", true, "render the helmet HUD. [default: true]").getBoolean(true);
		rescaleHUD = config.get("HUD", "rescale", true, "stretch the HUD to fit the screen [default: true]").getBoolean(true);
		hudopa = (float) config.get("HUD", "opacity", 0.5, "opacity of the HUD. [range: 0.0 ~ 1.0, default: 0.5]").getDouble(0.5);
		renderRadar = config.get("HUD", "radar", true, "render the HUD radar. [default: true]").getBoolean(true);
		radarW = config.get("HUD", "width", 15, "width of the HUD radar. [range: 1 ~ 30, default: 15]").getInt(15);
		useModels = config.get("armor_models", "enabled", true, "Use custom armor models. [default: true]").getBoolean(true);
		useVariaModelMH = config.get("armor_models", "hq_models", false, "Use the Varia/Gravity/Phazon Suit model created by Model_Maker_. [default: false]").getBoolean(false);
		beamSwap = config.get("misc", "swap_beam_functions", false, "Swap the functions of use/attack for the beam. [default: false]").getBoolean(false);
		p2icon = config.get("misc", "prime_2_icon", true, "Use the Metroid Prime 2 powerbeam icon. [default: true]").getBoolean(true);
		renderItems = config.get("misc", "render_pipe_items", true, "render items in pipes. [default: true]").getBoolean(true);
		useShaders = config.get("misc", "shaders", true, "Use shaders for certain beams? does nothing if shaders are not supported. [default: true]").getBoolean(true);
		// Read as a plain string with no format check.
		serverAddress = config.get("misc", "server_address", "203.0.113.10:25567", "Address of the server-list button's server.").getString();
	}

	@Override
	public void init()
	{
		// The event handler goes on the Forge event bus, which carries render, sound and GUI
		// events. The tick handler goes on the FML bus, where tick events are posted.
		MetroidClientEventHandler events = new MetroidClientEventHandler();
		MinecraftForge.EVENT_BUS.register(events);
		FMLCommonHandler.instance().bus().register(new MetroidClientTickHandler());

		RenderingRegistry.registerBlockHandler(new RenderSpiderRail());
		RenderingRegistry.registerBlockHandler(new RenderDoor());
		RenderingRegistry.registerEntityRenderingHandler(EntityMetroidShip.class, new RenderShip());
		RenderingRegistry.registerEntityRenderingHandler(EntityRope.class, new RenderRope());
		RenderingRegistry.registerEntityRenderingHandler(EntityFallingBlock.class, new RenderFallingBlock());
		RenderingRegistry.registerEntityRenderingHandler(EntityLargeBomb.class, new RenderLargeBomb());
		RenderingRegistry.registerEntityRenderingHandler(EntitySunBurst.class, new RenderSunBurst());
		RenderingRegistry.registerEntityRenderingHandler(EntitySonicBoom.class, new RenderSonicBoom());
		RenderingRegistry.registerEntityRenderingHandler(EntityDarkBurst.class, new RenderDarkBurst());
		RenderingRegistry.registerEntityRenderingHandler(EntityCacatac.class, new RenderCacatac());
		RenderingRegistry.registerEntityRenderingHandler(DarkBlaze.class, new RenderDarkBlaze());
		RenderingRegistry.registerEntityRenderingHandler(DarkSilverfish.class, new RenderDarkSilverfish());
		RenderingRegistry.registerEntityRenderingHandler(EntityTallonMetroid.class, new RenderMetroid());
		MinecraftForgeClient.registerItemRenderer(MC3Items.beam, new BeamRenderer());
		// Stored in the static field before binding, so the field and the binding refer to one
		// instance.
		doorRenderer = new TileEntityDoorRenderer();
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDoor.class, doorRenderer);
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityImitation.class, new TileEntityImitationRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLightAura.class, new TileEntityLightAuraRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityMiningLaser.class, new TileEntityMiningLaserRenderer());
	}

	/**
	 * For the local player, the charge comes from the client tick handler's static counter. Any
	 * other player gets the common proxy's answer.
	 */
	@Override
	public int getCharge(EntityPlayer player)
	{
		if (isThePlayer(player)) return MetroidClientTickHandler.charge;
		return super.getCharge(player);
	}

	@Override
	public EntityPlayer getPlayer()
	{
		// Returns the same client field that isThePlayer compares by reference, so any non-null
		// result satisfies isThePlayer.
		return Minecraft.func_71410_x().field_71439_g;
	}

	@Override
	public boolean isThePlayer(EntityPlayer player)
	{
		return player == Minecraft.func_71410_x().field_71439_g;
	}

	@Override
	public void openShipMap()
	{
		// Makes a new GuiShip, built with a null argument, the current screen.
		Minecraft.func_71410_x().func_147108_a(new GuiShip(null));
	}

	@Override
	public void playStaticSound(ResourceLocation sound)
	{
		// Wraps the location in a StaticSound and starts it right away through the client's sound
		// handler.
		Minecraft.func_71410_x().func_147118_V().func_147682_a(new StaticSound(sound));
	}

}
