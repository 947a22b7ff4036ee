/*
 * Drives the compatibility layer once the game is booted through TestGame with the other mods
 * loaded, and checks what each compat step leaves in their registries and config files. Most tests
 * read the shared server, player, registries and config files, so a test that edits a config
 * value, a static id or the player's inventory restores it in a finally block. Small helpers build
 * cleaver stacks whose InfiTool tag holds one chosen key, fill the four armour slots, look up
 * sieve rarities and casting recipes, and fake the tooltip mod's data accessor.
 */
package cylatec;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cylatec.api.MetroidGalaxy;
import cylatec.compat.compatConfig;
import cylatec.compat.exnihilo.ExNihiloCompat;
import cylatec.compat.galacticraft.GalacticraftCoreCompat;
import cylatec.compat.galacticraft.GalacticraftPlanetsCompat;
import cylatec.compat.tconstruct.TConstructCompat;
import cylatec.compat.waila.DamageBlockDataProvider;
import cylatec.compat.waila.DarkBeaconDataProvider;
import cylatec.compat.waila.EnergyStorageDataProvider;
import cylatec.compat.waila.ImitationBlockDataProvider;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.tileentity.TileEntityDarkBeacon;
import cylatec.tileentity.TileEntityGenerator;
import cylatec.tileentity.TileEntityImitation;
import exnihilo.registries.SieveRegistry;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.impl.ModuleRegistrar;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.planets.asteroids.ConfigManagerAsteroids;
import micdoodle8.mods.galacticraft.planets.mars.ConfigManagerMars;
import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EntityDamageSource;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import tconstruct.library.TConstructRegistry;
import tconstruct.library.crafting.CastingRecipe;
import tconstruct.library.crafting.LiquidCasting;
import tconstruct.library.crafting.Smeltery;
import tconstruct.library.tools.DynamicToolPart;
import tconstruct.smeltery.TinkerSmeltery;
import tconstruct.tools.TinkerTools;

/**
 * Compat jobs S2, C2, C3, C5, C9 (shared/jobs.md), through the mod as Main starts it with the outside mods' stand-ins present.
 */
public class CompatJobsTest
{

	/**
	 * Runs once before any test, so every test here sees the same started server and the
	 * registries and config files it filled at start.
	 */
	@BeforeClass
	public static void boot()
	{
		TestGame.server();
	}

	// S2: the three compat files exist; an old main-config entry moves into its compat file, unless the compat file already has it
	@Test
	public void s2CompatConfigFilesTakeOverMainEntries() throws Exception
	{
		// Each compat step writes its own file into the config directory while the game starts.
		for (String name : new String[] {"ex_nihilo_compat", "magical_crops_compat", "tinkers_construct_compat"})
			assertTrue(name, new File(CommonProxy.configDir, name + ".cfg").isFile());

		// The crops file's own ChozoCompound entry is removed and saved, so the migration below
		// finds nothing to keep and the moved value 7 becomes visible.
		Configuration crops = CommonProxy.getConfig("magical_crops_compat");
		crops.getCategory("output").remove("ChozoCompound");
		crops.save();
		// A throwaway main config that holds only old-style entries: chozo_compound set to 7 and
		// AddChozoCompound set to false.
		File old = File.createTempFile("mc3old", ".cfg");
		old.deleteOnExit();
		Configuration main = new Configuration(old);
		main.get("magical crops", "chozo_compound", 7, "").getInt();
		main.get("exnihilo", "AddChozoCompound", false, "").getBoolean();
		// Both migration steps read the old entries out of the main config and write them into
		// their compat files.
		compatConfig.configCompatMagicalCrops(main);
		compatConfig.configCompatExNihilo(main);

		// A moved entry is gone from the main config afterwards, whether or not its value was
		// copied.
		assertFalse(main.hasKey("magical crops", "chozo_compound"));
		assertFalse(main.hasKey("exnihilo", "AddChozoCompound"));
		assertEquals(7, CommonProxy.getConfig("magical_crops_compat").getCategory("output").get("ChozoCompound").getInt());
		// the sieve compat's file was filled at start, so its own value stays
		assertTrue(CommonProxy.getConfig("ex_nihilo_compat").getBoolean("ChozoCompound", "register", false, ""));
	}

	// C2: sieving stone gives the four materials at their rarities
	@Test
	public void c2SieveGivesTheMaterials()
	{
		// Sift rewards registered for stone at metadata 0.
		List<SieveRegistry.SiftReward> rewards = SieveRegistry.getRewards(Blocks.field_150348_b, 0);
		// Rarity values for the four materials; the rarity helper returns -1 for an item that is
		// missing, so these assertions also fail when an item is absent.
		assertEquals(20, rarity(rewards, MC3Items.chozoCompound));
		assertEquals(64, rarity(rewards, MC3Items.darkCrystal));
		assertEquals(128, rarity(rewards, MC3Items.lightCrystal));
		assertEquals(256, rarity(rewards, MC3Items.bendeziumIngot));
	}

	// C2: an unknown source block falls back to stone; a switched-off material is not registered
	@Test
	public void c2UnknownSieveBlockFallsBackToStone()
	{
		// Points DarkCrystal at a block name that does not resolve and switches LightCrystal off,
		// then saves so runCompat reads both values back from the file.
		Configuration cfg = CommonProxy.getConfig("ex_nihilo_compat");
		cfg.getCategory("sieving").get("DarkCrystal").set("mc3:nosuchblock");
		cfg.getCategory("register").get("LightCrystal").set("false");
		cfg.save();
		// The reward count before the call, so the sublist taken afterwards holds only what this
		// run added.
		int before = SieveRegistry.rewards.size();
		try
		{
			ExNihiloCompat.runCompat();
			List<SieveRegistry.SiftReward> added = SieveRegistry.rewards.subList(before, SieveRegistry.rewards.size());
			// Four materials minus the one switched off gives 3, and each has stone as its source,
			// including DarkCrystal whose configured block did not resolve.
			assertEquals(3, added.size());
			for (SieveRegistry.SiftReward r : added)
			{
				assertSame(Blocks.field_150348_b, r.source);
				assertNotSame(MC3Items.lightCrystal, r.item);
			}
		}
		finally
		{
			// Puts the file back to stone and true so later reads of this config see the usual
			// values.
			cfg = CommonProxy.getConfig("ex_nihilo_compat");
			cfg.getCategory("sieving").get("DarkCrystal").set("minecraft:stone");
			cfg.getCategory("register").get("LightCrystal").set("true");
			cfg.save();
		}
	}

	// C3: the ship map's moon, mars and asteroids are the visitable ones on the other mod's dimensions
	@Test
	public void c3ShipMapUsesGalacticraftDimensions()
	{
		// The ship GUI's own moon, mars and asteroid fields stay null; the planets must instead be
		// registered in MetroidGalaxy by the two Galacticraft compat classes.
		assertNull(ShipGuiElements.moon);
		assertNull(ShipGuiElements.mars);
		assertNull(ShipGuiElements.asteroid);
		assertTrue(MetroidGalaxy.hasPlanet(GalacticraftCoreCompat.moon));
		assertTrue(MetroidGalaxy.hasPlanet(GalacticraftPlanetsCompat.mars));
		assertTrue(MetroidGalaxy.hasPlanet(GalacticraftPlanetsCompat.asteroid));
		// Each planet's dimension id must equal the id from the matching Galacticraft config
		// manager.
		assertEquals(ConfigManagerCore.idDimensionMoon, GalacticraftCoreCompat.moon.dimension);
		assertEquals(ConfigManagerMars.dimensionIDMars, GalacticraftPlanetsCompat.mars.dimension);
		assertEquals(ConfigManagerAsteroids.dimensionIDAsteroids, GalacticraftPlanetsCompat.asteroid.dimension);
		assertTrue(GalacticraftCoreCompat.moon.canBeVisted());
		assertTrue(GalacticraftPlanetsCompat.mars.canBeVisted());
	}

	// C5: molten fluids with blocks, melting, alloys, casting and the five tool materials
	@Test
	public void c5SmelteryAndToolMaterials()
	{
		// Each of the six molten fluids must exist and come with a fluid block.
		for (String f : new String[] {"liquidredstone", "lapis", "chozocompound", "redchozocompound", "orangechozocompound", "purplechozocompound"})
			assertNotNull(f, FluidRegistry.getFluid(f).getBlock());
		// One chozo compound melts to 144 of liquid chozo compound; the purple block gives 1296,
		// which is 9 × 144, and phazon 250.
		Smeltery.Melting m = Smeltery.getMelting(new ItemStack(MC3Items.chozoCompound));
		assertEquals(TConstructCompat.liquidChozoCompound, m.result.getFluid());
		assertEquals(144, m.result.amount);
		assertEquals(1296, Smeltery.getMelting(new ItemStack(MC3Blocks.purplechozocompoundblock)).result.amount);
		assertEquals(250, Smeltery.getMelting(new ItemStack(MC3Blocks.phazon)).result.amount);
		// Counts alloys whose first fluid is one of the red, orange or purple compounds; exactly
		// one apiece is expected.
		int alloys = 0;
		for (FluidStack[] a : Smeltery.alloys)
			if (a[0].getFluid() == TConstructCompat.liquidRedChozoCompound || a[0].getFluid() == TConstructCompat.liquidOrangeChozoCompound || a[0].getFluid() == TConstructCompat.liquidPurpleChozoCompound) alloys++;
		assertEquals(3, alloys);
		// A basin recipe must give the chozo compound block, and a table recipe gives the item
		// from 144 of metal.
		assertNotNull(cast(TConstructRegistry.getBasinCasting(), MC3Blocks.chozocompoundblock));
		assertEquals(144, cast(TConstructRegistry.getTableCasting(), MC3Items.chozoCompound).castingMetal.amount);
		// The five materials take ids 400 to 404 in this name order, with phazon first at 400.
		String[] names = {"Phazon", "ChozoCompound", "RedChozoCompound", "OrangeChozoCompound", "PurpleChozoCompound"};
		for (int i = 0; i < 5; i++)
			assertEquals(names[i], TConstructRegistry.getMaterial(400 + i).name());
		assertEquals(400, TConstructCompat.phazonMat);
	}

	// C5: only iron tool-part casts made on a pattern are copied for a new material, and the part melts back
	@Test
	public void c5MaterialMirrorsIronPartCasts() throws Exception
	{
		// A private casting table with four recipes: iron on a pattern with consumeCast true, gold
		// on the pattern, iron without any cast, and iron on the pattern whose result is not a
		// tool part. Only the first should be copied, so the table grows from 4 to 5.
		Item part = new DynamicToolPart();
		ItemStack pattern = new ItemStack(TinkerSmeltery.metalPattern, 1, 3);
		LiquidCasting table = new LiquidCasting();
		table.addCastingRecipe(new ItemStack(part, 1, 2), new FluidStack(TinkerSmeltery.moltenIronFluid, 288), pattern, true, 55);
		table.addCastingRecipe(new ItemStack(part, 1, 2), new FluidStack(TinkerSmeltery.moltenGoldFluid, 288), pattern, 55);
		table.addCastingRecipe(new ItemStack(part, 1, 2), new FluidStack(TinkerSmeltery.moltenIronFluid, 288), null, 55);
		table.addCastingRecipe(new ItemStack(MC3Items.chozoCompound, 1, 2), new FluidStack(TinkerSmeltery.moltenIronFluid, 288), pattern, 55);
		File f = File.createTempFile("mc3tc", ".cfg");
		f.deleteOnExit();
		Configuration cfg = new Configuration(f);
		// The material id read from this config is 450, which becomes the damage value of the
		// copied result.
		cfg.get("materials", "ChozoCompound", 450, "").getInt();
		// The static chozo material id is put back in finally, because the call under test may
		// overwrite it.
		int old = TConstructCompat.chozoMat;
		try
		{
			TConstructCompat.addChozoCompoundMaterial(table, cfg);
		}
		finally
		{
			TConstructCompat.chozoMat = old;
		}
		assertEquals(5, table.getCastingRecipes().size());
		// The copy is appended last, at index 4, keeping the 288 amount and consumeCast true, and
		// its part melts back to 288.
		CastingRecipe r = table.getCastingRecipes().get(4);
		assertEquals(450, r.getResult().func_77960_j());
		assertEquals(TConstructCompat.liquidChozoCompound, r.castingMetal.getFluid());
		assertEquals(288, r.castingMetal.amount);
		assertTrue(r.consumeCast);
		assertEquals(288, Smeltery.getMelting(r.getResult()).result.amount);
	}

	// C5: carrying a phazon tool poisons and hurts a player without phazon protection; a phazon suit spares him
	@Test
	public void c5PhazonToolPoisonsCarrier()
	{
		// The phazon tool goes into inventory slot 5 rather than the hand, so merely carrying it
		// must trigger poison, slowness and damage from full health 20.
		EntityPlayerMP player = TestGame.player();
		ItemStack tool = tool("Head", TConstructCompat.phazonMat);
		try
		{
			player.field_71071_by.func_70299_a(5, tool);
			player.func_70606_j(20.0F);
			TestGame.tick(1);
			assertTrue(player.func_70644_a(Potion.field_76431_k));
			assertTrue(player.func_70644_a(Potion.field_76421_d));
			assertTrue(player.func_110143_aJ() < 20.0F);

			// Poison is cleared first, so its absence after the next tick shows the full phazon
			// suit prevented it.
			clearPotions(player);
			suit(player, MC3Items.phazonSuitBoots, MC3Items.phazonSuitLeggings, MC3Items.phazonSuitChestplate, MC3Items.phazonSuitHelmet);
			TestGame.tick(1);
			assertFalse(player.func_70644_a(Potion.field_76431_k));
		}
		finally
		{
			// Empties the slot and armour, clears the two effects and restores health, because
			// later tests share this player.
			player.field_71071_by.func_70299_a(5, null);
			suit(player, null, null, null, null);
			clearPotions(player);
			player.func_70606_j(20.0F);
		}
	}

	// C5: with no phazon material, tools whose absent parts read as 0 don't count as phazon
	@Test
	public void c5NoPhazonMaterialMeansNoPoison()
	{
		// With the phazon material id forced to 0, any part key missing from the tag would read as
		// 0 and look like phazon; only Head is set, to 2, and no poison may follow.
		EntityPlayerMP player = TestGame.player();
		int old = TConstructCompat.phazonMat;
		TConstructCompat.phazonMat = 0;
		try
		{
			player.field_71071_by.func_70299_a(5, tool("Head", 2));
			TestGame.tick(1);
			assertFalse(player.func_70644_a(Potion.field_76431_k));
		}
		finally
		{
			TConstructCompat.phazonMat = old;
			player.field_71071_by.func_70299_a(5, null);
			clearPotions(player);
		}
	}

	// C5: a hit with a phazon tool poisons the target, not a target in a phazon suit
	@Test
	public void c5PhazonToolHitPoisonsTarget()
	{
		// The attacker is never added to the world; it only needs a held tool, so the selected
		// slot 0 holds a cleaver whose Extra part is phazon.
		EntityPlayerMP attacker = new EntityPlayerMP(TestGame.server(), TestGame.server().worldServerForDimension(0), "Attacker");
		attacker.field_71071_by.field_70461_c = 0;
		attacker.field_71071_by.func_70299_a(0, tool("Extra", TConstructCompat.phazonMat));
		// The zombie is damaged directly without being spawned; the hit alone must apply poison.
		DarkZombie zombie = new DarkZombie(TestGame.world());
		zombie.func_70097_a(new EntityDamageSource("player", attacker), 1.0F);
		assertTrue(zombie.func_70644_a(Potion.field_76431_k));

		EntityPlayerMP target = new EntityPlayerMP(TestGame.server(), TestGame.server().worldServerForDimension(0), "Target");
		suit(target, MC3Items.phazonSuitBoots, MC3Items.phazonSuitLeggings, MC3Items.phazonSuitChestplate, MC3Items.phazonSuitHelmet);
		target.func_70097_a(new EntityDamageSource("player", attacker), 1.0F);
		assertFalse(target.func_70644_a(Potion.field_76431_k));
	}

	// C5: beheading with a tool drops dark-mob skulls
	@Test
	public void c5BeheadingDropsDarkZombieSkull()
	{
		// A Beheading value of 10 on the held cleaver; the zombie is spawned so a drop can land in
		// the world.
		EntityPlayerMP player = TestGame.player();
		player.field_71071_by.field_70461_c = 0;
		player.field_71071_by.func_70299_a(0, tool("Beheading", 10));
		try
		{
			DarkZombie zombie = new DarkZombie(TestGame.world());
			TestGame.world().func_72838_d(zombie);
			zombie.func_70097_a(new EntityDamageSource("player", player), 1000.0F);
			boolean skull = false;
			// Searches the world's entity list for a dropped skull item with damage 2.
			for (Object o : TestGame.world().field_72996_f)
				if (o instanceof EntityItem && ((EntityItem) o).func_92059_d().func_77973_b() == MC3Items.skull && ((EntityItem) o).func_92059_d().func_77960_j() == 2) skull = true;
			assertTrue(skull);
		}
		finally
		{
			player.field_71071_by.func_70299_a(0, null);
		}
	}

	// C9: from the start, the tooltip mod's callback has registered the five providers; imitation tooltips follow the option, damageable ones always hide
	@Test
	public void c9WailaProviders() throws Exception
	{
		// The tooltip mod's shared registrar, which its callback filled at start.
		ModuleRegistrar reg = ModuleRegistrar.instance();
		TileEntityImitation tile = new TileEntityImitation();
		// An imitation tile that imitates stone, used both for the imitation and the damageable
		// lookup.
		tile.setBlockNoUpdate(Blocks.field_150348_b);
		TileEntityDarkBeacon beacon = new TileEntityDarkBeacon();
		assertTrue(has(reg.getBodyProviders(new TileEntityGenerator()), EnergyStorageDataProvider.class));
		assertTrue(has(reg.getStackProviders(tile), ImitationBlockDataProvider.class));
		assertTrue(has(reg.getStackProviders(MC3Blocks.missileBlock), DamageBlockDataProvider.class));
		assertTrue(has(reg.getBodyProviders(beacon), DarkBeaconDataProvider.class));
		assertTrue(has(reg.getNBTProviders(beacon), DarkBeaconDataProvider.class));

		// Same tile under two blocks: plain stone, and the missile block the damage provider
		// handles.
		IWailaDataAccessor plain = accessor(Blocks.field_150348_b, tile, null);
		IWailaDataAccessor damageable = accessor(MC3Blocks.missileBlock, tile, null);
		assertSame(Blocks.field_150348_b, Block.func_149634_a(new ImitationBlockDataProvider().getWailaStack(plain, reg).func_77973_b()));
		// With the imitation option off, the imitation provider returns null, while the damage
		// provider still gives the imitated stone.
		reg.config.put("waila.mc3.imitation", false);
		try
		{
			assertNull(new ImitationBlockDataProvider().getWailaStack(plain, reg));
			assertSame(Blocks.field_150348_b, Block.func_149634_a(new DamageBlockDataProvider().getWailaStack(damageable, reg).func_77973_b()));
		}
		finally
		{
			// Re-enables the option, since the registrar's config is shared.
			reg.config.put("waila.mc3.imitation", true);
		}

		// a beacon saved at level 3 with speed and no second effect: the server side copies those into the tag
		// the body reads, which shows the level and the effect's name and no line for the missing effect
		NBTTagCompound saved = new NBTTagCompound();
		// Saves level 3 and speed as the primary effect, with no secondary key at all.
		saved.func_74768_a("Levels", 3);
		saved.func_74768_a("Primary", Potion.field_76424_c.field_76415_H);
		beacon.func_145839_a(saved);
		// The server-side call takes the tag values from the loaded beacon; player and world are
		// passed as null.
		NBTTagCompound tag = new DarkBeaconDataProvider().getNBTData(null, beacon, new NBTTagCompound(), null, 0, 0, 0);
		assertEquals(3, tag.func_74762_e("Levels"));
		assertEquals(Potion.field_76424_c.field_76415_H, tag.func_74762_e("Primary"));
		// The body must hold exactly two lines, the level and the translated effect name, and
		// nothing for the absent secondary effect.
		List<String> tip = new DarkBeaconDataProvider().getWailaBody(null, new ArrayList<String>(), accessor(null, beacon, tag), reg);
		assertEquals(Arrays.asList(I18n.func_135052_a("waila.mc3.beacon.levels", 3),
				I18n.func_135052_a("waila.mc3.beacon.primary", I18n.func_135052_a(Potion.field_76424_c.func_76393_a()))), tip);
	}

	/**
	 * Returns the first matching reward's rarity, or -1 when the item is not in the list.
	 */
	private static int rarity(List<SieveRegistry.SiftReward> rewards, Item item)
	{
		for (SieveRegistry.SiftReward r : rewards)
			if (r.item == item) return r.rarity;
		return -1;
	}

	/**
	 * Matches a recipe whose result item is the given item, or for a block, the block's item form;
	 * returns null when none matches.
	 */
	private static CastingRecipe cast(LiquidCasting casting, Object result)
	{
		for (CastingRecipe r : casting.getCastingRecipes())
		{
			Item item = r.getResult().func_77973_b();
			if (item == result || (result instanceof Block && item == Item.func_150898_a((Block) result))) return r;
		}
		return null;
	}

	/**
	 * A cleaver whose InfiTool compound holds just the one integer key, so every other part key
	 * reads as absent.
	 */
	private static ItemStack tool(String key, int value)
	{
		ItemStack stack = new ItemStack(TinkerTools.cleaver);
		NBTTagCompound infi = new NBTTagCompound();
		infi.func_74768_a(key, value);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74782_a("InfiTool", infi);
		stack.func_77982_d(tag);
		return stack;
	}

	/**
	 * Writes pieces 0 to 3 into armour slots 0 to 3 in boots-to-helmet order; a null piece empties
	 * its slot, and exactly four pieces must be passed.
	 */
	private static void suit(EntityPlayerMP player, Item... pieces)
	{
		for (int i = 0; i < 4; i++)
			player.field_71071_by.field_70460_b[i] = pieces[i] == null ? null : new ItemStack(pieces[i]);
	}

	/**
	 * Removes poison and slowness by their potion ids, the two effects the phazon tests check.
	 */
	private static void clearPotions(EntityPlayerMP player)
	{
		player.func_82170_o(Potion.field_76431_k.field_76415_H);
		player.func_82170_o(Potion.field_76421_d.field_76415_H);
	}

	/**
	 * True when any provider in the list is an instance of the given class.
	 */
	private static boolean has(List<IWailaDataProvider> providers, Class<?> type)
	{
		for (IWailaDataProvider p : providers)
			if (type.isInstance(p)) return true;
		return false;
	}

	/**
	 * An accessor with fixed block, tile and tag and metadata always 0, enough for the provider
	 * calls in the tooltip test.
	 */
	private static IWailaDataAccessor accessor(final Block block, final TileEntity tile, final NBTTagCompound tag)
	{
		return new IWailaDataAccessor()
		{
			public TileEntity getTileEntity() { return tile; }

			public Block getBlock() { return block; }

			public int getMetadata() { return 0; }

			public NBTTagCompound getNBTData() { return tag; }
		};
	}

}
