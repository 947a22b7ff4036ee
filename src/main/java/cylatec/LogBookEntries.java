package cylatec;

import java.util.LinkedHashMap;

/**
 * The log book's tree: a key leads to an entry's text file (String) or to a category (map). The keys
 * joined with "." are the ids players unlock (MC3DataPlayer.setEntry), e.g. "inventory.suits.power".
 */
public class LogBookEntries
{

	/**
	 * Raw and insertion-ordered: categories and entries keep the order they are put in. Values are
	 * a String or a LinkedHashMap.
	 */
	public static final LinkedHashMap map = new LinkedHashMap();

	static
	{
		LinkedHashMap inventory = new LinkedHashMap();
		category(inventory, "suits", "dark", "gravity", "hazard", "light", "ped", "phazon", "power", "varia");
		category(inventory, "beams", "annihilator", "charge", "dark", "hyperped", "hyperphazon", "ice", "light", "nova", "plasma", "plasmamp3", "power", "wave");
		category(inventory, "chargecombos", "darkburst", "flamethrower", "icespreader", "sonicboom", "sunburst", "supermissile", "wavebuster");
		category(inventory, "morphball", "bomb", "powerbomb", "powerbombexpansion");
		category(inventory, "upgrades", "darkvisor", "echovisor", "highjump", "missile", "missileexpansion", "nightvisor", "screwattack", "spacejump", "speedbooster", "springball", "thermalvisor", "xrayvisor");
		category(inventory, "gf", "rifle");
		map.put("inventory", inventory);
	}

	/** A category whose entries' texts are the files "<category>_<entry>.txt". */
	private static void category(LinkedHashMap parent, String name, String... entries)
	{
		LinkedHashMap category = new LinkedHashMap();
		// e.g. category "beams" and entry "ice" give "beams_ice.txt". A repeated entry overwrites
		// the first and keeps its place.
		for (String entry : entries) category.put(entry, name + "_" + entry + ".txt");
		parent.put(name, category);
	}

}
