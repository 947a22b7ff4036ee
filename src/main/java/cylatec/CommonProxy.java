package cylatec;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;

import cylatec.types.beams.*;
import cylatec.types.visors.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

/**
 * Server side of the mod's proxy; holds the settings read from the main config file.
 */
public class CommonProxy
{

	/** Folder of the main config file; the per-mod compat files are written beside it. */
	public static File configDir;

	/** Danger level of the previous tick, for the hazard alert. */
	public static float prevDanger;

	/**
	 * One int per suit piece, as getIntList returns them; a config edited to fewer entries gives a
	 * shorter array.
	 */
	public static int[] tier1, tier2, tier3, tier4;

	public static float screwAttackDamage, speedBoosterDamage, darkWaterDamage, liquidPhazonDamage, redPhazonDamage, phazonOreDamage;
	public static float powerBombDamage, missileDamage, hyperBeamDamage;
	public static float darkBeamDamage, iceBeamDamage, darkBeamComboDamage, iceBeamComboDamage;
	public static float powerBeamDamage, waveBeamDamage, plasmaBeamDamage, plasmaMP3BeamDamage, novaBeamDamage, lightBeamDamage, annihilatorBeamDamage;
	public static float powerBeamChargedDamage, waveBeamChargedDamage, plasmaBeamChargedDamage, plasmaMP3BeamChargedDamage, novaBeamChargedDamage,
			lightBeamChargedDamage, darkBeamChargedDamage, iceBeamChargedDamage, annihilatorBeamChargedDamage;
	public static float powerBeamComboDamage, waveBeamComboDamage, plasmaBeamComboDamage, lightBeamComboDamage, annihilatorBeamComboDamage;

	/** Entity names (as EntityList gives them) of mobs that resist darkness, ice, fire, heat and that live in the dark aether. */
	public static Collection<String> darkmobs, icemobs, firemobs, nethermobs, darkaethermobs;

	/**
	 * Ids read in loadConfig; Main registers both dimensions and their provider types under them
	 * in preInit.
	 */
	public static int aetherdim, darkaetherdim;
	/**
	 * Radar range and height in blocks.
	 */
	public static int radarR, radarD, maxJumps;

	/**
	 * Reads every setting and adds any missing key with its default; the caller saves the file.
	 * Must run before anything reads these fields.
	 */
	public static void loadConfig(Configuration config)
	{
		// getConfig and compatRegister build their paths from configDir, so they only work after
		// this line has run.
		configDir = config.getConfigFile().getParentFile();

		tier1 = config.get("armor", "tier1", new int[] {2, 6, 5, 2}, "Damage reduction of the power suit pieces").getIntList();
		tier2 = config.get("armor", "tier2", new int[] {3, 7, 6, 3}, "Damage reduction of the varia suit pieces").getIntList();
		tier3 = config.get("armor", "tier3", new int[] {3, 8, 6, 3}, "Damage reduction of the gravity, dark and PED suit pieces").getIntList();
		tier4 = config.get("armor", "tier4", new int[] {4, 9, 7, 4}, "Damage reduction of the phazon, light and hazard suit pieces").getIntList();

		// Damage values are kept as doubles in the "damage" category and cast to float, e.g. a
		// missile with the default 10 does 10.0f.
		screwAttackDamage = damage(config, "screwAttack", 8);
		speedBoosterDamage = damage(config, "speedBooster", 10);
		darkWaterDamage = damage(config, "darkWater", 2);
		liquidPhazonDamage = damage(config, "liquidPhazon", 4);
		redPhazonDamage = damage(config, "redPhazon", 2);
		phazonOreDamage = damage(config, "phazonOre", 1);
		powerBombDamage = damage(config, "powerBomb", 20);
		missileDamage = damage(config, "missile", 10);
		hyperBeamDamage = damage(config, "hyperBeam", 20);

		powerBeamDamage = damage(config, "powerBeam", 2);
		waveBeamDamage = damage(config, "waveBeam", 3);
		plasmaBeamDamage = damage(config, "plasmaBeam", 4);
		plasmaMP3BeamDamage = damage(config, "plasmaMP3Beam", 4);
		novaBeamDamage = damage(config, "novaBeam", 5);
		lightBeamDamage = damage(config, "lightBeam", 4);
		annihilatorBeamDamage = damage(config, "annihilatorBeam", 5);
		darkBeamDamage = damage(config, "darkBeam", 4);
		iceBeamDamage = damage(config, "iceBeam", 4);

		powerBeamChargedDamage = damage(config, "powerBeamCharged", 8);
		waveBeamChargedDamage = damage(config, "waveBeamCharged", 10);
		plasmaBeamChargedDamage = damage(config, "plasmaBeamCharged", 12);
		plasmaMP3BeamChargedDamage = damage(config, "plasmaMP3BeamCharged", 12);
		novaBeamChargedDamage = damage(config, "novaBeamCharged", 14);
		lightBeamChargedDamage = damage(config, "lightBeamCharged", 12);
		darkBeamChargedDamage = damage(config, "darkBeamCharged", 10);
		iceBeamChargedDamage = damage(config, "iceBeamCharged", 10);
		annihilatorBeamChargedDamage = damage(config, "annihilatorBeamCharged", 15);

		powerBeamComboDamage = damage(config, "powerBeamCombo", 20);
		waveBeamComboDamage = damage(config, "waveBeamCombo", 6);
		plasmaBeamComboDamage = damage(config, "plasmaBeamCombo", 4);
		lightBeamComboDamage = damage(config, "lightBeamCombo", 10);
		annihilatorBeamComboDamage = damage(config, "annihilatorBeamCombo", 20);
		darkBeamComboDamage = damage(config, "darkBeamCombo", 10);
		iceBeamComboDamage = damage(config, "iceBeamCombo", 10);

		// Mod mobs carry the "mc3." prefix in the defaults; vanilla mobs go by their bare names.
		darkmobs = mobs(config, "darkmobs", "Mobs that take no harm from dark beams and dark water", "mc3.DarkZombie", "mc3.DarkSkeleton", "mc3.DarkCreeper", "mc3.DarkBlaze", "mc3.DarkSilverfish");
		icemobs = mobs(config, "icemobs", "Mobs that ice beams don't freeze", "SnowMan");
		firemobs = mobs(config, "firemobs", "Mobs that fire beams don't burn", "Blaze", "LavaSlime", "PigZombie", "Ghast");
		nethermobs = mobs(config, "nethermobs", "Mobs that take no heat damage", "Blaze", "LavaSlime", "PigZombie", "Ghast", "WitherBoss");
		darkaethermobs = mobs(config, "darkaethermobs", "Mobs that take no darkness damage in dark dimensions", "mc3.DarkZombie", "mc3.DarkSkeleton", "mc3.DarkCreeper", "mc3.DarkBlaze", "mc3.DarkSilverfish");

		aetherdim = config.get("dimensions", "aether", 20, "Dimension id of the aether").getInt();
		darkaetherdim = config.get("dimensions", "darkaether", 21, "Dimension id of the dark aether").getInt();

		radarR = config.get("radar", "range", 32, "Range of the combat visor's radar, in blocks").getInt();
		radarD = config.get("radar", "height", 8, "Height difference the radar still shows, in blocks").getInt();
		// -1, the default, means no limit.
		maxJumps = config.get("general", "maxJumps", -1, "Jumps in a row the space jump boots allow; -1 for no limit").getInt();
	}

	/** Side-specific setup in preInit, after the main config is loaded: the server forms of the beam and visor types, power beam first. */
	public void preInit()
	{
		// Only what the constructors do counts, since the objects are not stored here; the line
		// order is the order they are created in.
		new PowerBeamType(); new WaveBeamType(); new IceBeamType(); new PlasmaBeamType(); new DarkBeamType(); new LightBeamType(); new AnnihilatorBeamType();
		new CombatVisorType(); new NightVisionVisorType(); new ThermalVisorType(); new XRayVisorType(); new DarkVisorType(); new EchoVisorType(); new CommandVisorType();
	}

	/** Side-specific setup in init, after blocks and items exist. */
	public void init() {}

	/**
	 * The server has no local player, so no player is the one.
	 */
	public boolean isThePlayer(EntityPlayer player)
	{
		return false;
	}

	public void playStaticSound(ResourceLocation sound) {}

	/**
	 * The player must have MC3DataPlayer registered, or get returns null and this throws.
	 */
	public int getCharge(EntityPlayer player)
	{
		return MC3DataPlayer.get(player).charge;
	}

	/** The client's own player; none on the server. */
	public EntityPlayer getPlayer()
	{
		return null;
	}

	/** The ship map is a client screen; the server has none. */
	public void openShipMap() {}

	/**
	 * def is written to the file on first load and returned until the file is edited.
	 */
	private static float damage(Configuration config, String key, double def)
	{
		return (float) config.get("damage", key, def).getDouble();
	}

	/**
	 * Arrays.asList gives a fixed-size list, so callers can read it but not add or remove entries.
	 */
	private static Collection<String> mobs(Configuration config, String key, String comment, String... def)
	{
		return Arrays.asList(config.get("mobs", key, def, comment).getStringList());
	}

	/**
	 * Opens one of the per-mod compat config files beside the main one.
	 */
	public static Configuration getConfig(String fileName)
	{
		// fileName comes without the suffix, e.g. "exnihilo" opens exnihilo.cfg beside the main
		// file.
		Configuration config = new Configuration(new File(configDir, fileName + ".cfg"));
		config.load();
		return config;
	}

	/**
	 * Moves an entry of the main config (category mod, key mainKey) into a compat file (category, key compatKey),
	 * so settings made before the compat files existed are kept.
	 */
	public static void compatRegister(Configuration config, Configuration compat, String mod, String category, String mainKey, String compatKey, String comment)
	{
		// Nothing to move when the main file lacks the key, e.g. on a fresh install.
		if (!config.hasKey(mod, mainKey)) return;
		// The key leaves the main file even when the compat file already has it; in that case the
		// compat value wins and the old one is dropped.
		Property prop = config.getCategory(mod).remove(mainKey);
		if (!compat.hasKey(category, compatKey))
		{
			prop.setName(compatKey);
			prop.comment = comment;
			compat.getCategory(category).put(compatKey, prop);
		}
		// Only the main file is saved here; the caller must save compat for a moved entry to last.
		config.save();
	}

}
