/*
 * Creates and registers the mod's blocks and keeps each one in a public static field for other
 * code to reach. init builds them in a fixed order: addBlock passes a name to the block and
 * registers it with GameRegistry under an item class picked per block, while addWall builds a Wall
 * over an existing base block. The returned instance is stored, so later lines can use it as the
 * base of stairs and walls. Fields stay null until init runs, and MC3Fluids also sends its fluid
 * blocks through addBlock.
 */
package cylatec.init;

import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.blocks.BendeziumOre;
import cylatec.blocks.BlockDarkOre;
import cylatec.blocks.ChozoCompoundBlock;
import cylatec.blocks.ChozoOre;
import cylatec.blocks.CipherTotemBase;
import cylatec.blocks.CoolMetal;
import cylatec.blocks.CrystalBase;
import cylatec.blocks.DamageableBlock;
import cylatec.blocks.DarkBeacon;
import cylatec.blocks.DarkClay;
import cylatec.blocks.DarkCrystalBlock;
import cylatec.blocks.DarkDirt;
import cylatec.blocks.DarkGlass;
import cylatec.blocks.DarkGrass;
import cylatec.blocks.DarkGravel;
import cylatec.blocks.DarkOre;
import cylatec.blocks.DarkPortal;
import cylatec.blocks.DarkRedstoneOre;
import cylatec.blocks.DarkSand;
import cylatec.blocks.DarkSandstone;
import cylatec.blocks.DarkStone;
import cylatec.blocks.DarkTallGrass;
import cylatec.blocks.DeadLeaves;
import cylatec.blocks.DeadWood;
import cylatec.blocks.DeadWoodPlanks;
import cylatec.blocks.Door;
import cylatec.blocks.EnergyFlush;
import cylatec.blocks.EnergyPipe;
import cylatec.blocks.EnergyTester;
import cylatec.blocks.EntityTester;
import cylatec.blocks.FrostSandstone;
import cylatec.blocks.FrostStone;
import cylatec.blocks.Generator;
import cylatec.blocks.GreyStone;
import cylatec.blocks.HeatTornSandstone;
import cylatec.blocks.HiddenPassage;
import cylatec.blocks.HieroglyphMetal;
import cylatec.blocks.HieroglyphSandstone;
import cylatec.blocks.IBlockTooltip;
import cylatec.blocks.InvisiblePlatform;
import cylatec.blocks.ItemPipe;
import cylatec.blocks.LavaStone;
import cylatec.blocks.LightCrystalBlock;
import cylatec.blocks.LightCrystalCrystal;
import cylatec.blocks.LightOre;
import cylatec.blocks.LightPortal;
import cylatec.blocks.LightSource;
import cylatec.blocks.MC3SandstoneSlab;
import cylatec.blocks.MetalGrate;
import cylatec.blocks.MetalGrateSlab;
import cylatec.blocks.MetroidSkull;
import cylatec.blocks.MiningLaser;
import cylatec.blocks.MiningLaserBlock;
import cylatec.blocks.MossyStone;
import cylatec.blocks.OldSandstone;
import cylatec.blocks.OrangeChozoCompoundBlock;
import cylatec.blocks.PhazonMushroomBlock;
import cylatec.blocks.PhazonOre;
import cylatec.blocks.PurpleChozoCompoundBlock;
import cylatec.blocks.RedChozoCompoundBlock;
import cylatec.blocks.RedPhazon;
import cylatec.blocks.RedPhazonCrystal;
import cylatec.blocks.RedStone;
import cylatec.blocks.ReinforcedGlass;
import cylatec.blocks.SpiderRail;
import cylatec.blocks.SteelBlock;
import cylatec.blocks.TempleCircle;
import cylatec.blocks.Wall;
import cylatec.blocks.WhiteStone;
import cylatec.items.GeneratorItem;
import cylatec.items.ItemBlockDamagable;
import cylatec.items.ItemBlockTooltip;
import cylatec.items.ItemMetroidSkull;
import cylatec.items.ItemWall;
import cylatec.items.MC3SandstoneSlabItem;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPane;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class MC3Blocks {
	
	/**
	 * Each field is null until init assigns it, so code that reads these before init has run sees
	 * null.
	 */
	public static Block chozoore;
	public static Block phazon;
	public static Block darkgrass;
	public static Block darktallgrass;
	public static Block darkdirt;
	public static Block darkstone;
	public static Block darksand;
	public static Block darksandstone;
	public static Block darkGravel;
	public static Block darkClay;
	public static Block darkore;
	public static Block lightore;
	public static Block darkblock;
	public static Block lightblock;
	public static Block darkportal;
	public static Block lightportal;
	public static Block crystalbase;
	public static Block lightCrystalCrystal;
	public static Block coolmetal;
	public static Block bendeziumore;
	public static Block deadwood;
	/**
	 * Holds the InvisiblePlatform instance, registered under the name xray; nonxray below holds
	 * the HiddenPassage instance.
	 */
	public static Block xray;
	public static Block nonxray;
	public static Block door;
	public static Block metalgrate;
	public static Block reinforcedpane;
	public static Block redphazon;
	public static Block redphazoncrystal;
	public static Block hieroglyphmetal;
	public static Block hieroglyphsandstone;
	public static Block frostsandstone;
	public static Block heattornsandstone;
	public static Block oldsandstone;
	public static Block steelblock;
	public static Block lavastone;
	public static Block redstone;
	public static Block froststone;
	public static Block whitestone;
	public static Block mossystone;
	public static Block greystone;
	public static Block phazonmushroomblock;
	public static Block ciphertotembase;
	public static Block frostsandstonestairs;
	public static Block heattornsandstonestairs;
	public static Block oldsandstonestairs;
	public static Block darksandstonestairs;
	public static Block templecircle;
	public static Block oldsandstoneslab;
	public static Block energytester;
	public static Block generator;
	public static Block energyflush;
	public static Block chozocompoundblock;
	public static Block redchozocompoundblock;
	public static Block orangechozocompoundblock;
	public static Block purplechozocompoundblock;
	public static Block steelStairs;
	public static Block coolMetalStairs;
	/**
	 * missileBlock and bombBlock are declared here but assigned in the DamageableBlock group near
	 * the end of init.
	 */
	public static Block missileBlock;
	public static Block bombBlock;
	public static Block metalGrateBlock;
	public static Block reinforcedGlass;
	public static Block metalGrateSlab;
	public static Block metalGrateStairs;
	public static Block lightSource;
	public static Block skull;
	public static Block darkGlass;
	public static Block darkBeacon;
	public static Block darkCoalOre;
	public static Block darkIronOre;
	public static Block darkGoldOre;
	public static Block darkLapisOre;
	public static Block darkRedstoneOre;
	/**
	 * A separate block from darkRedstoneOre, built with DarkRedstoneOre(true) and registered under
	 * its own name.
	 */
	public static Block darkRedstoneOreLit;
	public static Block darkDiamondOre;
	public static Block darkChozoOre;
	public static Block miningLaser;
	public static Block miningLaserBlock;
	public static Block itemPipe;
	public static Block energyPipe;
	/**
	 * Typed as SpiderRail rather than Block; because addBlock returns its argument's own type,
	 * init assigns it without a cast.
	 */
	public static SpiderRail spiderRail;
	public static Block deadLeaves;
	public static Block deadWoodPlanks;
	
	// Walls
	public static Wall sandstoneWall;
	/**
	 * Each Wall field holds addWall's result, which is null only when no names are passed; every
	 * call in init passes at least one name.
	 */
	public static Wall hieroglyphSandstoneWall;
	public static Wall frostSandstoneWall;
	public static Wall heatTornSandstoneWall;
	public static Wall oldSandstoneWall;
	public static Wall darkSandstoneWall;
	
	// Damageable Blocks
	public static Block powerBombBlock;
	public static Block screwAttackBlock;
	public static Block speedBoosterBlock;
	public static Block superMissileBlock;
	public static Block beamBlock;
	
	// Miscellaneous
	public static Block entityTester;
	
	/** Initialize all blocks. */
	public static void init() {
		// Order matters here: the stairs and walls receive the current value of a base-block field
		// such as frostsandstone, steelblock, coolmetal or metalGrateBlock, so each base block is
		// created on an earlier line; moving a stair or wall above its base would hand it null.
		phazon = addBlock(new PhazonOre(), "phazon");
		chozoore = addBlock(new ChozoOre(), "chozoore");
		darkgrass = addBlock(new DarkGrass(), "darkgrass");
		darktallgrass = addBlock(new DarkTallGrass(), "darktallgrass");
		darkdirt = addBlock(new DarkDirt(), "darkdirt");
		darkstone = addBlock(new DarkStone(), "darkstone");
		darksand = addBlock(new DarkSand(), "darksand");
		darksandstone = addBlock(new DarkSandstone(), "darksandstone");
		darkGravel = addBlock(new DarkGravel(), "darkgravel");
		darkClay = addBlock(new DarkClay(), "darkclay");
		darkore = addBlock(new DarkOre(), "darkore");
		lightore = addBlock(new LightOre(), "lightore");
		darkblock = addBlock(new DarkCrystalBlock(), "darkblock");
		lightblock = addBlock(new LightCrystalBlock(), "lightblock");
		darkportal = addBlock(new DarkPortal(), "darkportal");
		lightportal = addBlock(new LightPortal(), "lightportal");
		crystalbase = addBlock(new CrystalBase(), "crystalbase");
		lightCrystalCrystal = addBlock(new LightCrystalCrystal(), "lightcrystalcrystal");
		coolmetal = addBlock(new CoolMetal(), "coolmetal");
		bendeziumore = addBlock(new BendeziumOre(), "bendeziumore");
		deadwood = addBlock(new DeadWood(), "deadwood");
		xray = addBlock(new InvisiblePlatform(), "xray");
		nonxray = addBlock(new HiddenPassage(), "nonxray");
		door = addBlock(new Door(), "door"); 
		// Vanilla BlockPane is used directly, with the same string for both name arguments. The
		// call taking MC3CreativeTabs.MetroidCubedBlocks returns Block, so addBlock's type
		// parameter is Block here.
		metalgrate = addBlock(new BlockPane("mc3:metalgrate", "mc3:metalgrate", Material.field_151573_f, true).func_149647_a(MC3CreativeTabs.MetroidCubedBlocks), "metalgrate");
		// Differs from metalgrate in the boolean argument and in func_149672_a, which is chained
		// onto addBlock's return value. That works because addBlock returns the very instance it
		// registered, so the call acts on that block after registration.
		reinforcedpane = addBlock(new BlockPane("mc3:reinforcedpane", "mc3:reinforcedpane", Material.field_151573_f, false).func_149647_a(MC3CreativeTabs.MetroidCubedBlocks), "reinforcedpane").func_149672_a(Block.field_149778_k);
		redphazon = addBlock(new RedPhazon(), "redphazon");
		redphazoncrystal = addBlock(new RedPhazonCrystal(), "redphazoncrystal");
		hieroglyphmetal = addBlock(new HieroglyphMetal(), "hieroglyphmetal");
		hieroglyphsandstone = addBlock(new HieroglyphSandstone(), "hieroglyphsandstone");
		frostsandstone = addBlock(new FrostSandstone(), "frostsandstone");
		heattornsandstone = addBlock(new HeatTornSandstone(), "heattornsandstone");
		oldsandstone = addBlock(new OldSandstone(), "oldsandstone");
		steelblock = addBlock(new SteelBlock(), "steelblock"); 
		lavastone = addBlock(new LavaStone(), "lavastone");
		redstone = addBlock(new RedStone(), "redstone");
		froststone = addBlock(new FrostStone(), "froststone");
		whitestone = addBlock(new WhiteStone(), "whitestone");
		mossystone = addBlock(new MossyStone(), "mossystone");
		greystone = addBlock(new GreyStone(), "greystone");
		phazonmushroomblock = addBlock(new PhazonMushroomBlock(), "phazonmushroomblock");
		ciphertotembase = addBlock(new CipherTotemBase(), "ciphertotembase");
		// Every BlockStairs in this method takes an already assigned base-block field and 0 as its
		// second argument.
		frostsandstonestairs = addBlock(new BlockStairs(frostsandstone, 0).func_149647_a(MC3CreativeTabs.MetroidCubedBlocks), "frostsandstonestairs");
		heattornsandstonestairs = addBlock(new BlockStairs(heattornsandstone, 0).func_149647_a(MC3CreativeTabs.MetroidCubedBlocks), "heattornsandstonestairs");
		oldsandstonestairs = addBlock(new BlockStairs(oldsandstone, 0).func_149647_a(MC3CreativeTabs.MetroidCubedBlocks), "oldsandstonestairs");
		darksandstonestairs = addBlock(new BlockStairs(darksandstone, 0).func_149647_a(MC3CreativeTabs.MetroidCubedBlocks), "darksandstonestairs");
		templecircle = addBlock(new TempleCircle(), "templecircle");
		// Uses MC3SandstoneSlabItem as its item class and is registered as mc3sandstoneslab, a
		// name that differs from the field name oldsandstoneslab.
		oldsandstoneslab = addBlock(new MC3SandstoneSlab(), MC3SandstoneSlabItem.class, "mc3sandstoneslab"); 
		energytester = addBlock(new EnergyTester(), "energytester");
		// Registered with GeneratorItem in place of the default or tooltip item class.
		generator = addBlock(new Generator(), GeneratorItem.class, "generator");
		energyflush = addBlock(new EnergyFlush(), "energyflush");
		chozocompoundblock = addBlock(new ChozoCompoundBlock(), "chozocompoundblock");
		redchozocompoundblock = addBlock(new RedChozoCompoundBlock(), "redchozocompoundblock");
		orangechozocompoundblock = addBlock(new OrangeChozoCompoundBlock(), "orangechozocompoundblock");
		purplechozocompoundblock = addBlock(new PurpleChozoCompoundBlock(), "purplechozocompoundblock");
		steelStairs = addBlock(new BlockStairs(steelblock, 0).func_149647_a(MC3CreativeTabs.MetroidCubedBlocks), "steelstairs");
		coolMetalStairs = addBlock(new BlockStairs(coolmetal, 0).func_149647_a(MC3CreativeTabs.MetroidCubedBlocks), "coolmetalstairs");
		metalGrateBlock = addBlock(new MetalGrate(), "metalgrateblock");
		reinforcedGlass = addBlock(new ReinforcedGlass(), "reinforcedglass");
		metalGrateSlab = addBlock(new MetalGrateSlab(), "metalgrateslab");
		metalGrateStairs = addBlock(new BlockStairs(metalGrateBlock, 0).func_149647_a(MC3CreativeTabs.MetroidCubedBlocks), "metalgratestairs");
		lightSource = addBlock(new LightSource(), "lightsource");
		// ItemMetroidSkull is the item class for the skull block.
		skull = addBlock(new MetroidSkull(), ItemMetroidSkull.class, "skull");
		// MC3Items.skull is filled from the skull block, so this line must stay after the skull's
		// registration on the line above.
		MC3Items.skull = Item.func_150898_a(skull);
	  	darkGlass = addBlock(new DarkGlass(), "darkglass");
	  	darkBeacon = addBlock(new DarkBeacon(), "darkbeacon");
	  	// The dark ores other than redstone all use BlockDarkOre and differ only in the integer
	  	// argument and the string given to func_149658_d: coal passes 0, iron 1, gold, lapis and
	  	// diamond 2, and chozo ore 3.
	  	darkCoalOre = addBlock(new BlockDarkOre(0).func_149658_d("mc3:dark_coal_ore"), "darkcoalore");
	  	darkIronOre = addBlock(new BlockDarkOre(1).func_149658_d("mc3:dark_iron_ore"), "darkironore");
		darkGoldOre = addBlock(new BlockDarkOre(2).func_149658_d("mc3:dark_gold_ore"), "darkgoldore");
	  	darkLapisOre = addBlock(new BlockDarkOre(2).func_149658_d("mc3:dark_lapis_ore"), "darklapisore");
		// Dark redstone ore has its own class and is created twice, with false here and true on
		// the next line, giving two registered blocks.
		darkRedstoneOre = addBlock(new DarkRedstoneOre(false), "darkredstoneore");
	  	darkRedstoneOreLit = addBlock(new DarkRedstoneOre(true), "darkredstoneorelit");
	  	darkDiamondOre = addBlock(new BlockDarkOre(2).func_149658_d("mc3:dark_diamond_ore"), "darkdiamondore");
	  	darkChozoOre = addBlock(new BlockDarkOre(3).func_149658_d("mc3:dark_chozo_ore"), "darkchozoore");
		miningLaser = addBlock(new MiningLaser(), "mininglaser");
		miningLaserBlock = addBlock(new MiningLaserBlock(), "mininglaserblock");
		itemPipe = addBlock(new ItemPipe(), "itempipe");
		energyPipe = addBlock(new EnergyPipe(), "energypipe");
		spiderRail = addBlock(new SpiderRail(), "spiderrail");
		deadLeaves = addBlock(new DeadLeaves(), "deadleaves");
		deadWoodPlanks = addBlock(new DeadWoodPlanks(), "deadwoodplanks");
		
		// The vanilla field Blocks.field_150322_A is the base, and three names are given, so this
		// Wall is built with a count of 3 and registered under sandstonewall; each other wall gets
		// one name and a count of 1.
		sandstoneWall = addWall(Blocks.field_150322_A, "sandstonewall", "chiseledsandstonewall", "smoothsandstonewall");
		hieroglyphSandstoneWall = addWall(hieroglyphsandstone, "hieroglyphsandstonewall");
		frostSandstoneWall = addWall(frostsandstone, "frostsandstonewall");
		heatTornSandstoneWall = addWall(heattornsandstone, "heattornsandstonewall");
		oldSandstoneWall = addWall(oldsandstone, "oldsandstonewall");
		darkSandstoneWall = addWall(darksandstone, "darksandstonewall");
		
		// Each DamageableBlock takes a resource-style string and an integer, and all of them
		// register with ItemBlockDamagable. The screw attack value (512) and the speed booster
		// value (256) equal the integers MC3DamageSources passes in causeScrewDamage and
		// causeBoosterDamage.
		missileBlock = addBlock(new DamageableBlock("mc3:missileblock", 4), ItemBlockDamagable.class, "missileblock");
		bombBlock = addBlock(new DamageableBlock("mc3:bombblock", 2), ItemBlockDamagable.class, "bombblock");
		powerBombBlock = addBlock(new DamageableBlock("mc3:powerbombblock", 10), ItemBlockDamagable.class, "powerbombblock");
		screwAttackBlock = addBlock(new DamageableBlock("mc3:screwattackblock", 512), ItemBlockDamagable.class, "screwattackblock");
		speedBoosterBlock = addBlock(new DamageableBlock("mc3:speedboosterblock", 256), ItemBlockDamagable.class, "speedboosterblock");
		superMissileBlock = addBlock(new DamageableBlock("mc3:supermissileblock", 28), ItemBlockDamagable.class, "supermissileblock");
		beamBlock = addBlock(new DamageableBlock("mc3:beamblock", 0), ItemBlockDamagable.class, "beamblock");
		
		entityTester = addBlock(new EntityTester(), "entitytester");
	}
	
	/**
	 * Calls func_149663_c with the registry name, then registers the block. A block that
	 * implements IBlockTooltip gets ItemBlockTooltip as its item class; any other block gets
	 * GameRegistry's default ItemBlock. The argument comes back typed as C, so a caller can store
	 * it in a field of the exact class or chain further calls.
	 */
	public static <C extends Block> C addBlock(C block, String name) {
		block.func_149663_c(name);
		if(block instanceof IBlockTooltip) GameRegistry.registerBlock(block, ItemBlockTooltip.class, name);
		else GameRegistry.registerBlock(block, name);
		return block;
	}
	
	/**
	 * Same steps with an item class the caller picks; the IBlockTooltip check is skipped, so a
	 * tooltip block registered through this overload gets only the given item class.
	 */
	public static <C extends Block> C addBlock(C block, Class<? extends ItemBlock> item, String name) {
		block.func_149663_c(name);
		GameRegistry.registerBlock(block, item, name);
		return block;
	}
	
	/**
	 * The extra params go to GameRegistry.registerBlock, which hands them to the item class's
	 * constructor after the block.
	 */
	public static <C extends Block> C addBlock(C block, Class<? extends ItemBlock> item, String name, Object... params) {
		block.func_149663_c(name);
		GameRegistry.registerBlock(block, item, name, params);
		return block;
	}
	
	/**
	 * Builds one Wall over the base block with as many variants as there are names. For example,
	 * addWall(hieroglyphsandstone, "hieroglyphsandstonewall") creates Wall(hieroglyphsandstone, 1)
	 * and registers it under that name. An empty names array returns null before anything is
	 * created or registered.
	 */
	public static Wall addWall(Block block, String... names) {
		if(names.length == 0) return null;
		
		Wall wall = new Wall(block, names.length);
		// Only names[0] becomes the registry name; the wall and the full names array are passed as
		// constructor arguments for ItemWall, so the item sees every variant name.
		GameRegistry.registerBlock(wall, ItemWall.class, names[0], new Object[] { wall, names });
		// Recipes are added for each wall that was created and registered, which by this point is
		// all of them.
		wall.addRecipes();
		return wall;
	}
}
