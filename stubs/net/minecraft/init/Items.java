// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.init;

import net.minecraft.item.Item;

// The vanilla items the mod names, registered under "minecraft:<name>".
public class Items {
    public static final Item field_151031_f = add("bow", 1);
    public static final Item field_151032_g = add("arrow", 64);
    public static final Item field_151044_h = add("coal", 64).func_77627_a(true);
    public static final Item field_151055_y = add("stick", 64);
    public static final Item field_151008_G = add("feather", 64);
    public static final Item field_151016_H = add("gunpowder", 64);
    /**
     * Plain items here, with no armour points or durability, unlike Minecraft's chestplates.
     */
    public static final Item field_151030_Z = add("iron_chestplate", 1);
    public static final Item field_151163_ad = add("diamond_chestplate", 1);
    public static final Item field_151171_ah = add("golden_chestplate", 1);
    public static final Item field_151133_ar = add("bucket", 16);
    public static final Item field_151129_at = add("lava_bucket", 1).func_77642_a(field_151133_ar);
    public static final Item field_151137_ax = add("redstone", 64);
    public static final Item field_151126_ay = add("snowball", 16);
    public static final Item field_151114_aO = add("glowstone_dust", 64);
    public static final Item field_151100_aR = add("dye", 64).func_77627_a(true);
    public static final Item field_151072_bj = add("blaze_rod", 64);
    public static final Item field_151079_bi = add("ender_pearl", 16);
    public static final Item field_151059_bz = add("fire_charge", 64);
    public static final Item field_151061_bv = add("ender_eye", 64);
    public static final Item field_151166_bC = add("emerald", 64);
    public static final Item field_151156_bN = add("nether_star", 64);
    public static final Item field_151128_bU = add("quartz", 64);

    /**
     * Ids come from the first free number at or above 256, not Minecraft's fixed item ids.
     */
    private static Item add(String name, int stackSize) {
        Item item = new Item().func_77655_b(name).func_77625_d(stackSize);
        Item.register("minecraft:" + name, item);
        return item;
    }
}
