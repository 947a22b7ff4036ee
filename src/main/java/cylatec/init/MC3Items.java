/*
 * Creates every item the mod defines and registers each with Forge's GameRegistry, keeping a
 * reference to each one in a public static field. init builds armor and tool materials with
 * EnumHelper, constructs armor pieces, upgrades, ammo, materials and ship parts, and passes each
 * to addItem. addItem sets the item's name and registers it under that same name. Until init runs,
 * every field is null. Several constructors receive items made earlier in the same method, so the
 * order of the statements inside init matters.
 */
package cylatec.init;

import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.Achievements;
import cylatec.CommonProxy;
import cylatec.armor.DarkSuit;
import cylatec.armor.GMFCPrime2Suit;
import cylatec.armor.GravitySuit;
import cylatec.armor.HazardSuit;
import cylatec.armor.LightSuit;
import cylatec.armor.PEDSuit;
import cylatec.armor.PhazonSuit;
import cylatec.armor.PowerSuit;
import cylatec.armor.VariaSuit;
import cylatec.items.Beam;
import cylatec.items.BeamUpgrade;
import cylatec.items.BootsUpgrade;
import cylatec.items.CMAMAR;
import cylatec.items.ChestplateUpgrade;
import cylatec.items.ChozoArtifact;
import cylatec.items.DoorLock;
import cylatec.items.DoorShield;
import cylatec.items.EnergySabre;
import cylatec.items.EnergyTank;
import cylatec.items.FocusBeam;
import cylatec.items.GFGun;
import cylatec.items.HelmetUpgrade;
import cylatec.items.ItemBeaconPayment;
import cylatec.items.ItemLegacy;
import cylatec.items.ItemMaterial;
import cylatec.items.ItemRope;
import cylatec.items.LargeEnergy;
import cylatec.items.LegacyCrystalFocus;
import cylatec.items.Missile;
import cylatec.items.MissileExpansion;
import cylatec.items.MissileUpgrade;
import cylatec.items.MorphBall;
import cylatec.items.OmniUpgrade;
import cylatec.items.PowerBomb;
import cylatec.items.PowerBombExpansion;
import cylatec.items.PowerBombUpgrade;
import cylatec.items.Ship;
import cylatec.items.SmallEnergy;
import cylatec.items.SuitModelUpgrade;
import cylatec.items.UltraEnergy;
import cylatec.items.XRayTuner;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemSimpleFoiled;
import net.minecraftforge.common.util.EnumHelper;

/**
 * Static holder for all item instances. Other code is expected to reach items through these fields
 * once init has run, not by creating items itself.
 */
public class MC3Items {
	
	/**
	 * Each suit has four armor fields: helmet, chestplate, leggings and boots. init fills them
	 * with armor slot indices 0, 1, 2 and 3 in that order.
	 */
	public static Item powerSuitHelmet;
	public static Item powerSuitChestplate;
	public static Item powerSuitLeggings;
	public static Item powerSuitBoots;
	
	public static Item variaSuitHelmet;
	public static Item variaSuitChestplate;
	public static Item variaSuitLeggings;
	public static Item variaSuitBoots;
	
	public static Item gravitySuitHelmet;
	public static Item gravitySuitChestplate;
	public static Item gravitySuitLeggings;
	public static Item gravitySuitBoots;
	
	public static Item phazonSuitHelmet;
	public static Item phazonSuitChestplate;
	public static Item phazonSuitLeggings;
	public static Item phazonSuitBoots;
	
	public static Item darkSuitHelmet;
	public static Item darkSuitChestplate;
	public static Item darkSuitLeggings;
	public static Item darkSuitBoots;
	
	public static Item lightSuitHelmet;
	public static Item lightSuitChestplate;
	public static Item lightSuitLeggings;
	public static Item lightSuitBoots;
	
	public static Item pedSuitHelmet;
	public static Item pedSuitChestplate;
	public static Item pedSuitLeggings;
	public static Item pedSuitBoots;
	
	public static Item hazardSuitHelmet;
	public static Item hazardSuitChestplate;
	public static Item hazardSuitLeggings;
	public static Item hazardSuitBoots;
	
	public static Item gfmcp2SuitHelmet;
	public static Item gfmcp2SuitChestplate;
	public static Item gfmcp2SuitLeggings;
	public static Item gfmcp2SuitBoots;
	
	/**
	 * Crafting and beacon-payment materials. Their classes take only a texture-style "mc3:"
	 * string, so the field name and the registry name are the only things that tell them apart
	 * here.
	 */
	public static Item chozoCompound;
	public static Item redChozoCompound;
	public static Item orangeChozoCompound;
	public static Item purpleChozoCompound;
	
	public static Item powerCore;
	public static Item gravitationalAnomaly;
	public static Item laserFocus;
	public static Item darkCrystal;
	public static Item lightCrystal;
	public static Item bendeziumIngot;
	public static Item xrayTuner;
	
	public static Item legacyCircuit;
	public static Item legacyCrystalFocus;
	public static Item legacyGravityDisruptor;
	public static Item legacyHeatShield;
	public static Item legacyPowerCore;
	public static Item legacyPurifier;
	public static Item legacyRedstoneCapacitor;
	
	public static Item nightVisionVisor;
	public static Item thermalVisor;
	public static Item xRayVisor;
	public static Item darkVisor;
	public static Item echoVisor;
	
	public static Item spaceJump;
	public static Item morphBall;
	public static Item screwAttack;
	public static Item variaUpgrade;
	public static Item gravityUpgrade;
	public static Item phazonUpgrade;
	public static Item darkSuitUpgrade;
	public static Item lightSuitUpgrade;
	public static Item pedUpgrade;
	public static Item hazardUpgrade;
	
	public static Item bombUpgrade;
	public static Item powerBombUpgrade;
	public static Item chargeUpgrade;
	public static Item waveUpgrade;
	public static Item iceUpgrade;
	public static Item plasmaUpgrade;
	public static Item darkUpgrade;
	public static Item lightUpgrade;
	public static Item annihilatorUpgrade;
	public static Item plasmaMP3Upgrade;
	public static Item novaUpgrade;
	public static Item missileUpgrade;
	
	public static Item superMissileUpgrade;
	public static Item wavebusterUpgrade;
	public static Item iceSpreaderUpgrade;
	public static Item flamethrowerUpgrade;
	public static Item darkBurstUpgrade;
	public static Item sunBurstUpgrade;
	public static Item sonicBoomUpgrade;
	
	public static Item missileExpansion;
	public static Item powerBombExpansion;
	public static Item energyTank;
	public static Item omniUpgrade;
	public static Item springball;
	public static Item highJump;
	public static Item speedBooster;
	
	public static Item doorshield;
	public static Item chozoartifact;
	/**
	 * Declared as Beam rather than Item. This works only because addItem is generic and returns
	 * the exact type it was given, so other code can call Beam-specific members on this field
	 * without a cast.
	 */
	public static Beam beam;
	public static Item sabre;
	public static Item cmamar;
	
	public static Item focusbeam;
	public static Item gfGun;
	public static Item missile;
	public static Item powerBomb;
	public static Item smallEnergy;
	public static Item largeEnergy;
	public static Item ultraEnergy;
	
	public static Item ship;
	public static Item engine;
	public static Item thruster;
	public static Item landinggear;
	public static Item cockpit;
	public static Item doorlock;
	public static Item skull;
	public static Item darkNetherStar;
	
	public static Item rope;
	
	/**
	 * Must run once, before any code reads these fields. Items are constructed and registered
	 * strictly top to bottom, so a statement that reads another field must come after the
	 * statement that assigns it. Otherwise it would capture null, since fields start null and are
	 * never reassigned.
	 */
	public static void init(){
		// Forge's EnumHelper.addArmorMaterial takes a name, a durability, a damage-reduction array
		// and an enchantability. Here the durability is 0 and the reduction array comes from the
		// CommonProxy tier field, which is read at the moment init runs. All four pieces of a suit
		// share one material object.
		ItemArmor.ArmorMaterial powersuit = EnumHelper.addArmorMaterial("powersuit", 0, CommonProxy.tier1, 0);
		// In the three-argument constructor used by every suit, the second argument is always 1
		// and the third is the slot: 0 helmet, 1 chestplate, 2 leggings, 3 boots. The same pattern
		// repeats for every suit below.
		powerSuitHelmet = addItem(new PowerSuit(powersuit, 1, 0), "powersuithelmet");
		powerSuitChestplate = addItem(new PowerSuit(powersuit, 1, 1), "powersuitchestplate");
		powerSuitLeggings = addItem(new PowerSuit(powersuit, 1, 2), "powersuitleggings");
		powerSuitBoots = addItem(new PowerSuit(powersuit, 1, 3), "powersuitboots");
		ItemArmor.ArmorMaterial variasuit = EnumHelper.addArmorMaterial("variasuit", 0, CommonProxy.tier2, 0);
		variaSuitHelmet = addItem(new VariaSuit(variasuit, 1, 0), "variasuithelmet");
		variaSuitChestplate = addItem(new VariaSuit(variasuit, 1, 1), "variasuitchestplate");
		variaSuitLeggings = addItem(new VariaSuit(variasuit, 1, 2), "variasuitleggings");
		variaSuitBoots = addItem(new VariaSuit(variasuit, 1, 3), "variasuitboots");
		// Gravity, dark and PED suits share tier3. Phazon, light and hazard use tier4, and varia
		// and the gfmcp2 suit use tier2. Changing one CommonProxy tier therefore affects every
		// suit that refers to it.
		ItemArmor.ArmorMaterial gravitysuit = EnumHelper.addArmorMaterial("gravitysuit", 0, CommonProxy.tier3, 0);
		gravitySuitHelmet = addItem(new GravitySuit(gravitysuit, 1, 0), "gravitysuithelmet");
		gravitySuitChestplate = addItem(new GravitySuit(gravitysuit, 1, 1), "gravitysuitchestplate");
		gravitySuitLeggings = addItem(new GravitySuit(gravitysuit, 1, 2), "gravitysuitleggings");
		gravitySuitBoots = addItem(new GravitySuit(gravitysuit, 1, 3), "gravitysuitboots");
		ItemArmor.ArmorMaterial phazonsuit = EnumHelper.addArmorMaterial("phazonsuit", 0, CommonProxy.tier4, 0);
		phazonSuitHelmet = addItem(new PhazonSuit(phazonsuit, 1, 0), "phazonsuithelmet");
		phazonSuitChestplate = addItem(new PhazonSuit(phazonsuit, 1, 1), "phazonsuitchestplate");
		phazonSuitLeggings = addItem(new PhazonSuit(phazonsuit, 1, 2), "phazonsuitleggings");
		phazonSuitBoots = addItem(new PhazonSuit(phazonsuit, 1, 3), "phazonsuitboots");
		ItemArmor.ArmorMaterial darksuit = EnumHelper.addArmorMaterial("darksuit", 0, CommonProxy.tier3, 0);
		darkSuitHelmet = addItem(new DarkSuit(darksuit, 1, 0), "darksuithelmet");
		darkSuitChestplate = addItem(new DarkSuit(darksuit, 1, 1), "darksuitchestplate");
		darkSuitLeggings = addItem(new DarkSuit(darksuit, 1, 2), "darksuitleggings");
		darkSuitBoots = addItem(new DarkSuit(darksuit, 1, 3), "darksuitboots");
		ItemArmor.ArmorMaterial lightsuit = EnumHelper.addArmorMaterial("lightsuit", 0, CommonProxy.tier4, 0);
		lightSuitHelmet = addItem(new LightSuit(lightsuit, 1, 0), "lightsuithelmet");
		lightSuitChestplate = addItem(new LightSuit(lightsuit, 1, 1), "lightsuitchestplate");
		lightSuitLeggings = addItem(new LightSuit(lightsuit, 1, 2), "lightsuitleggings");
		lightSuitBoots = addItem(new LightSuit(lightsuit, 1, 3), "lightsuitboots");
		ItemArmor.ArmorMaterial pedsuit = EnumHelper.addArmorMaterial("pedsuit", 0, CommonProxy.tier3, 0);
		pedSuitHelmet = addItem(new PEDSuit(pedsuit, 1, 0), "pedsuithelmet");
		pedSuitChestplate = addItem(new PEDSuit(pedsuit, 1, 1), "pedsuitchestplate");
		pedSuitLeggings = addItem(new PEDSuit(pedsuit, 1, 2), "pedsuitleggings");
		pedSuitBoots = addItem(new PEDSuit(pedsuit, 1, 3), "pedsuitboots");
		ItemArmor.ArmorMaterial hazardsuit = EnumHelper.addArmorMaterial("hazardsuit", 0, CommonProxy.tier4, 0);
		hazardSuitHelmet = addItem(new HazardSuit(hazardsuit, 1, 0), "hazardsuithelmet");
		hazardSuitChestplate = addItem(new HazardSuit(hazardsuit, 1, 1), "hazardsuitchestplate");
		hazardSuitLeggings = addItem(new HazardSuit(hazardsuit, 1, 2), "hazardsuitleggings");
		hazardSuitBoots = addItem(new HazardSuit(hazardsuit, 1, 3), "hazardsuitboots");
		// This is the only armor material with a nonzero durability (5000). Every other suit
		// material in this method passes 0.
		ItemArmor.ArmorMaterial gfmcp2suit = EnumHelper.addArmorMaterial("gfmcp2suit", 5000, CommonProxy.tier2, 0);
		gfmcp2SuitHelmet = addItem(new GMFCPrime2Suit(gfmcp2suit, 1, 0), "gfmcp2suithelmet");
		gfmcp2SuitChestplate = addItem(new GMFCPrime2Suit(gfmcp2suit, 1, 1), "gfmcp2suitchestplate");
		gfmcp2SuitLeggings = addItem(new GMFCPrime2Suit(gfmcp2suit, 1, 2), "gfmcp2suitleggings");
		gfmcp2SuitBoots = addItem(new GMFCPrime2Suit(gfmcp2suit, 1, 3), "gfmcp2suitboots");
		
		// Chozo compounds, crystals and the bendezium ingot use ItemBeaconPayment. The power core,
		// anomaly and laser focus use ItemMaterial, with the same one-string constructor.
		chozoCompound = addItem(new ItemBeaconPayment("mc3:chozo_compound"), "chozocompound");
		redChozoCompound = addItem(new ItemBeaconPayment("mc3:red_chozo_compound"), "redchozocompound");
		orangeChozoCompound = addItem(new ItemBeaconPayment("mc3:orange_chozo_compound"), "orangechozocompound");
		purpleChozoCompound = addItem(new ItemBeaconPayment("mc3:purple_chozo_compound"), "purplechozocompound");
		powerCore = addItem(new ItemMaterial("mc3:powercore"), "powercore");
		gravitationalAnomaly = addItem(new ItemMaterial("mc3:gravitational_anomaly"), "gravitationalanomaly");
		laserFocus = addItem(new ItemMaterial("mc3:laser_focus"), "laserfocus");
		darkCrystal = addItem(new ItemBeaconPayment("mc3:darkcrystal"), "darkcrystal");
		lightCrystal = addItem(new ItemBeaconPayment("mc3:lightcrystal"), "lightcrystal");
		bendeziumIngot = addItem(new ItemBeaconPayment("mc3:bendezium_ingot"), "bendeziumingot");
		xrayTuner = addItem(new XRayTuner(), "xraytuner");
		// The legacy items share ItemLegacy and differ only by texture string, except
		// legacyCrystalFocus, which has its own class.
		legacyCircuit = addItem(new ItemLegacy("mc3:legacy_circuit"), "legacycircuit");
		legacyCrystalFocus = addItem(new LegacyCrystalFocus(), "legacycrystalfocus");
		legacyGravityDisruptor = addItem(new ItemLegacy("mc3:legacy_gravitydisruptor"), "legacygravitydisruptor");
		legacyHeatShield = addItem(new ItemLegacy("mc3:legacy_heatshield"), "legacyheatshield");
		legacyPowerCore = addItem(new ItemLegacy("mc3:legacy_powercore"), "legacypowercore");
		legacyPurifier = addItem(new ItemLegacy("mc3:legacy_purifier"), "legacypurifier");
		legacyRedstoneCapacitor = addItem(new ItemLegacy("mc3:legacy_redstonecapacitor"), "legacyredstonecapacitor");
		// Every upgrade constructor here has the same seven-argument shape: an id string, a lore
		// key, a texture name, an inventory key, an array of other ids, an array of lore keys the
		// same length or longer, and an achievement or null. Visors pass an empty id array and the
		// single helmet lore key.
		nightVisionVisor = addItem(new HelmetUpgrade("nightvision", "lore.mc3.upgrade.night", "night_vision_visor", "inventory.upgrades.nightvisor", new String[]{}, new String[]{"lore.mc3.suit.helmet"}, null), "nightvisionvisor");
		thermalVisor = addItem(new HelmetUpgrade("thermal", "lore.mc3.upgrade.thermal", "thermal_visor", "inventory.upgrades.thermalvisor", new String[]{}, new String[]{"lore.mc3.suit.helmet"}, null), "thermalvisor");
		xRayVisor = addItem(new HelmetUpgrade("xray", "lore.mc3.upgrade.xray", "xray_visor", "inventory.upgrades.xrayvisor", new String[]{}, new String[]{"lore.mc3.suit.helmet"}, null), "xrayvisor");
		darkVisor = addItem(new HelmetUpgrade("dark", "lore.mc3.upgrade.darkv", "dark_visor", "inventory.upgrades.darkvisor", new String[]{}, new String[]{"lore.mc3.suit.helmet"}, null), "darkvisor");
		echoVisor = addItem(new HelmetUpgrade("echo", "lore.mc3.upgrade.echo", "echo_visor", "inventory.upgrades.echovisor", new String[]{}, new String[]{"lore.mc3.suit.helmet"}, null), "echovisor");
		morphBall = addItem(new MorphBall(), "morphball");
		highJump = addItem(new BootsUpgrade("highjump", "lore.mc3.upgrade.jump", "high_jump", "inventory.upgrades.highjump", new String[]{}, new String[]{"lore.mc3.suit.boots"}, null), "highjump");
		spaceJump = addItem(new BootsUpgrade("spacejump", "lore.mc3.upgrade.space", "space_jump", "inventory.upgrades.spacejump", new String[]{}, new String[]{"lore.mc3.suit.boots"}, null), "spacejump");
		speedBooster = addItem(new BootsUpgrade("booster", "lore.mc3.upgrade.speed", "speed_booster", "inventory.upgrades.speedbooster", new String[]{}, new String[]{"lore.mc3.suit.boots"}, null), "speedbooster");
		// Unlike the other boots upgrades, springball lists "morphball", which matches the
		// registry name given to morphBall above. Its lore array also switches from the boots key
		// to the ball key.
		springball = addItem(new BootsUpgrade("springball", "lore.mc3.upgrade.springball", "springball", "inventory.upgrades.springball", new String[]{"morphball"}, new String[]{"lore.mc3.ball"}, null), "springball");
		screwAttack = addItem(new ChestplateUpgrade("screwattack", "lore.mc3.upgrade.screw", "screw_attack", "inventory.upgrades.screwattack", new String[]{}, new String[]{"lore.mc3.suit.chestplate"}, null), "screwattack");
		energyTank = addItem(new EnergyTank(), "energytank");
		// Each SuitModelUpgrade takes eight suit pieces, boots first and helmet last (the reverse
		// of the slot order used above). The first four belong to the suit named in the lore key,
		// the next four to the upgraded suit. This needs all eight fields already assigned, so
		// these lines must stay after the armor block. Achievements fields are read here and
		// captured as they are at this moment.
		variaUpgrade = addItem(new SuitModelUpgrade(powerSuitBoots, powerSuitLeggings, powerSuitChestplate, powerSuitHelmet, variaSuitBoots, variaSuitLeggings, variaSuitChestplate, variaSuitHelmet, "lore.mc3.upgrade.varia", "varia_suit_upgrade", "inventory.suits.varia", "lore.mc3.suit.power", Achievements.varia), "variaupgrade");
		gravityUpgrade = addItem(new SuitModelUpgrade(variaSuitBoots, variaSuitLeggings, variaSuitChestplate, variaSuitHelmet, gravitySuitBoots, gravitySuitLeggings, gravitySuitChestplate, gravitySuitHelmet, "lore.mc3.upgrade.gravity", "gravity_suit_upgrade", "inventory.suits.gravity", "lore.mc3.suit.varia", Achievements.gravity), "gravityupgrade");
		phazonUpgrade = addItem(new SuitModelUpgrade(gravitySuitBoots, gravitySuitLeggings, gravitySuitChestplate, gravitySuitHelmet, phazonSuitBoots, phazonSuitLeggings, phazonSuitChestplate, phazonSuitHelmet, "lore.mc3.upgrade.phazon", "phazon_suit_upgrade", "inventory.suits.phazon", "lore.mc3.suit.gravity", Achievements.phazon), "phazonupgrade");
		// Upgrade chains formed by the arguments: power, varia, gravity, phazon; varia, dark,
		// light; and varia, PED, hazard. The dark and PED upgrades both start from the varia suit.
		darkSuitUpgrade = addItem(new SuitModelUpgrade(variaSuitBoots, variaSuitLeggings, variaSuitChestplate, variaSuitHelmet, darkSuitBoots, darkSuitLeggings, darkSuitChestplate, darkSuitHelmet, "lore.mc3.upgrade.darksuit", "dark_suit_upgrade", "inventory.suits.dark", "lore.mc3.suit.varia", Achievements.dark), "darksuitupgrade");
		lightSuitUpgrade = addItem(new SuitModelUpgrade(darkSuitBoots, darkSuitLeggings, darkSuitChestplate, darkSuitHelmet, lightSuitBoots, lightSuitLeggings, lightSuitChestplate, lightSuitHelmet, "lore.mc3.upgrade.lightsuit", "light_suit_upgrade", "inventory.suits.light", "lore.mc3.suit.dark", Achievements.light), "lightsuitupgrade");
		pedUpgrade = addItem(new SuitModelUpgrade(variaSuitBoots, variaSuitLeggings, variaSuitChestplate, variaSuitHelmet, pedSuitBoots, pedSuitLeggings, pedSuitChestplate, pedSuitHelmet, "lore.mc3.upgrade.ped", "ped_suit_upgrade", "inventory.suits.ped", "lore.mc3.suit.varia", Achievements.ped), "pedupgrade");
		hazardUpgrade = addItem(new SuitModelUpgrade(pedSuitBoots, pedSuitLeggings, pedSuitChestplate, pedSuitHelmet, hazardSuitBoots, hazardSuitLeggings, hazardSuitChestplate, hazardSuitHelmet, "lore.mc3.upgrade.hazard", "hazard_suit_upgrade", "inventory.suits.hazard", "lore.mc3.suit.ped", Achievements.hazard), "hazardupgrade");
		// BeamUpgrade ids such as "chargebeam", "darkbeam" and "plasmabeammp3" reappear in later
		// id arrays. Renaming one id means updating every array that lists it. Bombs, charge and
		// plasma MP3 pass null instead of an achievement.
		bombUpgrade = addItem(new BeamUpgrade("bombs", "lore.mc3.upgrade.bombs", "bomb_upgrade", "inventory.morphball.bomb", new String[]{}, new String[]{"lore.mc3.beam.power"}, null), "bombupgrade");
		powerBombUpgrade = addItem(new PowerBombUpgrade(), "powerbombupgrade");
		chargeUpgrade = addItem(new BeamUpgrade("chargebeam", "lore.mc3.upgrade.charge", "charge_beam", "inventory.beams.charge", new String[]{}, new String[]{"lore.mc3.beam.power"}, null), "chargeupgrade");
		waveUpgrade = addItem(new BeamUpgrade("wavebeam", "lore.mc3.upgrade.wave", "wave_beam_upgrade", "inventory.beams.wave", new String[]{}, new String[]{"lore.mc3.beam.power"}, Achievements.wavebeam), "waveupgrade");
		iceUpgrade = addItem(new BeamUpgrade("icebeam", "lore.mc3.upgrade.ice", "ice_beam_upgrade", "inventory.beams.ice", new String[]{}, new String[]{"lore.mc3.beam.power"}, Achievements.icebeam), "iceupgrade");
		plasmaUpgrade = addItem(new BeamUpgrade("plasmabeam", "lore.mc3.upgrade.plasma", "plasma_beam_upgrade", "inventory.beams.plasma", new String[]{}, new String[]{"lore.mc3.beam.power"}, Achievements.plasmabeam), "plasmaupgrade");
		darkUpgrade = addItem(new BeamUpgrade("darkbeam", "lore.mc3.upgrade.dark", "dark_beam_upgrade", "inventory.beams.dark", new String[]{}, new String[]{"lore.mc3.beam.power"}, Achievements.darkbeam), "darkupgrade");
		lightUpgrade = addItem(new BeamUpgrade("lightbeam", "lore.mc3.upgrade.light", "light_beam_upgrade", "inventory.beams.light", new String[]{}, new String[]{"lore.mc3.beam.power"}, Achievements.lightbeam), "lightupgrade");
		// The id array here lists two earlier ids, "darkbeam" and "lightbeam", paired index by
		// index with the dark and light beam lore keys.
		annihilatorUpgrade = addItem(new BeamUpgrade("annihilatorbeam", "lore.mc3.upgrade.annihilator", "annihilator_beam_upgrade", "inventory.beams.annihilator", new String[]{"darkbeam", "lightbeam"}, new String[]{"lore.mc3.beam.dark", "lore.mc3.beam.light"}, Achievements.annihilatorbeam), "annihilatorupgrade");
		plasmaMP3Upgrade = addItem(new BeamUpgrade("plasmabeammp3", "lore.mc3.upgrade.plasmamp3", "plasma_beam_upgrade_mp3", "inventory.beams.plasmamp3", new String[]{}, new String[]{"lore.mc3.beam.power"}, null), "plasmamp3upgrade");
		// Lists "plasmabeammp3", the id given to plasmaMP3Upgrade just above, and the matching
		// plasma MP3 lore key.
		novaUpgrade = addItem(new BeamUpgrade("novabeam", "lore.mc3.upgrade.nova", "nova_beam_upgrade", "inventory.beams.nova", new String[]{"plasmabeammp3"}, new String[]{"lore.mc3.beam.plasmamp3"}, null), "novaupgrade");
		missileUpgrade = addItem(new MissileUpgrade(), "missileupgrade");
		// Charge-combo upgrades share the ids "chargebeam" and "missile". All but supermissile
		// also list the first-argument id of one beam upgrade, for example "wavebeam" for the
		// wavebuster. No item in this method has "missile" as its first argument.
		superMissileUpgrade = addItem(new BeamUpgrade("supermissile", "lore.mc3.upgrade.combo.power", "super_missile_upgrade", "inventory.chargecombos.supermissile", new String[]{"chargebeam","missile"}, new String[]{"lore.mc3.beam.charge","lore.mc3.missiles"}, Achievements.supermissile), "supermissileupgrade");
		wavebusterUpgrade = addItem(new BeamUpgrade("wavebuster", "lore.mc3.upgrade.combo.wave", "wavebuster_upgrade", "inventory.chargecombos.wavebuster", new String[]{"chargebeam","wavebeam","missile"}, new String[]{"lore.mc3.beam.charge","lore.mc3.beam.wave","lore.mc3.missiles"}, Achievements.wavebuster), "wavebusterupgrade");
		iceSpreaderUpgrade = addItem(new BeamUpgrade("icespreader", "lore.mc3.upgrade.combo.ice", "ice_spreader_upgrade", "inventory.chargecombos.icespreader", new String[]{"chargebeam","icebeam","missile"}, new String[]{"lore.mc3.beam.charge","lore.mc3.beam.ice","lore.mc3.missiles"}, Achievements.icespreader), "icespreaderupgrade");
		flamethrowerUpgrade = addItem(new BeamUpgrade("flamethrower", "lore.mc3.upgrade.combo.plasma", "flamethrower_upgrade", "inventory.chargecombos.flamethrower", new String[]{"chargebeam","plasmabeam","missile"}, new String[]{"lore.mc3.beam.charge","lore.mc3.beam.plasma","lore.mc3.missiles"}, Achievements.flamethrower), "flamethrowerupgrade");
		darkBurstUpgrade = addItem(new BeamUpgrade("darkburst", "lore.mc3.upgrade.combo.dark", "dark_burst_upgrade", "inventory.chargecombos.darkburst", new String[]{"chargebeam","darkbeam","missile"}, new String[]{"lore.mc3.beam.charge","lore.mc3.beam.dark","lore.mc3.missiles"}, Achievements.darkburst), "darkburstupgrade");
		sunBurstUpgrade = addItem(new BeamUpgrade("sunburst", "lore.mc3.upgrade.combo.light", "sun_burst_upgrade", "inventory.chargecombos.sunburst", new String[]{"chargebeam","lightbeam","missile"}, new String[]{"lore.mc3.beam.charge","lore.mc3.beam.light","lore.mc3.missiles"}, Achievements.sunburst), "sunburstupgrade");
		sonicBoomUpgrade = addItem(new BeamUpgrade("sonicboom", "lore.mc3.upgrade.combo.annihilator", "sonic_boom_upgrade", "inventory.chargecombos.sonicboom", new String[]{"chargebeam","annihilatorbeam","missile"}, new String[]{"lore.mc3.beam.charge","lore.mc3.beam.annihilator","lore.mc3.missiles"}, Achievements.sonicboom), "sonicboomupgrade");
		
		// These remaining items use no-argument constructors or a single material, so their order
		// relative to each other does not matter to this method.
		missileExpansion = addItem(new MissileExpansion(), "missileexpansion");
		powerBombExpansion = addItem(new PowerBombExpansion(), "powerbombexpansion");
		omniUpgrade = addItem(new OmniUpgrade(), "omniupgrade");
		// The registry name differs from the field name here ("shield", "artifact", "energysabre",
		// "missilerefill" and so on). GameRegistry keys the item by the string passed to addItem,
		// not by the field.
		doorshield = addItem(new DoorShield(), "shield");
		chozoartifact = addItem(new ChozoArtifact(), "artifact");
		beam = addItem(new Beam(), "beam");
		// Forge's EnumHelper.addToolMaterial takes a name, harvest level, max uses, efficiency,
		// damage and enchantability. Here max uses is 0. The material exists only to build the
		// sabre on the next line.
		Item.ToolMaterial bendezium = EnumHelper.addToolMaterial("Bendezium", 4, 0, 12F, 16F, 8);
		sabre = addItem(new EnergySabre(bendezium), "energysabre");
		cmamar = addItem(new CMAMAR(), "cmamar");
		focusbeam = addItem(new FocusBeam(), "focusbeam");
		missile = addItem(new Missile(), "missilerefill");
		powerBomb = addItem(new PowerBomb(), "powerbombrefill");
		smallEnergy = addItem(new SmallEnergy(), "smallenergy");
		largeEnergy = addItem(new LargeEnergy(), "largeenergy");
		ultraEnergy = addItem(new UltraEnergy(), "ultraenergy");
		// The four ship parts are plain ItemMaterial items. They are registered before the ship,
		// though nothing on these lines passes them to it.
		cockpit = addItem(new ItemMaterial("mc3:ship_cockpit"), "shipcockpit");
		engine = addItem(new ItemMaterial("mc3:ship_engine"), "shipengine");
		landinggear = addItem(new ItemMaterial("mc3:ship_landing_gear"), "shiplandinggear");
		thruster = addItem(new ItemMaterial("mc3:ship_thruster"), "shipthruster");
		ship = addItem(new Ship(), "ship");
		doorlock = addItem(new DoorLock(), "doorlock");
		gfGun = addItem(new GFGun(), "gfgun");
		// Built inline instead of with a dedicated class: an ItemSimpleFoiled whose chained calls
		// each return the item, so T is inferred as Item. MC3CreativeTabs.MetroidCubedMaterials is
		// read when init runs.
		darkNetherStar = addItem(new ItemSimpleFoiled().func_77637_a(MC3CreativeTabs.MetroidCubedMaterials).func_111206_d("mc3:dark_nether_star"), "darknetherstar");
		rope = addItem(new ItemRope(), "rope");
	}
	
	/**
	 * Used for every item in init. T is inferred from the argument, so the caller gets back the
	 * same object with its exact type. That is what lets the Beam-typed field be assigned
	 * directly.
	 */
	public static <T extends Item> T addItem(T item, String name) {
		// The same string serves both as the name set here and as the registry name on the next
		// line, so the two can never disagree.
		item.func_77655_b(name);
		// Registration happens immediately and once per call. Calling addItem twice with the same
		// item or name would hand GameRegistry a second registration.
		GameRegistry.registerItem(item, name);
		// Returning the argument lets init assign and register an item in a single expression.
		return item;
	}
}
