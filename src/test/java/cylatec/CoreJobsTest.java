/*
 * Runs the core gameplay jobs end to end in the one world that TestGame provides. Each test sets
 * up entities, blocks or armour, then drives the mod by posting Forge events, running commands,
 * sending packets or advancing ticks. It then asserts on health, player data, blocks or whether an
 * event was cancelled. Tests share the fixture's player and world, so cleanUp runs after each test
 * and resets the armour, frozen, morph, sprint, health and dimension-0 hazard state they change.
 * Helpers build armour sets, spawn a second player or a zombie beside a player, and measure a
 * box's vertical centre.
 */
package cylatec;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.eventhandler.Event;

import cylatec.api.MC3CommandPass;
import cylatec.api.data.BlockRegistry;
import cylatec.api.data.DimensionRegistry;
import cylatec.api.item.IItemUpgradable;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3DamageSources;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;
import cylatec.networking.MetroidRespawnPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

/**
 * Jobs of the core area (shared/jobs.md), through the mod as the stand-in host boots it.
 */
public class CoreJobsTest
{

	/**
	 * Suffix for extra players' names, so each gets a distinct one ("Core0", "Core1", …). It is
	 * static and never reset, so it keeps rising across tests.
	 */
	private static int names;

	/** Ground under the spawn: the stand-in world generates none, and long runs would drop the players into the void. */
	@BeforeClass
	public static void floor()
	{
		EntityPlayer p = TestGame.player();
		// The floored values give the block column; py is one level below the floored lower bound,
		// so the layer sits just under the player.
		int px = MathHelper.func_76128_c(p.field_70165_t), py = MathHelper.func_76128_c(p.field_70121_D.field_72338_b) - 1, pz = MathHelper.func_76128_c(p.field_70161_v);
		// x and z each run from -4 to 4, which places 81 blocks in a 9 by 9 square centred on the
		// player's column.
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				TestGame.world().func_147449_b(px + x, py, pz + z, Blocks.field_150348_b);
	}

	/** A second player beside the fixture's, for tests that hurt or kill. */
	private static EntityPlayerMP extra()
	{
		EntityPlayer p = TestGame.player();
		// Placed at the fixture player's position and added to the world. Callers remove it
		// themselves where they need the world cleared.
		EntityPlayerMP e = new EntityPlayerMP(TestGame.server(), (WorldServer) TestGame.world(), "Core" + (names++));
		e.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
		TestGame.world().func_72838_d(e);
		return e;
	}

	private static void wear(EntityPlayer p, Item boots, Item legs, Item chest, Item head)
	{
		// Array order boots, legs, chest, head maps to armour slots 0 to 3, the same indexes
		// upgrade() reads. A null clears that slot. Each piece is a fresh stack, so upgrades from
		// an earlier call are gone.
		Item[] items = { boots, legs, chest, head };
		for (int i = 0; i < 4; i++)
			p.field_71071_by.field_70460_b[i] = items[i] == null ? null : new ItemStack(items[i]);
	}

	private static void upgrade(EntityPlayer p, int slot, String upgrade)
	{
		// Slot uses wear()'s order: 0 boots, 2 chestplate, 3 helmet. An empty slot gives a null
		// stack and the next line throws, so a set must be worn first.
		ItemStack stack = p.func_82169_q(slot);
		((IItemUpgradable) stack.func_77973_b()).applyUpgrade(stack, upgrade);
	}

	private static void wearPower(EntityPlayer p)
	{
		wear(p, MC3Items.powerSuitBoots, MC3Items.powerSuitLeggings, MC3Items.powerSuitChestplate, MC3Items.powerSuitHelmet);
	}

	private static EntityZombie zombieBeside(EntityPlayer p)
	{
		EntityZombie zombie = new EntityZombie(p.field_70170_p);
		// 0.8 blocks along x keeps the zombie close enough to be struck by the screw attack and
		// speed booster in the p4 and p5 tests.
		zombie.func_70107_b(p.field_70165_t + 0.8d, p.field_70163_u, p.field_70161_v);
		p.field_70170_p.func_72838_d(zombie);
		return zombie;
	}

	private static double centreY(EntityPlayer p)
	{
		// Midpoint of the two vertical bounds of the player's box. For example, bounds of 80.2 and
		// 81.0 give 80.6.
		return (p.field_70121_D.field_72338_b + p.field_70121_D.field_72337_e) * 0.5d;
	}

	private static void wearDark(EntityPlayer p)
	{
		wear(p, MC3Items.darkSuitBoots, MC3Items.darkSuitLeggings, MC3Items.darkSuitChestplate, MC3Items.darkSuitHelmet);
	}

	@After
	public void cleanUp()
	{
		EntityPlayerMP p = TestGame.player();
		// All four slots are emptied, so later tests start unarmoured even if a test failed
		// mid-way.
		wear(p, null, null, null, null);
		MC3Data.get(p).frozen = 0;
		MC3DataPlayer.get(p).morph = false;
		p.func_70031_b(false);
		// Back to full health, so the next test's health comparisons start from the maximum.
		p.func_70606_j(p.func_110138_aP());
		// Drops any dimension 0 entry the p10 tests registered. Without it, every later tick in
		// this world would keep dealing darkness or heat damage.
		DimensionRegistry.darkdims.remove(0);
		DimensionRegistry.heatdims.remove(0);
	}

	@Test
	public void s2_configFileWrittenWithDefaults()
	{
		// Only boots the server (and with it the config), so the file check runs after start-up.
		TestGame.server();
		assertTrue(Main.config.getConfigFile().exists());
		assertEquals(8f, CommonProxy.screwAttackDamage, 0f);
	}

	@Test
	public void p9_frozenPlayerPinnedThenThaws()
	{
		EntityPlayerMP p = TestGame.player();
		// Frozen for 50 ticks. One tick is spent on the next check and 49 later, for 50 in total,
		// which is when frozen must read 0.
		Main.pass.freeze(p, 50);
		double x = p.field_70165_t;
		// A horizontal push is set; after one tick the position must not have moved.
		p.field_70159_w = 1.0d;
		TestGame.tick(1);
		assertEquals(x, p.field_70165_t, 1e-9);
		LivingEvent.LivingJumpEvent jump = new LivingEvent.LivingJumpEvent(p);
		p.field_70181_x = 0.42d;
		MinecraftForge.EVENT_BUS.post(jump);
		assertEquals(0d, p.field_70181_x, 0d);
		// Forge's post returns true when a listener cancels the event, so a frozen player's attack
		// is refused.
		assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, extra())));
		TestGame.tick(49);
		assertEquals(0, MC3Data.get(p).frozen);
		// Once thawed, an attack is no longer cancelled.
		assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, p)));
	}

	@Test
	public void p10_darknessDamageUnlessDarkSuit()
	{
		EntityPlayerMP bare = extra(), dark = extra();
		wearDark(dark);
		// Damage rate 1.0 per tick: the bare player loses 1.0 and the dark suit wearer 0.2, a
		// fifth of it, as the next two lines check.
		DimensionRegistry.registerDarkDim(0, 1.0f);
		TestGame.tick(1);
		assertEquals(bare.func_110138_aP() - 1.0f, bare.func_110143_aJ(), 1e-4);
		assertEquals(dark.func_110138_aP() - 0.2f, dark.func_110143_aJ(), 1e-4);
		// dark resistance counts down and protects meanwhile
		MC3Data.get(bare).darkRes = 2;
		float h = bare.func_110143_aJ();
		TestGame.tick(1);
		assertEquals(h, bare.func_110143_aJ(), 0f);
		assertEquals(1, MC3Data.get(bare).darkRes);
		// The light suit replaces the dark one on the same player, and it too blocks darkness
		// damage.
		wear(dark, MC3Items.lightSuitBoots, MC3Items.lightSuitLeggings, MC3Items.lightSuitChestplate, MC3Items.lightSuitHelmet);
		h = dark.func_110143_aJ();
		TestGame.tick(1);
		assertEquals("light suit: no darkness damage", h, dark.func_110143_aJ(), 0f);
		TestGame.world().func_72900_e(bare);
		TestGame.world().func_72900_e(dark);
	}

	@Test
	public void p10_heatDamageUnlessVaria()
	{
		EntityPlayerMP bare = extra(), varia = extra();
		wear(varia, MC3Items.variaSuitBoots, MC3Items.variaSuitLeggings, MC3Items.variaSuitChestplate, MC3Items.variaSuitHelmet);
		// Unlike the darkness case, only some loss is required of the bare player; the varia
		// wearer must stay at full health.
		DimensionRegistry.registerHeatDim(0, 1.0f);
		TestGame.tick(1);
		assertTrue(bare.func_110143_aJ() < bare.func_110138_aP());
		assertEquals(varia.func_110138_aP(), varia.func_110143_aJ(), 0f);
		TestGame.world().func_72900_e(bare);
		TestGame.world().func_72900_e(varia);
	}

	@Test
	public void p14_dataSurvivesDeathAndRejoin()
	{
		EntityPlayerMP p = extra();
		MC3DataPlayer data = MC3DataPlayer.get(p);
		data.setEntry("inventory.suits.power", true);
		data.addShip();
		data.morph = true;
		// A death event runs the mod's death handling before the entity is removed.
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(p, DamageSource.field_76380_i));
		TestGame.world().func_72900_e(p);
		// respawn: a new entity for the same profile
		EntityPlayerMP again = new EntityPlayerMP(TestGame.server(), (WorldServer) TestGame.world(), p.func_70005_c_());
		TestGame.world().func_72838_d(again);
		MC3DataPlayer data2 = MC3DataPlayer.get(again);
		assertTrue(data2.getEntry("inventory.suits.power"));
		// The category has no entry of its own set; it reads true because one child is unlocked.
		// "inventory.beams" has none, so it stays false.
		assertTrue("a category with an unlocked entry opens", data2.getEntry("inventory.suits"));
		assertFalse(data2.getEntry("inventory.beams"));
		assertEquals(data.shipID, data2.shipID);
		assertFalse("death ends morph", data2.morph);
		// rejoin: the data rides in the player's NBT
		NBTTagCompound tag = new NBTTagCompound();
		again.func_70109_d(tag);
		EntityPlayerMP later = new EntityPlayerMP(TestGame.server(), (WorldServer) TestGame.world(), p.func_70005_c_());
		later.func_70020_e(tag);
		assertTrue(MC3DataPlayer.get(later).getEntry("inventory.suits.power"));
		assertTrue(MC3DataPlayer.get(later).hasShip);
		TestGame.world().func_72900_e(again);
	}

	@Test
	public void p6_pedAbsorbsPhazonThenVents()
	{
		EntityPlayerMP p = extra();
		wear(p, MC3Items.pedSuitBoots, MC3Items.pedSuitLeggings, MC3Items.pedSuitChestplate, MC3Items.pedSuitHelmet);
		// hasPED holds only with the full set just worn.
		assertTrue(MC3CommandPass.instance.hasPED(p));
		ItemStack beam = new ItemStack(MC3Items.beam);
		// The beam goes into the currently selected hotbar slot, so it is the held item the hyper
		// flag is applied to.
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = beam;
		// stepping into liquid phazon starts hyper mode, which the beam in hand takes on; it ends on its own
		World w = TestGame.world();
		// Far from the other tests' blocks: stone at y 60 is the ground, the player stands at y
		// 61, and phazon fills that cell.
		w.func_147449_b(3000, 60, 0, Blocks.field_150348_b);
		p.func_70107_b(3000.5d, 61d, 0.5d);
		w.func_147449_b(3000, 61, 0, MC3Fluids.phazonLiquid);
		TestGame.tick(1);
		// The liquid is removed after one tick, so only a single tick of exposure starts hyper
		// mode.
		w.func_147468_f(3000, 61, 0);
		MC3DataPlayer data = MC3DataPlayer.get(p);
		assertEquals(HyperType.PED, data.hyperType);
		TestGame.tick(1);
		// The beam takes the hyper flag on the tick after the mode starts, not the same one.
		assertTrue(cylatec.items.Beam.getHyper(beam));
		assertTrue(data.getEntry("inventory.beams.hyperped"));
		// After PED_TICKS ticks the mode ends by itself and the stored phazon is emptied.
		TestGame.tick(MC3DataPlayer.PED_TICKS);
		assertEquals(HyperType.NONE, data.hyperType);
		assertEquals(0f, data.phazon, 0f);
		assertFalse(cylatec.items.Beam.getHyper(beam));
		// staying in it, a full load corrupts; corruption grows until overload kills
		w.func_147449_b(3000, 61, 0, MC3Fluids.phazonLiquid);
		// Bounded at 150 ticks, so a case that never corrupts ends the loop and fails the next
		// assertion instead of hanging.
		for (int i = 0; i < 150 && data.hyperType != HyperType.CORRUPT; i++) TestGame.tick(1);
		w.func_147468_f(3000, 61, 0);
		assertEquals(HyperType.CORRUPT, data.hyperType);
		// Thirty ticks of corruption must bring health to zero or below.
		TestGame.tick(30);
		assertTrue(p.func_110143_aJ() <= 0f);
		TestGame.world().func_72900_e(p);
	}

	@Test
	public void p6_corruptKillsWhenPedTakenOff()
	{
		EntityPlayerMP p = extra();
		MC3DataPlayer data = MC3DataPlayer.get(p);
		// Corrupt mode is set by hand with no PED suit worn. One tick must kill the player and
		// reset the type to NONE.
		data.hyperType = HyperType.CORRUPT;
		data.hyperTicks = 100;
		data.phazon = 0.5f;
		TestGame.tick(1);
		assertTrue(p.func_110143_aJ() <= 0f);
		assertEquals(HyperType.NONE, data.hyperType);
		TestGame.world().func_72900_e(p);
	}

	@Test
	public void p7_fullPowerSuitUnlocksLogEntry()
	{
		EntityPlayerMP p = TestGame.player();
		wearPower(p);
		TestGame.tick(1);
		assertTrue(MC3DataPlayer.get(p).getEntry("inventory.suits.power"));
	}

	@Test
	public void p8_chargingPullsItems()
	{
		EntityPlayerMP p = TestGame.player();
		World w = TestGame.world();
		// The item lies 3 blocks along +x and 1 up, so being pulled toward the player means a
		// negative x motion.
		EntityItem item = new EntityItem(w, p.field_70165_t + 3, p.field_70163_u + 1, p.field_70161_v, new ItemStack(Blocks.field_150348_b));
		w.func_72838_d(item);
		MC3DataPlayer.get(p).charge = 10;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(p));
		// Charge is cleared before the assertion, so a failure cannot leave the fixture player
		// charging in later tests.
		MC3DataPlayer.get(p).charge = 0;
		assertTrue(item.field_70159_w < 0d);
		w.func_72900_e(item);
	}

	@Test
	public void p12_blockUnderGrownCrystalBaseKept()
	{
		World w = TestGame.world();
		w.func_147465_d(5, 100, 5, Blocks.field_150348_b, 0, 3);
		// With crystalbase metadata 1 above, breaking the stone is cancelled. With metadata 0, set
		// below, the break goes through.
		w.func_147465_d(5, 101, 5, MC3Blocks.crystalbase, 1, 3);
		assertTrue(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(5, 100, 5, w, Blocks.field_150348_b, 0, TestGame.player())));
		w.func_147465_d(5, 101, 5, MC3Blocks.crystalbase, 0, 3);
		assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(5, 100, 5, w, Blocks.field_150348_b, 0, TestGame.player())));
	}

	@Test
	public void p13_beamInHandCancelsInteraction()
	{
		EntityPlayerMP p = TestGame.player();
		p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, new ItemStack(MC3Items.beam));
		// A held beam makes the right-click interaction cancelled; with an empty hand it is not.
		assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(p, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, p.field_70170_p)));
		p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, null);
		assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(p, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, p.field_70170_p)));
	}

	@Test
	public void p18_gameRulesOnEveryWorld()
	{
		// Game rules are read as strings: 14, 250 and 10 are the defaults, and the dark dimension
		// gets them too.
		assertEquals("14", TestGame.world().func_82736_K().func_82767_a("maxenergy"));
		assertEquals("250", TestGame.world().func_82736_K().func_82767_a("maxmissiles"));
		assertEquals("10", TestGame.server().func_71218_a(CommonProxy.darkaetherdim).func_82736_K().func_82767_a("maxpowerbombs"));
	}

	@Test
	public void p19_modDamageIgnoresHurtFrames()
	{
		EntityPlayerMP p = extra();
		float h = p.func_110143_aJ();
		// Two hits back to back must both land, 1 each for a total of 2. Vanilla's hurt-resistance
		// time would otherwise absorb the second.
		MC3EntityHelper.damageEntity(p, MC3DamageSources.darkdamage, 1f);
		MC3EntityHelper.damageEntity(p, MC3DamageSources.darkdamage, 1f);
		assertEquals(h - 2f, p.func_110143_aJ(), 1e-4);
		TestGame.world().func_72900_e(p);
	}

	@Test
	public void k1_convertTurnsLightMobDark()
	{
		EntityPlayerMP p = TestGame.player();
		World w = TestGame.world();
		EntityZombie zombie = new EntityZombie(w);
		// The zombie is 2 blocks from the player, inside the argument of 8 passed to the command.
		zombie.func_70107_b(p.field_70165_t + 2, p.field_70163_u, p.field_70161_v);
		w.func_72838_d(zombie);
		DimensionRegistry.registerDarkMob(EntityZombie.class, DarkZombie.class);
		TestGame.server().func_71187_D().func_71556_a(p, "mc3convert 8");
		assertTrue(zombie.field_70128_L);
		boolean dark = false;
		// Scans every loaded entity; one DarkZombie anywhere is enough, together with the original
		// zombie being marked dead.
		for (Object e : w.field_72996_f)
			dark |= e instanceof DarkZombie;
		assertTrue(dark);
	}

	// K3: /theronianbomb x y z spawns a bomb there that, once charged (200 ticks), blasts the blocks and mobs around it.
	@Test
	public void k3_theronianBombSpawned()
	{
		World w = TestGame.world();
		w.func_147449_b(-3000, 99, -3000, Blocks.field_150348_b);
		w.func_147449_b(-2999, 99, -3000, Blocks.field_150348_b);
		EntityZombie zombie = new EntityZombie(w);
		zombie.func_70107_b(-2998.5, 100, -2999.5);
		w.func_72838_d(zombie);
		// The new entity is appended to the list, so index before is the bomb the command spawned.
		int before = w.field_72996_f.size();
		TestGame.server().func_71187_D().func_71556_a(TestGame.player(), "theronianbomb -2999.5 100 -2999.5");
		assertEquals(before + 1, w.field_72996_f.size());
		Entity bomb = (Entity) w.field_72996_f.get(before);
		// 210 ticks passes the 200-tick charge with a margin; the bomb is then marked dead in case
		// it is still there.
		TestGame.tick(210);
		bomb.func_70106_y();
		// The stone beside the bomb's cell must be gone, and the zombie standing on the other
		// stone must have taken damage.
		assertTrue(w.func_147437_c(-3000, 99, -3000));
		assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP());
	}

	@Test
	public void a1_defaultsRegistered()
	{
		// Only ensures start-up has run, so the default registrations below exist.
		TestGame.server();
		assertTrue(DimensionRegistry.darkdims.containsKey(CommonProxy.darkaetherdim));
		assertTrue(DimensionRegistry.lightdims.containsKey(CommonProxy.aetherdim));
		assertTrue(DimensionRegistry.heatdims.containsKey(-1));
		assertTrue(BlockRegistry.heatedBlocks.containsKey(Blocks.field_150353_l));
	}

	@Test
	public void p4_screwAttackHitsMobsAndScrewBlocksUntilLanding()
	{
		EntityPlayerMP p = TestGame.player();
		World w = p.field_70170_p;
		wearPower(p);
		// Slot 2 is the chestplate in wear()'s order.
		upgrade(p, 2, "screwattack");
		EntityZombie zombie = zombieBeside(p);
		// y is one level above the floored lower bound, so both test blocks sit beside the player
		// at body height.
		int x = MathHelper.func_76128_c(p.field_70165_t), y = MathHelper.func_76128_c(p.field_70121_D.field_72338_b) + 1, z = MathHelper.func_76128_c(p.field_70161_v);
		w.func_147449_b(x + 1, y, z, MC3Blocks.screwAttackBlock);
		w.func_147449_b(x - 1, y, z, MC3Blocks.speedBoosterBlock);
		p.func_70031_b(true);
		// The jump only starts a screw attack when sprinting from the ground. The next step leaves
		// the ground so the attack runs for a tick.
		p.field_70122_E = true;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(p));
		assertTrue(MC3DataPlayer.get(p).screw);
		p.field_70122_E = false;
		TestGame.tick(1);
		assertEquals(zombie.func_110138_aP() - CommonProxy.screwAttackDamage, zombie.func_110143_aJ(), 1e-4);
		// The screw attack breaks its own block type but not the speed booster block. p5 checks
		// the mirror case.
		assertSame(Blocks.field_150350_a, w.func_147439_a(x + 1, y, z));
		assertSame("a speed booster block stands a screw attack", MC3Blocks.speedBoosterBlock, w.func_147439_a(x - 1, y, z));
		p.field_70122_E = true;
		TestGame.tick(1);
		// One tick back on the ground ends the screw attack. Only the booster block still needs
		// removing; the screw block is already air.
		assertFalse("landing ends it", MC3DataPlayer.get(p).screw);
		w.func_147468_f(x - 1, y, z);
		w.func_72900_e(zombie);
	}

	@Test
	public void p5_speedBoosterBuildsUpThenHitsUntilSprintStops()
	{
		EntityPlayerMP p = TestGame.player();
		World w = p.field_70170_p;
		wearPower(p);
		// Slot 0 is the boots.
		upgrade(p, 0, "booster");
		p.func_70031_b(true);
		// One hundred ticks of sprinting bring boost to exactly 100.
		TestGame.tick(100);
		MC3DataPlayer data = MC3DataPlayer.get(p);
		assertEquals(100, data.boost);
		EntityZombie zombie = zombieBeside(p);
		int x = MathHelper.func_76128_c(p.field_70165_t), y = MathHelper.func_76128_c(p.field_70121_D.field_72338_b) + 1, z = MathHelper.func_76128_c(p.field_70161_v);
		w.func_147449_b(x + 1, y, z, MC3Blocks.speedBoosterBlock);
		w.func_147449_b(x - 1, y, z, MC3Blocks.screwAttackBlock);
		TestGame.tick(1);
		assertEquals(zombie.func_110138_aP() - CommonProxy.speedBoosterDamage, zombie.func_110143_aJ(), 1e-4);
		assertSame(Blocks.field_150350_a, w.func_147439_a(x + 1, y, z));
		assertSame(MC3Blocks.screwAttackBlock, w.func_147439_a(x - 1, y, z));
		// While boosting, the player has the speed effect and a step height of 1.0.
		assertTrue(p.func_70644_a(Potion.field_76424_c));
		assertEquals(1.0f, p.field_70138_W, 0f);
		p.func_70031_b(false);
		TestGame.tick(1);
		// Stopping the sprint drops the boost to 0 within one tick, and the step height returns to
		// 0.5.
		assertEquals(0, data.boost);
		assertEquals("step height back once the boost ends", 0.5f, p.field_70138_W, 0f);
		w.func_147468_f(x - 1, y, z);
		w.func_72900_e(zombie);
	}

	@Test
	public void p15_darkWaterSourceScoopedPhazonNot()
	{
		World w = TestGame.world();
		EntityPlayerMP p = TestGame.player();
		int x = 40, y = 100, z = 40;
		// Metadata 0 here is the source; metadata 1, below, is flowing.
		w.func_147465_d(x, y, z, MC3Fluids.waterDark, 0, 3);
		FillBucketEvent event = new FillBucketEvent(p, new ItemStack(Items.field_151133_ar), w, new MovingObjectPosition(x, y, z, 1));
		MinecraftForge.EVENT_BUS.post(event);
		assertSame(MC3Fluids.darkWaterBucket, event.result.func_77973_b());
		// ALLOW on the event together with a filled result, while the source block becomes air.
		assertEquals(Event.Result.ALLOW, event.getResult());
		assertSame(Blocks.field_150350_a, w.func_147439_a(x, y, z));
		// flowing water is left alone
		w.func_147465_d(x, y, z, MC3Fluids.waterDark, 1, 3);
		event = new FillBucketEvent(p, new ItemStack(Items.field_151133_ar), w, new MovingObjectPosition(x, y, z, 1));
		MinecraftForge.EVENT_BUS.post(event);
		// No result is set for flowing dark water.
		assertNull(event.result);
		// phazon gives the empty bucket back and stays
		w.func_147465_d(x, y, z, MC3Fluids.phazonLiquid, 0, 3);
		event = new FillBucketEvent(p, new ItemStack(Items.field_151133_ar), w, new MovingObjectPosition(x, y, z, 1));
		MinecraftForge.EVENT_BUS.post(event);
		// Phazon hands back an empty bucket as the result and the liquid stays, unlike dark water.
		assertSame(Items.field_151133_ar, event.result.func_77973_b());
		assertSame(MC3Fluids.phazonLiquid, w.func_147439_a(x, y, z));
		w.func_147468_f(x, y, z);
	}

	@Test
	public void p20_sneakingMorphBallSticksUnderSpiderRail()
	{
		EntityPlayerMP p = extra();
		World w = p.field_70170_p;
		// Twenty blocks along x, away from the floor and other tests, with the rail at y 80 under
		// a stone block.
		int x = MathHelper.func_76128_c(p.field_70165_t) + 20, y = 80, z = MathHelper.func_76128_c(p.field_70161_v);
		w.func_147449_b(x, y + 1, z, Blocks.field_150348_b);
		w.func_147449_b(x, y, z, MC3Blocks.spiderRail);
		wearPower(p);
		// The morph ball upgrade is applied to all four pieces.
		for (int i = 0; i < 4; i++)
			upgrade(p, i, "morphball");
		MC3DataPlayer.get(p).morph = true;
		p.func_70095_a(true);
		TestGame.tick(1);
		// the ball's centre into the rail
		p.func_70107_b(x + 0.5d, p.field_70163_u + y + 0.5d - centreY(p), z + 0.5d);
		TestGame.tick(5);
		assertTrue(MC3DataPlayer.get(p).morph);
		// For y 80 the centre must settle at 80.5922, which is 0.4078 below the ceiling block's
		// underside at 81.
		assertEquals("held 0.4078 under the ceiling", y + 1 - 0.4078d, centreY(p), 1e-3);
		p.func_70095_a(false);
		TestGame.tick(5);
		// Releasing sneak lets the ball drop below the rail cell within 5 ticks.
		assertTrue("not sneaking, it falls", centreY(p) < y);
		w.func_147468_f(x, y, z);
		w.func_147468_f(x, y + 1, z);
		// rolling slowly up two rails on an east wall with no ceiling, it climbs to the upper rail
		for (int i = 0; i < 2; i++)
		{
			w.func_147449_b(x + 1, y + i, z, Blocks.field_150348_b);
			w.func_147449_b(x, y + i, z, MC3Blocks.spiderRail);
		}
		p.func_70095_a(true);
		p.func_70107_b(x + 0.5d, p.field_70163_u + y + 0.5d - centreY(p), z + 0.5d);
		// A small forward input is held for 20 ticks; with stone at x + 1 on both levels, the ball
		// climbs the wall rails.
		p.field_70701_bs = 0.3F;
		TestGame.tick(20);
		p.field_70701_bs = 0F;
		// For y 80, held centred in the upper rail cell at 81.5.
		assertEquals("held in the upper rail", y + 1.5d, centreY(p), 1e-3);
		// rolling south off the end of a floor rail that wraps down the block's south side, it is
		// held at the rail's height past the edge
		for (int i = 0; i < 2; i++)
		{
			w.func_147468_f(x, y + i, z);
			w.func_147468_f(x + 1, y + i, z);
		}
		w.func_147449_b(x, y - 1, z, Blocks.field_150348_b);
		w.func_147449_b(x, y, z, MC3Blocks.spiderRail);
		// The floor rail sits on top of the stone at y - 1, and a second rail covers that stone's
		// south face at z + 1.
		w.func_147449_b(x, y - 1, z + 1, MC3Blocks.spiderRail);
		p.func_70107_b(x + 0.5d, p.field_70163_u + y + 0.5d - centreY(p), z + 0.5d);
		// A yaw of 0 faces south (+z) in Minecraft, so forward input rolls the ball toward the
		// wrapping rail.
		p.field_70177_z = 0F;
		p.field_70701_bs = 0.3F;
		TestGame.tick(5);
		p.field_70701_bs = 0F;
		assertTrue("past the edge", p.field_70161_v > z + 1);
		// Past the edge the centre stays at the floor rail's height: 80.4078 for y 80.
		assertEquals("held at the rail's height", y + 0.4078d, centreY(p), 1e-3);
		w.func_72900_e(p);
		w.func_147468_f(x, y, z);
		w.func_147468_f(x, y - 1, z + 1);
		w.func_147468_f(x, y - 1, z);
	}

	@Test
	public void k2_winTakesThePlayerOutUntilTheCreditsClose()
	{
		EntityPlayerMP p = TestGame.player();
		// An item in slot 0 shows that the win does not strip the inventory.
		p.field_71071_by.func_70299_a(0, new ItemStack(Blocks.field_150348_b));
		// The command names the fixture player and marks it dead, taking it out of the world.
		TestGame.server().func_71187_D().func_71556_a(p, "mc3win prime_1 " + p.func_70005_c_());
		assertTrue(p.field_70128_L);
		// what the client sends when its credits close
		Main.network.sendToServer(new MetroidRespawnPacket());
		assertFalse(p.field_70128_L);
		assertTrue(TestGame.world().field_72996_f.contains(p));
		assertNotNull("the player keeps its things", p.field_71071_by.func_70301_a(0));
		p.field_71071_by.func_70299_a(0, null);
	}

}
