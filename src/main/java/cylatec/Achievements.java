/*
 * Builds the mod's 25 achievements as one tree and puts them all on a page named "mc3". init makes
 * each one through add, which sets its key, grid place, icon and parent. A parent is always built
 * on an earlier line, because the child receives whatever the parent's field holds at that moment.
 * powersuit is the single root.
 */
package cylatec;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;

/**
 * The mod's achievements, on their own page. Built before the items, which hand them on.
 */
public class Achievements
{

	public static Achievement powersuit, powerbeam, missile, supermissile, aether, darkaether;
	public static Achievement varia, gravity, phazon, dark, light, ped, hazard;
	public static Achievement wavebeam, icebeam, plasmabeam, darkbeam, lightbeam, annihilatorbeam;
	public static Achievement wavebuster, icespreader, flamethrower, darkburst, sunburst, sonicboom;

	public static void init()
	{
		// The null parent makes powersuit the tree's root, at column 0, row 0.
		powersuit = add("powersuit", 0, 0, Items.field_151030_Z, null);
		powerbeam = add("powerbeam", 2, 0, Items.field_151031_f, powersuit);
		missile = add("missile", 4, 0, Items.field_151032_g, powerbeam);
		supermissile = add("supermissile", 6, 0, Items.field_151016_H, missile);
		aether = add("aether", 0, -2, Item.func_150898_a(Blocks.field_150427_aO), powersuit);
		darkaether = add("darkaether", 2, -2, Item.func_150898_a(Blocks.field_150343_Z), aether);
		varia = add("varia", 0, 2, Items.field_151171_ah, powersuit);
		gravity = add("gravity", -2, 2, Items.field_151008_G, varia);
		phazon = add("phazon", -4, 2, Items.field_151166_bC, gravity);
		dark = add("dark", 0, 4, Items.field_151044_h, varia);
		light = add("light", 0, 6, Items.field_151114_aO, dark);
		ped = add("ped", 2, 2, Items.field_151137_ax, varia);
		hazard = add("hazard", 4, 2, Items.field_151163_ad, ped);
		// The beams run along row -4, two columns apart, each requiring the one before it, from
		// wavebeam at column 2 to annihilatorbeam at column 12.
		wavebeam = add("wavebeam", 2, -4, Items.field_151128_bU, powerbeam);
		icebeam = add("icebeam", 4, -4, Items.field_151126_ay, wavebeam);
		plasmabeam = add("plasmabeam", 6, -4, Items.field_151072_bj, icebeam);
		darkbeam = add("darkbeam", 8, -4, Items.field_151044_h, plasmabeam);
		lightbeam = add("lightbeam", 10, -4, Items.field_151114_aO, darkbeam);
		annihilatorbeam = add("annihilatorbeam", 12, -4, Items.field_151156_bN, lightbeam);
		// Each charge combo sits at row -6 in its beam's column and requires that beam; for
		// example, icespreader at (4, -6) hangs under icebeam at (4, -4).
		wavebuster = add("wavebuster", 2, -6, Items.field_151128_bU, wavebeam);
		icespreader = add("icespreader", 4, -6, Items.field_151126_ay, icebeam);
		flamethrower = add("flamethrower", 6, -6, Items.field_151059_bz, plasmabeam);
		darkburst = add("darkburst", 8, -6, Items.field_151079_bi, darkbeam);
		sunburst = add("sunburst", 10, -6, Items.field_151061_bv, lightbeam);
		sonicboom = add("sonicboom", 12, -6, Items.field_151156_bN, annihilatorbeam);
		AchievementPage.registerAchievementPage(new AchievementPage("mc3", powersuit, powerbeam, missile, supermissile, aether, darkaether,
				varia, gravity, phazon, dark, light, ped, hazard, wavebeam, icebeam, plasmabeam, darkbeam, lightbeam, annihilatorbeam,
				wavebuster, icespreader, flamethrower, darkburst, sunburst, sonicboom));
	}

	private static Achievement add(String name, int col, int row, Item icon, Achievement parent)
	{
		// Example: add("missile", 4, 0, icon, powerbeam) builds an achievement with id
		// "achievement.mc3.missile" and name "mc3.missile". The Achievement returned by the
		// chained func_75971_g call is what gets stored.
		return new Achievement("achievement.mc3." + name, "mc3." + name, col, row, icon, parent).func_75971_g();
	}

}
