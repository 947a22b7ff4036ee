/*
 * Starts the mod and wires each of its parts into FML and Forge across the loading phases. preInit
 * loads the main config and fills CommonProxy's settings, then lets the side proxy add its types.
 * It goes on to create achievements, blocks, items and fluids and to register tile entities, the
 * two dimensions, entities and network messages. init hooks up event handlers, the GUI handler and
 * optional compat; postInit fills the dimension and block registries once every mod has loaded,
 * and serverStarting adds the commands. The static config, proxy and network fields are shared
 * with the rest of the mod, and the entity id counter ties entity ids to registration order.
 */
package cylatec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cylatec.api.MC3CommandPass;
import cylatec.api.data.BlockRegistry;
import cylatec.api.data.DimensionRegistry;
import cylatec.commands.MC3Convert;
import cylatec.commands.MC3Win;
import cylatec.commands.TheronianBomb;
import cylatec.compat.compatConfig;
import cylatec.compat.exnihilo.ExNihiloCompat;
import cylatec.compat.galacticraft.GalacticraftCoreCompat;
import cylatec.compat.galacticraft.GalacticraftPlanetsCompat;
import cylatec.compat.tconstruct.TConstructCompat;
import cylatec.compat.waila.WailaCompat;
import cylatec.dimensions.DimensionHandler;
import cylatec.dimensions.WorldProviderAether;
import cylatec.dimensions.WorldProviderDarkAether;
import cylatec.entity.item.*;
import cylatec.entity.mob.EntityCacatac;
import cylatec.entity.mob.dark.*;
import cylatec.entity.mob.tallonmetroid.common.EntityTallonMetroid;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.EntityPulse;
import cylatec.entity.projectile.annihilator.*;
import cylatec.entity.projectile.bomb.*;
import cylatec.entity.projectile.dark.*;
import cylatec.entity.projectile.hyper.EntityPhazonBeam;
import cylatec.entity.projectile.ice.*;
import cylatec.entity.projectile.light.*;
import cylatec.entity.projectile.nova.*;
import cylatec.entity.projectile.plasma.*;
import cylatec.entity.projectile.plasmamp3.*;
import cylatec.entity.projectile.power.*;
import cylatec.entity.projectile.wave.*;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;
import cylatec.networking.*;
import cylatec.tileentity.*;
import cylatec.tileentity.transport.TileEntityItemPipe;
import cylatec.utils.Constants;
import cylatec.utils.GameRuleHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

/**
 * The mod's start: FML constructs it and calls the handlers below in order; each part of the mod is joined here.
 */
@Mod(modid = Constants.MOD_ID, version = Constants.VERSION)
public class Main
{

	/**
	 * FML injects the mod object here; init passes it to the GUI handler registration so opened
	 * GUIs are tied to this mod.
	 */
	@Mod.Instance(Constants.MOD_ID)
	public static Main instance;

	/**
	 * FML fills this before preInit: ClientProxy on a client, CommonProxy on a dedicated server.
	 * Calls through it therefore run the side's own code.
	 */
	@SidedProxy(clientSide = "cylatec.client.ClientProxy", serverSide = "cylatec.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * One channel carries all the mod's packets. The discriminator given to each message in
	 * preInit tells a side which class an incoming packet is, so both sides must register the same
	 * table.
	 */
	public static final SimpleNetworkWrapper network = NetworkRegistry.INSTANCE.newSimpleChannel(Constants.MOD_ID);

	public static final Logger logger = LogManager.getLogger(Constants.MOD_ID);

	public static Configuration config;

	public static MC3CommandPass pass = MC3CommandPass.instance;

	/**
	 * The next mod entity id. It starts at 0 and grows by one on each registerEntity call, so
	 * every id depends on call order.
	 */
	private int entityId;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Reads the suggested config file; defaults for any missing key are written back by the
		// save after the compat settings.
		config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		// loadConfig runs first because it sets configDir, which CommonProxy.getConfig needs to
		// place the compat files beside this one.
		CommonProxy.loadConfig(config);
		compatConfig.configCompatExNihilo(config);
		compatConfig.configCompatMagicalCrops(config);
		compatConfig.configCompatTinkersConstruct(config);
		config.save();
		logger.info("Config loaded from " + config.getConfigFile());
		// Runs after loadConfig, as the proxy's preInit expects the main config to be loaded
		// already.
		proxy.preInit();

		Achievements.init();
		MC3Blocks.init();
		MC3Items.init();
		MC3Fluids.init();

		// These ids are stored with each tile when the world saves, so renaming one stops existing
		// tiles of that kind from loading.
		GameRegistry.registerTileEntity(TileEntityImitation.class, "mc3_imitation");
		GameRegistry.registerTileEntity(TileEntityInvisiblePlatform.class, "mc3_xray");
		GameRegistry.registerTileEntity(TileEntityHiddenPassage.class, "mc3_nonxray");
		GameRegistry.registerTileEntity(TileEntityDoor.class, "mc3_door");
		GameRegistry.registerTileEntity(TileEntityEnergyTester.class, "mc3_energytester");
		GameRegistry.registerTileEntity(TileEntityGenerator.class, "mc3_generator");
		GameRegistry.registerTileEntity(TileEntityEnergyFlush.class, "mc3_energyflush");
		GameRegistry.registerTileEntity(TileEntityEnergyPipe.class, "mc3_energypipe");
		GameRegistry.registerTileEntity(TileEntityEntityTester.class, "mc3_entitytester");
		GameRegistry.registerTileEntity(TileEntityLightAura.class, "mc3_lightaura");
		GameRegistry.registerTileEntity(TileEntityMultiblock.class, "mc3_multiblock");
		GameRegistry.registerTileEntity(TileEntityMiningLaserBlock.class, "mc3_mininglaserblock");
		GameRegistry.registerTileEntity(TileEntityMiningLaser.class, "mc3_mininglaser");
		GameRegistry.registerTileEntity(TileEntityItemPipe.class, "mc3_itempipe");
		GameRegistry.registerTileEntity(TileEntityDarkBeacon.class, "mc3_darkbeacon");

		// The configured id serves as both the provider type and the dimension id; false means the
		// dimension is not kept loaded when it is empty. With the defaults, the aether is 20 and
		// the dark aether 21.
		DimensionManager.registerProviderType(CommonProxy.aetherdim, WorldProviderAether.class, false);
		DimensionManager.registerDimension(CommonProxy.aetherdim, CommonProxy.aetherdim);
		DimensionManager.registerProviderType(CommonProxy.darkaetherdim, WorldProviderDarkAether.class, false);
		DimensionManager.registerDimension(CommonProxy.darkaetherdim, CommonProxy.darkaetherdim);

		// The arguments are name, tracking range in blocks, update interval in ticks and whether
		// velocity is sent. Ids come from the counter, so PowerBolt gets 0 and DarkSilverfish, the
		// 46th call, gets 45; inserting a line shifts every id after it.
		registerEntity(EntityPowerBolt.class, "PowerBolt", 64, 10, true);
		registerEntity(EntityChargedPowerBolt.class, "ChargedPowerBolt", 64, 10, true);
		registerEntity(EntitySuperMissile.class, "SuperMissile", 64, 10, true);
		registerEntity(EntityWaveBolt.class, "WaveBolt", 64, 10, true);
		registerEntity(EntityChargedWaveBolt.class, "ChargedWaveBolt", 64, 10, true);
		registerEntity(EntityWavebuster.class, "Wavebuster", 64, 10, true);
		registerEntity(EntityPlasmaBolt.class, "PlasmaBolt", 64, 10, true);
		registerEntity(EntityChargedPlasmaBolt.class, "ChargedPlasmaBolt", 64, 10, true);
		registerEntity(EntityFlamethrower.class, "Flamethrower", 64, 10, true);
		registerEntity(EntityPlasmaMP3Bolt.class, "PlasmaMP3Bolt", 64, 10, true);
		registerEntity(EntityChargedPlasmaMP3Bolt.class, "ChargedPlasmaMP3Bolt", 64, 10, true);
		registerEntity(EntityNovaBolt.class, "NovaBolt", 64, 10, true);
		registerEntity(EntityChargedNovaBolt.class, "ChargedNovaBolt", 64, 10, true);
		registerEntity(EntityLightBolt.class, "LightBolt", 64, 10, true);
		registerEntity(EntityChargedLightBolt.class, "ChargedLightBolt", 64, 10, true);
		registerEntity(EntitySunBurst.class, "SunBurst", 64, 10, true);
		registerEntity(EntityDarkBolt.class, "DarkBolt", 64, 10, true);
		registerEntity(EntityChargedDarkBolt.class, "ChargedDarkBolt", 64, 10, true);
		registerEntity(EntityDarkBurst.class, "DarkBurst", 64, 10, true);
		registerEntity(EntityIceBolt.class, "IceBolt", 64, 10, true);
		registerEntity(EntityChargedIceBolt.class, "ChargedIceBolt", 64, 10, true);
		registerEntity(EntityIceSpreader.class, "IceSpreader", 64, 10, true);
		registerEntity(EntityAnnihilatorBolt.class, "AnnihilatorBolt", 64, 10, true);
		registerEntity(EntityChargedAnnihilatorBolt.class, "ChargedAnnihilatorBolt", 64, 10, true);
		registerEntity(EntitySonicBoom.class, "SonicBoom", 64, 10, true);
		registerEntity(EntityPhazonBeam.class, "PhazonBeam", 64, 10, true);
		registerEntity(EntityMissile.class, "Missile", 64, 10, true);
		registerEntity(EntityPulse.class, "Pulse", 64, 10, true);
		// Unlike the bolts above, the bombs get no velocity updates, and the Theronian bomb is
		// tracked out to 256 blocks.
		registerEntity(EntityBomb.class, "Bomb", 64, 10, false);
		registerEntity(EntityPowerBomb.class, "PowerBomb", 64, 10, false);
		registerEntity(EntityTheronianBomb.class, "TheronianBomb", 256, 10, false);
		registerEntity(EntitySmallEnergyRefill.class, "SmallEnergyRefill", 160, 20, true);
		registerEntity(EntityLargeEnergyRefill.class, "LargeEnergyRefill", 160, 20, true);
		registerEntity(EntityUltraEnergyRefill.class, "UltraEnergyRefill", 160, 20, true);
		registerEntity(EntityMissileRefill.class, "MissileRefill", 160, 20, true);
		registerEntity(EntityPowerBombRefill.class, "PowerBombRefill", 160, 20, true);
		registerEntity(EntityFallingBlock.class, "FallingBlock", 160, 20, true);
		// The rope is updated only every 100 ticks and without velocity, the least often of all
		// these entries.
		registerEntity(EntityRope.class, "Rope", 160, 100, false);
		registerEntity(EntityMetroidShip.class, "MetroidShip", 160, 3, true);
		// Mobs are tracked within 80 blocks and updated every 3 ticks; the five dark mobs are the
		// variants that postInit pairs with vanilla mobs.
		registerEntity(EntityTallonMetroid.class, "TallonMetroid", 80, 3, true);
		registerEntity(EntityCacatac.class, "Cacatac", 80, 3, true);
		registerEntity(DarkZombie.class, "DarkZombie", 80, 3, true);
		registerEntity(DarkSkeleton.class, "DarkSkeleton", 80, 3, true);
		registerEntity(DarkCreeper.class, "DarkCreeper", 80, 3, true);
		registerEntity(DarkBlaze.class, "DarkBlaze", 80, 3, true);
		registerEntity(DarkSilverfish.class, "DarkSilverfish", 80, 3, true);

		// Side names the side that receives and handles the message. SERVER messages come from the
		// client, while CLIENT ones, such as the config packet sent at login, go to it.
		// Discriminators 0 to 16 must stay unique on this channel.
		network.registerMessage(MetroidBeamFirePacket.Handler.class, MetroidBeamFirePacket.class, 0, Side.SERVER);
		network.registerMessage(MetroidBeamPacket.Handler.class, MetroidBeamPacket.class, 1, Side.SERVER);
		network.registerMessage(MetroidClientDataPacket.Handler.class, MetroidClientDataPacket.class, 2, Side.SERVER);
		network.registerMessage(MetroidComboFirePacket.Handler.class, MetroidComboFirePacket.class, 3, Side.SERVER);
		network.registerMessage(MetroidConfigPacket.Handler.class, MetroidConfigPacket.class, 4, Side.CLIENT);
		network.registerMessage(MetroidDataSyncPacket.Handler.class, MetroidDataSyncPacket.class, 5, Side.CLIENT);
		network.registerMessage(MetroidEntityTesterPacket.Handler.class, MetroidEntityTesterPacket.class, 6, Side.CLIENT);
		network.registerMessage(MetroidEntityTesterSetPacket.Handler.class, MetroidEntityTesterSetPacket.class, 7, Side.SERVER);
		network.registerMessage(MetroidHurtPacket.Handler.class, MetroidHurtPacket.class, 8, Side.CLIENT);
		network.registerMessage(MetroidRopePacket.Handler.class, MetroidRopePacket.class, 9, Side.SERVER);
		network.registerMessage(MetroidMusicResetPacket.Handler.class, MetroidMusicResetPacket.class, 10, Side.CLIENT);
		network.registerMessage(MetroidPlanetTravelPacket.Handler.class, MetroidPlanetTravelPacket.class, 11, Side.SERVER);
		network.registerMessage(MetroidClientConfigPacket.Handler.class, MetroidClientConfigPacket.class, 12, Side.SERVER);
		network.registerMessage(MetroidRespawnPacket.Handler.class, MetroidRespawnPacket.class, 13, Side.SERVER);
		network.registerMessage(MetroidWinGamePacket.Handler.class, MetroidWinGamePacket.class, 14, Side.CLIENT);
		network.registerMessage(MetroidImitationUpdateTileEntityPacket.Handler.class, MetroidImitationUpdateTileEntityPacket.class, 15, Side.CLIENT);
		network.registerMessage(MetroidActionPacket.Handler.class, MetroidActionPacket.class, 16, Side.SERVER);
	}

	private void registerEntity(Class<? extends Entity> entityClass, String name, int range, int frequency, boolean velocityUpdates)
	{
		// The post-increment hands out the current value and then advances it, so the first entity
		// registered gets 0.
		EntityRegistry.registerModEntity(entityClass, name, entityId++, this, range, frequency, velocityUpdates);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		// Forge-bus events go to MetroidEventHandler, and this object joins the FML bus; without
		// that second call, the tick and login handlers below would never run.
		MinecraftForge.EVENT_BUS.register(new MetroidEventHandler());
		FMLCommonHandler.instance().bus().register(this);
		// Uses the injected instance so FML ties the GUIs to this mod; GuiHandler then builds them
		// by id.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GuiHandler());
		ShipGuiElements.init();
		// The side proxy's init comes after the event and GUI handlers are in place.
		proxy.init();
		// Compat classes are reached only when the other mod is loaded; TConstruct compat is also
		// told whether PRCompat is present.
		if (Loader.isModLoaded("Waila")) WailaCompat.register();
		if (Loader.isModLoaded("TConstruct")) TConstructCompat.runCompat(Loader.isModLoaded("PRCompat"));
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		// Runs in postInit, after every mod's init. Besides the two configured dimensions, the
		// Nether (-1) is registered as a heat dimension.
		DimensionRegistry.registerDarkDim(CommonProxy.darkaetherdim, 0.1F);
		DimensionRegistry.registerLightDim(CommonProxy.aetherdim, 1.0F);
		DimensionRegistry.registerHeatDim(-1, 0.05F);
		// Each vanilla mob class is paired with its dark variant.
		DimensionRegistry.registerDarkMob(EntityZombie.class, DarkZombie.class);
		DimensionRegistry.registerDarkMob(EntitySkeleton.class, DarkSkeleton.class);
		DimensionRegistry.registerDarkMob(EntityCreeper.class, DarkCreeper.class);
		DimensionRegistry.registerDarkMob(EntityBlaze.class, DarkBlaze.class);
		DimensionRegistry.registerDarkMob(EntitySilverfish.class, DarkSilverfish.class);
		// Heated blocks get levels from 0.6 to 1.0; the X-ray entries below each get an int value,
		// including three of the mod's own blocks.
		BlockRegistry.registerHeatedBlock(Blocks.field_150353_l, 1.0F);
		BlockRegistry.registerHeatedBlock(Blocks.field_150356_k, 1.0F);
		BlockRegistry.registerHeatedBlock(Blocks.field_150480_ab, 1.0F);
		BlockRegistry.registerHeatedBlock(Blocks.field_150470_am, 0.8F);
		BlockRegistry.registerHeatedBlock(Blocks.field_150478_aa, 0.6F);
		BlockRegistry.registerXRayBlock(Blocks.field_150365_q, 0x343434);
		BlockRegistry.registerXRayBlock(Blocks.field_150366_p, 0xD8AF93);
		BlockRegistry.registerXRayBlock(Blocks.field_150352_o, 0xFCEE4B);
		BlockRegistry.registerXRayBlock(Blocks.field_150482_ag, 0x5DECF5);
		BlockRegistry.registerXRayBlock(Blocks.field_150412_bA, 0x17DD62);
		BlockRegistry.registerXRayBlock(Blocks.field_150450_ax, 0xFF0000);
		BlockRegistry.registerXRayBlock(Blocks.field_150439_ay, 0xFF0000);
		BlockRegistry.registerXRayBlock(Blocks.field_150369_x, 0x1E50AE);
		BlockRegistry.registerXRayBlock(Blocks.field_150449_bY, 0xEEEAE0);
		BlockRegistry.registerXRayBlock(MC3Blocks.chozoore, 0xE0A040);
		BlockRegistry.registerXRayBlock(MC3Blocks.phazon, 0x2060FF);
		BlockRegistry.registerXRayBlock(MC3Blocks.bendeziumore, 0xB040E0);

		// As with init's compat, these run only when the named mod is loaded.
		if (Loader.isModLoaded("exnihilo")) ExNihiloCompat.runCompat();
		if (Loader.isModLoaded("GalacticraftCore")) GalacticraftCoreCompat.runCompat();
		if (Loader.isModLoaded("GalacticraftMars")) GalacticraftPlanetsCompat.runCompat();
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
		// Registered again on every server start, as this event fires once for each server
		// started.
		event.registerServerCommand(new MC3Convert());
		event.registerServerCommand(new MC3Win());
		event.registerServerCommand(new TheronianBomb());
	}

	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event)
	{
		// The tick event fires in both the START and END phases, so this check makes
		// DimensionHandler.update run once per server tick.
		if (event.phase == TickEvent.Phase.END) DimensionHandler.update();
	}

	/** Sends the server's settings to a player who joins; the client answers with its own. */
	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		// The cast holds because this FML event is posted on the server. The packet carries the
		// joining player's world's maxenergy game rule, read through GameRuleHelper with 14, 0 and
		// Integer.MAX_VALUE.
		network.sendTo(new MetroidConfigPacket(GameRuleHelper.getGameruleIntBounded(event.player.field_70170_p.func_82736_K(), "maxenergy", 14, 0, Integer.MAX_VALUE)), (EntityPlayerMP) event.player);
	}

}
