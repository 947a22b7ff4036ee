/*
 * Adds sieving recipes for four MC3 items to Ex Nihilo's SieveRegistry, each controlled by entries
 * in the "ex_nihilo_compat" Configuration. Each material runs the same steps: read a register flag
 * that defaults to true, resolve the source block from its name, read a rarity, then register the
 * block-to-item recipe and log it. The Forge get calls create any missing entry with its default
 * and comment, and the save at the end writes those entries back to the file.
 */
package cylatec.compat.exnihilo;

import exnihilo.registries.SieveRegistry;

import cylatec.CommonProxy;
import cylatec.init.MC3Items;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExNihiloCompat {

    public static Logger logger = LogManager.getLogger("MC3 Ex Nihilo Compat");

    public static void runCompat() {

        Configuration compat = CommonProxy.getConfig("ex_nihilo_compat");

        // The name and category ("ChozoCompound", "register") must match the entry that
        // compatConfig declares. A false value skips the whole block, including the block lookup.
        boolean register = compat.getBoolean("ChozoCompound", "register", true, "Add Chozo Compound as obtainable via sieving");

        if(register) {

            String blockName = compat.getString("ChozoCompound", "sieving", "minecraft:stone", "the block you sieve to get Chozo Compound. defaults to smooth stone.");
            Block block = Block.func_149684_b(blockName);

            // An unknown name such as a misspelt "minecraft:stonee" yields null. The error is
            // logged and Blocks.field_150348_b, the block the message calls smooth stone, is used
            // instead, so the recipe is still registered.
            if(block == null) {
                logger.error("Tried to use nonexistant block " + blockName + " as sieving block for Chozo Compound. Using smooth stone instead.");
                block = Blocks.field_150348_b;
            }

            // The 1 to Integer.MAX_VALUE range keeps a configured 0 or a negative number from
            // reaching the registry.
            int rarity = compat.getInt("ChozoCompound", "rarity", 20, 1, Integer.MAX_VALUE, "The rarity of Chozo Compound from sieving");

            // The two 0 arguments are the same for every material; only the block, the item and
            // the rarity change.
            SieveRegistry.register(block, 0, MC3Items.chozoCompound, 0, rarity);

            logger.info("Successfully registered Chozo Compound sieving recipe.");
        }

        // The register variable is reused, but each flag is read fresh, so turning one material
        // off does not affect the others.
        register = compat.getBoolean("DarkCrystal", "register", true, "Add Dark Crystals as obtainable via sieving");

        if(register) {

            String blockName = compat.getString("DarkCrystal", "sieving", "minecraft:stone", "the block you sieve to get Dark Crystals. defaults to smooth stone.");

            Block block = Block.func_149684_b(blockName);

            if(block == null) {
                logger.error("Tried to use nonexistant block " + blockName + " as sieving block for Dark Crystals. Using smooth stone instead.");
                block = Blocks.field_150348_b;
            }

            int rarity = compat.getInt("DarkCrystal", "rarity", 64, 1, Integer.MAX_VALUE, "The rarity of Dark Crystals from sieving");

            SieveRegistry.register(block, 0, MC3Items.darkCrystal, 0, rarity);

            logger.info("Successfully registered Dark Crystal sieving recipe.");
        }

        register = compat.getBoolean("LightCrystal", "register", true, "Add Light Crystals as obtainable via sieving");

        if(register) {

            String blockName = compat.getString("LightCrystal", "sieving", "minecraft:stone", "the block you sieve to get Light Crystals. defaults to smooth stone.");
            Block block = Block.func_149684_b(blockName);

            if(block == null) {
                logger.error("Tried to use nonexistant block " + blockName + " as sieving block for Light Crystals. Using smooth stone instead.");
                block = Blocks.field_150348_b;
            }

            int rarity = compat.getInt("LightCrystal", "rarity", 128, 1, Integer.MAX_VALUE, "The rarity of Light Crystals from sieving");

            SieveRegistry.register(block, 0, MC3Items.lightCrystal, 0, rarity);

            logger.info("Successfully registered Light Crystal sieving recipe.");
        }

        register = compat.getBoolean("Bendezium", "register", true, "Add Bendezium as obtainable via sieving");

        if(register) {

            String blockName = compat.getString("Bendezium", "sieving", "minecraft:stone", "the block you sieve to get Bendezium. defaults to smooth stone.");
            Block block = Block.func_149684_b(blockName);

            if(block == null) {
                logger.error("Tried to use nonexistant block " + blockName + " as sieving block for Bendezium. Using smooth stone instead.");
                block = Blocks.field_150348_b;
            }

            int rarity = compat.getInt("Bendezium", "rarity", 256, 1, Integer.MAX_VALUE, "The rarity of Bendezium from sieving");

            // Bendezium sieves to MC3Items.bendeziumIngot rather than to an ore.
            SieveRegistry.register(block, 0, MC3Items.bendeziumIngot, 0, rarity);

            logger.info("Successfully registered Bendezium sieving recipe.");
        }

        // Saving after all the reads keeps any defaults the get calls created, so the first run
        // writes out a complete file.
        compat.save();
    }
}
