package cylatec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cylatec.utils.Constants;
import net.minecraftforge.common.config.Configuration;

/**
 * The mod's start: FML constructs it and calls the handlers below in order; each part of the mod is joined here.
 */
@Mod(modid = Constants.MOD_ID, version = Constants.VERSION)
public class Main
{

	@Mod.Instance(Constants.MOD_ID)
	public static Main instance;

	@SidedProxy(clientSide = "cylatec.client.ClientProxy", serverSide = "cylatec.CommonProxy")
	public static CommonProxy proxy;

	public static final SimpleNetworkWrapper network = NetworkRegistry.INSTANCE.newSimpleChannel(Constants.MOD_ID);

	public static final Logger logger = LogManager.getLogger(Constants.MOD_ID);

	public static Configuration config;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		CommonProxy.loadConfig(config);
		config.save();
		logger.info("Config loaded from " + config.getConfigFile());
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
	}

}
