/*
 * Declares the compat settings for Ex Nihilo, Magical Crops and Tinker's Construct, each set in
 * its own Configuration that CommonProxy.getConfig returns by name, and saves each one. Every
 * entry goes through CommonProxy.compatRegister with the main config, the compat config, a mod
 * label, a group string, a key, a material name and a description. For Ex Nihilo, the material
 * names, groups and description texts match what ExNihiloCompat.runCompat reads back from the same
 * "ex_nihilo_compat" file, so a change on one side needs the same change on the other.
 */
package cylatec.compat;

import cylatec.CommonProxy;

import net.minecraftforge.common.config.Configuration;

public class compatConfig {

    /**
     * Fills three groups, register, sieving and rarity, each with the same four materials in the
     * same order: Chozo Compound, Dark Crystal, Light Crystal, Bendezium.
     */
    public static void configCompatExNihilo(Configuration config) {

        Configuration compat = CommonProxy.getConfig("ex_nihilo_compat");

        //Ex Nihilo (sieving)
        CommonProxy.compatRegister(config, compat, "exnihilo", "register", "AddChozoCompound", "ChozoCompound", "Add Chozo Compound as obtainable via sieving");
        CommonProxy.compatRegister(config, compat, "exnihilo", "register", "AddDarkCrystal", "DarkCrystal", "Add Dark Crystals as obtainable via sieving");
        CommonProxy.compatRegister(config, compat, "exnihilo", "register", "AddLightCrystal", "LightCrystal", "Add Light Crystals as obtainable via sieving");
        CommonProxy.compatRegister(config, compat, "exnihilo", "register", "AddBendezium", "Bendezium", "Add Bendezium as obtainable via sieving");

        // ExNihiloCompat reads these sieving entries as block names that default to
        // "minecraft:stone", and it falls back to a stock block when no block has the configured
        // name.
        CommonProxy.compatRegister(config, compat, "exnihilo", "sieving", "ChozoCompoundBlock", "ChozoCompound", "the block you sieve to get Chozo Compound. defaults to smooth stone.");
        CommonProxy.compatRegister(config, compat, "exnihilo", "sieving", "DarkCrystalBlock", "DarkCrystal", "the block you sieve to get Dark Crystals. defaults to smooth stone.");
        CommonProxy.compatRegister(config, compat, "exnihilo", "sieving", "LightCrystalBlock", "LightCrystal", "the block you sieve to get Light Crystals. defaults to smooth stone.");
        CommonProxy.compatRegister(config, compat, "exnihilo", "sieving", "BendeziumBlock", "Bendezium", "the block you sieve to get Bendezium. defaults to smooth stone.");

        // ExNihiloCompat reads these rarity entries as ints limited to 1 through
        // Integer.MAX_VALUE, with defaults of 20, 64, 128 and 256 in the order listed here.
        CommonProxy.compatRegister(config, compat, "exnihilo", "rarity", "ChozoCompoundRarity", "ChozoCompound", "The rarity of Chozo Compound from sieving");
        CommonProxy.compatRegister(config, compat, "exnihilo", "rarity", "DarkCrystalRarity", "DarkCrystal", "The rarity of Dark Crystals from sieving");
        CommonProxy.compatRegister(config, compat, "exnihilo", "rarity", "LightCrystalRarity", "LightCrystal", "The rarity of Light Crystals from sieving");
        CommonProxy.compatRegister(config, compat, "exnihilo", "rarity", "BendeziumRarity", "Bendezium", "The rarity of Bendezium from sieving");

        // The save must come after all the compatRegister calls so that the file holds every entry
        // declared above.
        compat.save();
    }

    /**
     * All seven entries share the output group: the base Chozo Compound, its red, orange and
     * purple forms, and the three ores.
     */
    public static void configCompatMagicalCrops(Configuration config) {

        Configuration compat = CommonProxy.getConfig("magical_crops_compat");

        CommonProxy.compatRegister(config, compat, "magical crops", "output", "chozo_compound", "ChozoCompound", "Amount of Chozo Compound to get from crafting with Chozo Essence.");
        CommonProxy.compatRegister(config, compat, "magical crops", "output", "red_chozo_compound", "RedChozoCompound", "Amount of Red Chozo Compound to get from crafting with Chozo Essence.");
        CommonProxy.compatRegister(config, compat, "magical crops", "output", "orange_chozo_compound", "OrangeChozoCompound", "Amount of Orange Chozo Compound to get from crafting with Chozo Essence.");
        CommonProxy.compatRegister(config, compat, "magical crops", "output", "purple_chozo_compound", "PurpleChozoCompound", "Amount of Purple Chozo Compound to get from crafting with Chozo Essence.");
        CommonProxy.compatRegister(config, compat, "magical crops", "output", "dark_crystal_ore", "DarkCrystal", "Amount of Dark Crystal Ore to get from crafting with Chozo Essence.");
        CommonProxy.compatRegister(config, compat, "magical crops", "output", "light_crystal_ore", "LightCrystal", "Amount of Light Crystal Ore to get from crafting with Chozo Essence.");
        CommonProxy.compatRegister(config, compat, "magical crops", "output", "bendezium_ore", "Bendezium", "Amount of Bendezium Ore to get from crafting with Chozo Essence.");

        compat.save();
    }

    /**
     * Declares five material ID entries, for Phazon and the four Chozo Compound forms, all in the
     * materials group of the "tinkers_construct_compat" file.
     */
    public static void configCompatTinkersConstruct(Configuration config) {

        Configuration compat = CommonProxy.getConfig("tinkers_construct_compat");

        CommonProxy.compatRegister(config, compat, "tinker's construct compat", "materials", "phazon_material_ID", "Phazon", "Material ID for Phazon.");
        CommonProxy.compatRegister(config, compat, "tinker's construct compat", "materials", "chozo_compound_material_ID", "ChozoCompound", "Material ID for Chozo Compound.");
        CommonProxy.compatRegister(config, compat, "tinker's construct compat", "materials", "red_chozo_compound_material_ID", "RedChozoCompound", "Material ID for Red Chozo Compound.");
        CommonProxy.compatRegister(config, compat, "tinker's construct compat", "materials", "orange_chozo_compound_material_ID", "OrangeChozoCompound", "Material ID for Orange Chozo Compound.");
        CommonProxy.compatRegister(config, compat, "tinker's construct compat", "materials", "purple_chozo_compound_material_ID", "PurpleChozoCompound", "Material ID for Purple Chozo Compound.");

        compat.save();
    }
}
