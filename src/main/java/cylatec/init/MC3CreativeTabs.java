/*
 * Each tab looks up its icon only when asked through its overridden method, so the MC3Blocks and
 * MC3Items fields need to be set by then, not when the tab is built. Blocks go through
 * Item.func_150898_a to get their item form.
 */
package cylatec.init;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * The mod's creative tabs; built before blocks and items, their icons are read later.
 */
public class MC3CreativeTabs {
	
	/**
	 * The string passed to each tab is its label key; a tab with a duplicate key would be hard to
	 * tell apart.
	 */
	public static final CreativeTabs MetroidCubedBlocks = new CreativeTabs("mc3blocks") { public Item func_78016_d() { return Item.func_150898_a(MC3Blocks.chozoore); } };
	public static final CreativeTabs MetroidCubedDecor = new CreativeTabs("mc3decor") { public Item func_78016_d() { return MC3Items.rope; } };
	public static final CreativeTabs MetroidCubedImitation = new CreativeTabs("mc3imitation") { public Item func_78016_d() { return Item.func_150898_a(MC3Blocks.coolmetal); } };
	public static final CreativeTabs MetroidCubedLegacy = new CreativeTabs("mc3legacy") { public Item func_78016_d() { return MC3Items.legacyPowerCore; } };
	public static final CreativeTabs MetroidCubedMaterials = new CreativeTabs("mc3materials") { public Item func_78016_d() { return MC3Items.chozoCompound; } };
	public static final CreativeTabs MetroidCubedUpgrades = new CreativeTabs("mc3upgrades") { public Item func_78016_d() { return MC3Items.variaUpgrade; } };
	public static final CreativeTabs MetroidCubedWeapons = new CreativeTabs("mc3weapons") { public Item func_78016_d() { return MC3Items.beam; } };
}
