package cylatec;

import java.util.LinkedHashMap;

/**
 * The log book's tree: a key leads to an entry's text file (String) or to a category (map). The keys
 * joined with "." are the ids players unlock (MC3DataPlayer.setEntry), e.g. "inventory.suits.power".
 */
public class LogBookEntries
{

	public static final LinkedHashMap map = new LinkedHashMap();

	static
	{
		LinkedHashMap inventory = new LinkedHashMap();
		LinkedHashMap suits = new LinkedHashMap();
		suits.put("dark", "suits_dark.txt");
		suits.put("gravity", "suits_gravity.txt");
		suits.put("hazard", "suits_hazard.txt");
		suits.put("light", "suits_light.txt");
		suits.put("ped", "suits_ped.txt");
		suits.put("phazon", "suits_phazon.txt");
		suits.put("power", "suits_power.txt");
		suits.put("varia", "suits_varia.txt");
		inventory.put("suits", suits);
		LinkedHashMap beams = new LinkedHashMap();
		beams.put("annihilator", "beams_annihilator.txt");
		beams.put("charge", "beams_charge.txt");
		beams.put("dark", "beams_dark.txt");
		beams.put("hyperped", "beams_hyperped.txt");
		beams.put("hyperphazon", "beams_hyperphazon.txt");
		beams.put("ice", "beams_ice.txt");
		beams.put("light", "beams_light.txt");
		beams.put("nova", "beams_nova.txt");
		beams.put("plasma", "beams_plasma.txt");
		beams.put("plasmamp3", "beams_plasmamp3.txt");
		beams.put("power", "beams_power.txt");
		beams.put("wave", "beams_wave.txt");
		inventory.put("beams", beams);
		LinkedHashMap chargecombos = new LinkedHashMap();
		chargecombos.put("darkburst", "chargecombos_darkburst.txt");
		chargecombos.put("flamethrower", "chargecombos_flamethrower.txt");
		chargecombos.put("icespreader", "chargecombos_icespreader.txt");
		chargecombos.put("sonicboom", "chargecombos_sonicboom.txt");
		chargecombos.put("sunburst", "chargecombos_sunburst.txt");
		chargecombos.put("supermissile", "chargecombos_supermissile.txt");
		chargecombos.put("wavebuster", "chargecombos_wavebuster.txt");
		inventory.put("chargecombos", chargecombos);
		LinkedHashMap morphball = new LinkedHashMap();
		morphball.put("bomb", "morphball_bomb.txt");
		morphball.put("powerbomb", "morphball_powerbomb.txt");
		morphball.put("powerbombexpansion", "morphball_powerbombexpansion.txt");
		inventory.put("morphball", morphball);
		LinkedHashMap upgrades = new LinkedHashMap();
		upgrades.put("darkvisor", "upgrades_darkvisor.txt");
		upgrades.put("echovisor", "upgrades_echovisor.txt");
		upgrades.put("highjump", "upgrades_highjump.txt");
		upgrades.put("missile", "upgrades_missile.txt");
		upgrades.put("missileexpansion", "upgrades_missileexpansion.txt");
		upgrades.put("nightvisor", "upgrades_nightvisor.txt");
		upgrades.put("screwattack", "upgrades_screwattack.txt");
		upgrades.put("spacejump", "upgrades_spacejump.txt");
		upgrades.put("speedbooster", "upgrades_speedbooster.txt");
		upgrades.put("springball", "upgrades_springball.txt");
		upgrades.put("thermalvisor", "upgrades_thermalvisor.txt");
		upgrades.put("xrayvisor", "upgrades_xrayvisor.txt");
		inventory.put("upgrades", upgrades);
		LinkedHashMap gf = new LinkedHashMap();
		gf.put("rifle", "gf_rifle.txt");
		inventory.put("gf", gf);
		map.put("inventory", inventory);
	}

}
