/*
 * Fixed lists of the upgrade ids that the beam and each armour slot can take, handed out as
 * Iterables in their listed order.
 */
package cylatec.api.data;

import java.util.Arrays;
import java.util.List;

/**
 * The upgrade ids each kind of item can take.
 */
public class Upgrades
{
	/**
	 * Arrays.asList gives fixed-size lists, so adding to or removing from them throws
	 * UnsupportedOperationException.
	 */
	private static final List<String> beam = Arrays.asList("chargebeam", "wavebeam", "icebeam", "plasmabeam", "darkbeam", "lightbeam", "annihilatorbeam", "missile", "powerbomb", "supermissile", "wavebuster", "icespreader", "flamethrower", "darkburst", "sunburst", "sonicboom", "bombs", "plasmabeammp3", "novabeam");
	private static final List<String> boots = Arrays.asList("morphball", "highjump", "spacejump", "booster", "springball");
	/**
	 * Every armour slot lists morphball, so any suit piece can carry it.
	 */
	private static final List<String> leggings = Arrays.asList("morphball");
	private static final List<String> chestplate = Arrays.asList("morphball", "screwattack");
	private static final List<String> helmet = Arrays.asList("morphball", "nightvision", "thermal", "xray", "dark", "echo");

	/**
	 * Callers only get an Iterable, so they can loop over the ids but cannot index them through
	 * this type.
	 */
	public static Iterable<String> getBeamUpgrades() { return beam; }
	public static Iterable<String> getBootsUpgrades() { return boots; }
	public static Iterable<String> getLeggingsUpgrades() { return leggings; }
	public static Iterable<String> getChestplateUpgrades() { return chestplate; }
	public static Iterable<String> getHelmetUpgrades() { return helmet; }

}
