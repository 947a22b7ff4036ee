/*
 * Hooks the mod's tooltip providers into the overlay mod through an inter-mod message. register
 * sends the name of wailaCallback, and the overlay later calls it with a registrar. The callback
 * declares config switches under the "waila.mc3" group and binds providers to block and tile
 * entity classes.
 */
package cylatec.compat.waila;

import cpw.mods.fml.common.event.FMLInterModComms;

import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import cylatec.blocks.DamageableBlock;
import cylatec.tileentity.IEnergyStorage;
import cylatec.tileentity.TileEntityDarkBeacon;
import cylatec.tileentity.TileEntityImitation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WailaCompat
{
    public static Logger logger = LogManager.getLogger("MC3 WAILA Compat");

    public static void register()
    {
        logger.info("Registering WAILA callback");
        // The last argument names the static callback by its full path, so renaming or moving
        // wailaCallback breaks registration without a compile error.
        FMLInterModComms.sendMessage("Waila", "register", "cylatec.compat.waila.WailaCompat.wailaCallback");
    }

    public static void wailaCallback(IWailaRegistrar regtar)
    {
        logger.info("Registering WAILA plugins");

        //Energy
        regtar.addConfig("waila.mc3", "waila.mc3.energy", true);
        regtar.registerBodyProvider(new EnergyStorageDataProvider(), IEnergyStorage.class);

        //Imitation
        regtar.addConfig("waila.mc3", "waila.mc3.imitation", true);
        regtar.registerStackProvider(new ImitationBlockDataProvider(), TileEntityImitation.class);

        // This provider gets no config switch of its own.
        regtar.registerStackProvider(new DamageBlockDataProvider(), DamageableBlock.class);

        //Beacon
        regtar.addConfig("waila.mc3", "waila.mc3.beacon.showLevels", true);
        regtar.addConfig("waila.mc3", "waila.mc3.beacon.showPrimary", true);
        regtar.addConfig("waila.mc3", "waila.mc3.beacon.showSecondary", true);
        // One instance serves both hooks, so the body it draws on the client reads the same keys
        // its NBT hook wrote on the server.
        IWailaDataProvider prov = new DarkBeaconDataProvider();
        regtar.registerBodyProvider(prov, TileEntityDarkBeacon.class);
        regtar.registerNBTProvider(prov, TileEntityDarkBeacon.class);
    }
}
