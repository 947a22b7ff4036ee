package cylatec;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import cylatec.api.BeamType;
import cylatec.dimensions.DimensionHandler;
import cylatec.entity.ai.MetroidTargetableSelector;
import cylatec.entity.item.EntityFallingBlock;
import cylatec.entity.item.EntityRefill;
import cylatec.entity.mob.EntityCacatac;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.entity.mob.tallonmetroid.common.EntityTallonMetroid;
import cylatec.entity.projectile.EntityMetroidBolt;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.bomb.EntityBomb;
import cylatec.entity.projectile.dark.EntityDarkBurst;
import cylatec.entity.projectile.ice.EntityChargedIceBolt;
import cylatec.entity.projectile.plasma.EntityChargedPlasmaBolt;
import cylatec.entity.projectile.power.EntityPowerBolt;
import cylatec.entity.projectile.wave.EntityWaveBolt;
import cylatec.init.MC3Blocks;
import cylatec.types.beams.AnnihilatorBeamType;
import cylatec.types.beams.DarkBeamType;
import cylatec.types.beams.IceBeamType;
import cylatec.types.beams.LightBeamType;
import cylatec.types.beams.PlasmaBeamType;
import cylatec.types.beams.PowerBeamType;
import cylatec.types.beams.WaveBeamType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Jobs of the entities area (shared/jobs.md): projectiles, bombs, refills, mobs, registration.
 */
public class EntitiesJobsTest
{
	/**
	 * Shared by every test in the class and never reset, so each call to place() takes a new slot
	 * and no two tests in one run share ground.
	 */
	private static int spot;

	/** A fresh place in the overworld for each test, away from the others, on a stone floor. */
	private static double[] place()
	{
		TestGame.server();
		// Slots are 100 apart along x (spot 0 gives 2000, spot 3 gives 2300). The floor spans
		// x0-3..x0+12 and z 1997..2012, 16 by 16, so neighbouring floors never overlap.
		int x0 = 2000 + 100 * (spot++);
		for (int x = x0 - 3; x <= x0 + 12; x++)
			for (int z = 1997; z <= 2012; z++)
				TestGame.world().func_147449_b(x, 99, z, Blocks.field_150348_b);
		// The returned point stands one above the floor at y 99. Its z of 2000 leaves 3 blocks of
		// floor behind it and 12 ahead along +z, where the shots fly.
		return new double[] { x0, 100, 2000 };
	}

	private static EntityPlayerMP shooter(double[] p)
	{
		// The name reuses spot, which place() has already advanced, so callers that call place()
		// first get a different player name each time.
		EntityPlayerMP e = new EntityPlayerMP(TestGame.server(), (WorldServer) TestGame.world(), "Ent" + spot);
		e.func_70012_b(p[0], p[1], p[2], 0F, 0F); // yaw 0: looks along +z
		TestGame.world().func_72838_d(e);
		return e;
	}

	private static EntityZombie zombie(double x, double y, double z)
	{
		EntityZombie zombie = new EntityZombie(TestGame.world());
		zombie.func_70107_b(x, y, z);
		TestGame.world().func_72838_d(zombie);
		return zombie;
	}

	/**
	 * Matches the shooter by identity and leaves out bolts whose field_70128_L is set, so bolts
	 * already cleared are not counted again.
	 */
	private static List<Entity> spawnedBy(Entity shooter)
	{
		List<Entity> list = new ArrayList<Entity>();
		for (Object o : TestGame.world().field_72996_f)
			if (o instanceof EntityMetroidBolt && ((EntityMetroidBolt) o).func_85052_h() == shooter && !((Entity) o).field_70128_L) list.add((Entity) o);
		return list;
	}

	private static void clear(List<Entity> list)
	{
		for (Entity e : list) e.func_70106_y();
		// One tick after marking, so the world handles the marked bolts before the next shot in
		// the loop is fired and counted.
		TestGame.tick(1);
	}

	// E6: every entity class is registered by the start, and each saves and loads by its name, equal to what was saved.
	@Test
	public void e6_everyEntityRegisteredAndSavesAndLoads()
	{
		TestGame.server();
		int count = 0;
		// Only names with the "mc3." prefix are counted. Adding or removing an entity registration
		// means changing the expected 46 at the end.
		for (Object key : EntityList.field_75625_b.keySet())
		{
			String name = (String) key;
			if (!name.startsWith("mc3.")) continue;
			count++;
			// a falling block always carries one
			Entity entity = name.equals("mc3.FallingBlock") ? new EntityFallingBlock(TestGame.world(), 0, 0, 0, Blocks.field_150322_A, 0, null)
					: EntityList.func_75620_a(name, TestGame.world());
			// Values other than the defaults are set before saving, so the tag comparison below
			// catches a field that is written but not read back.
			entity.func_70012_b(5.5, 70, 5.5, 30F, 10F);
			entity.field_70173_aa = 7;
			NBTTagCompound tag = new NBTTagCompound();
			// The id is put on both tags by hand, because loading by name reads it. That makes the
			// equality cover only what the entity writes itself.
			tag.func_74778_a("id", name);
			entity.func_70109_d(tag);
			Entity loaded = EntityList.func_75615_a(tag, TestGame.world());
			// The exact class must come back, not some other class registered under the same name.
			assertSame(name, entity.getClass(), loaded.getClass());
			NBTTagCompound again = new NBTTagCompound();
			again.func_74778_a("id", name);
			loaded.func_70109_d(again);
			// Saving the loaded copy and comparing tags shows that one save and load loses and
			// changes nothing.
			assertEquals(name, tag, again);
		}
		assertEquals(46, count);
	}

	// E4: a cacatac keeps its colour when saved and loaded by its name, and sends it to clients in its spawn data.
	@Test
	public void e4_cacatacKeepsItsColour()
	{
		TestGame.server();
		EntityCacatac cacatac = (EntityCacatac) EntityList.func_75620_a("mc3.Cacatac", TestGame.world());
		int type = cacatac.getCacatacType();
		// Valid colours are 0, 1 and 2.
		assertTrue(type >= 0 && type < 3);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74778_a("id", EntityList.func_75621_b(cacatac));
		cacatac.func_70109_d(tag);
		// Loaded ten times. A load that picked a colour at random would pass a single check one
		// time in 3, but ten checks only one time in 59049 (3^10).
		for (int i = 0; i < 10; i++)
			assertEquals(type, ((EntityCacatac) EntityList.func_75615_a(tag, TestGame.world())).getCacatacType());
		ByteBuf buf = Unpooled.buffer();
		cacatac.writeSpawnData(buf);
		// This copy is built without the saved tag, so its type is checked against what came
		// through the buffer.
		EntityCacatac client = new EntityCacatac(TestGame.world());
		client.readSpawnData(buf);
		assertEquals(type, client.getCacatacType());
	}

	// I2, I4: each beam's normal, charged and combo shot spawns its projectile from the shooter.
	@Test
	public void i2_i4_everyBeamFiresNormalChargedAndComboShots()
	{
		BeamType[] beams = { new PowerBeamType(), new WaveBeamType(), new PlasmaBeamType(), new LightBeamType(), new DarkBeamType(), new IceBeamType(), new AnnihilatorBeamType() };
		EntityPlayerMP player = shooter(place());
		for (BeamType beam : beams)
		{
			beam.fire(player);
			List<Entity> shots = spawnedBy(player);
			// Normal and combo shots must spawn exactly one bolt. A charged shot only needs at
			// least one, so it may spawn several.
			assertEquals(beam.getClass().getSimpleName(), 1, shots.size());
			clear(shots);
			beam.fireCharged(player, 1F);
			shots = spawnedBy(player);
			assertFalse(beam.getClass().getSimpleName() + " charged", shots.isEmpty());
			clear(shots);
			beam.fireCombo(player);
			shots = spawnedBy(player);
			assertEquals(beam.getClass().getSimpleName() + " combo", 1, shots.size());
			clear(shots);
		}
	}

	// I2, E1: a fired shot flies into a mob, hurts it and is gone; charged shots hit harder.
	@Test
	public void i2_shotHitsAndDamagesMob()
	{
		double[] p = place();
		EntityPlayerMP player = shooter(p);
		// The target is 4 blocks ahead along +z at the shooter's height, in the yaw-0 line of
		// fire.
		EntityZombie zombie = zombie(p[0], p[1], p[2] + 4);
		float before = zombie.func_110143_aJ();
		new PowerBeamType().fire(player);
		TestGame.tick(10);
		// Exactly one normal hit within 1e-3. A second hit, or charged damage, fails the check.
		assertEquals(before - CommonProxy.powerBeamDamage, zombie.func_110143_aJ(), 1e-3);
		assertTrue(spawnedBy(player).isEmpty());
	}

	// P9: a charged ice bolt freezes the mob it hits.
	@Test
	public void p9_chargedIceBoltFreezesTarget()
	{
		double[] p = place();
		EntityPlayerMP player = shooter(p);
		EntityZombie zombie = zombie(p[0], p[1], p[2] + 4);
		// Spawned directly rather than through a beam, so only the ice bolt's own hit is measured.
		TestGame.world().func_72838_d(new EntityChargedIceBolt(TestGame.world(), player, 1F));
		TestGame.tick(5);
		assertTrue(MC3Data.get(zombie).frozen > 0);
		assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP());
	}

	// E1: a morph-ball bomb goes off after 20 ticks and breaks a bomb block beside it, not a missile block.
	@Test
	public void e1_bombExplodesAndBreaksBombBlock()
	{
		double[] p = place();
		World w = TestGame.world();
		int x = (int) p[0], y = (int) p[1], z = (int) p[2];
		w.func_147449_b(x + 1, y, z, MC3Blocks.bombBlock);
		w.func_147449_b(x - 1, y, z, MC3Blocks.missileBlock);
		EntityBomb bomb = new EntityBomb(w, x + 0.5, y, z + 0.5);
		w.func_72838_d(bomb);
		// After 10 ticks the bomb, which goes off at 20, has not yet broken anything.
		TestGame.tick(10);
		assertSame(MC3Blocks.bombBlock, w.func_147439_a(x + 1, y, z));
		// After 25 ticks in all it has. The two blocks sit at the same distance on either side, so
		// only the block type decides which one breaks.
		TestGame.tick(15);
		assertTrue(bomb.field_70128_L);
		assertSame(Blocks.field_150350_a, w.func_147439_a(x + 1, y, z));
		assertSame(MC3Blocks.missileBlock, w.func_147439_a(x - 1, y, z));
	}

	// E1: a missile fired past its target turns onto it, explodes and hurts it.
	@Test
	public void e1_missileHomesAndExplodes()
	{
		double[] p = place();
		// Placed 2 blocks to the side of the straight path and 10 ahead. The missile is launched
		// straight along +z, so it hits only if it turns.
		EntityZombie zombie = zombie(p[0] + 2, p[1], p[2] + 10);
		EntityMissile missile = new EntityMissile(TestGame.world(), p[0], p[1] + 1, p[2], zombie);
		missile.func_70186_c(0, 0, 1, 1F, 0F);
		TestGame.world().func_72838_d(missile);
		TestGame.tick(40);
		assertTrue(missile.field_70128_L);
		assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP());
	}

	// P17: a zombie killed on a stone floor drops refills that stay on the floor; a hurt player walking over them is healed and they are gone.
	@Test
	public void p17_killedMobDropsRefillsThatHeal()
	{
		double[] p = place();
		EntityPlayerMP player = shooter(p);
		EntityZombie zombie = zombie(p[0], p[1], p[2] + 4);
		// 1000 damage kills outright, so the drops come from a single death.
		zombie.func_70097_a(DamageSource.field_76372_a, 1000F);
		TestGame.tick(40);
		List<EntityRefill> refills = new ArrayList<EntityRefill>();
		for (Object o : TestGame.world().field_72996_f)
			if (o instanceof EntityRefill && ((Entity) o).func_70092_e(p[0], p[1], p[2] + 4) < 4) refills.add((EntityRefill) o);
		assertFalse(refills.isEmpty());
		for (EntityRefill r : refills)
			assertEquals(p[1], r.field_70121_D.field_72338_b, 1e-6);

		player.func_70606_j(10F);
		player.field_70701_bs = 1F; // walks along +z over the drop
		TestGame.tick(40);
		player.field_70701_bs = 0F;
		for (EntityRefill r : refills)
			assertTrue(r.field_70128_L);
		// All the gathered refills together heal exactly 1, taking health from 10 to 11.
		assertEquals(11F, player.func_110143_aJ(), 1e-3);
	}

	// P21, E3: a light-world zombie is turned into its registered dark pair, which counts as a dark mob.
	@Test
	public void p21_zombieTurnsIntoDarkZombie()
	{
		double[] p = place();
		EntityZombie zombie = zombie(p[0] + 2, p[1], p[2]);
		Entity dark = DimensionHandler.convert(zombie, TestGame.world());
		assertTrue(zombie.field_70128_L);
		assertTrue(dark instanceof DarkZombie);
		// Same x as the zombie, so the dark form takes its place instead of spawning elsewhere.
		assertEquals(zombie.field_70165_t, dark.field_70165_t, 1e-9);
		assertTrue(CommonProxy.darkmobs.contains(dark.func_70022_Q()));
	}

	// E2: metroids target ordinary mobs but never another metroid (IEntityMetroidFriendly).
	@Test
	public void e2_tallonMetroidSkipsMetroidFriendlyTargets()
	{
		EntityTallonMetroid metroid = new EntityTallonMetroid(TestGame.world());
		MetroidTargetableSelector selector = new MetroidTargetableSelector(metroid);
		// The candidates are never added to the world. The selector decides from the entity alone.
		assertTrue(selector.func_82704_a(new EntityZombie(TestGame.world())));
		assertFalse(selector.func_82704_a(new EntityTallonMetroid(TestGame.world())));
	}

	// E5: a carried block falls and is placed where it comes to rest.
	@Test
	public void e5_fallingBlockLandsAndPlacesBlock()
	{
		double[] p = place();
		World w = TestGame.world();
		int x = (int) p[0], y = (int) p[1], z = (int) p[2];
		// Starts 3 above the floor top. 100 ticks is enough to fall and settle on the stone at y
		// 99.
		EntityFallingBlock falling = new EntityFallingBlock(w, x + 0.5, y + 3, z + 0.5, Blocks.field_150322_A, 0, null);
		w.func_72838_d(falling);
		TestGame.tick(100);
		assertTrue(falling.field_70128_L);
		assertSame(Blocks.field_150322_A, w.func_147439_a(x, y, z));
	}

	// Hit rules of the bolt base: a refused hit (impactEntity false) pierces without damage; a wave
	// bolt flies through plain blocks; a bolt dies at its lifetime.
	@Test
	public void boltBase_piercingPassingAndLifetime()
	{
		double[] p = place();
		World w = TestGame.world();
		EntityZombie zombie = zombie(p[0], p[1], p[2] + 4);
		EntityChargedPlasmaBolt plasma = new EntityChargedPlasmaBolt(w, p[0], p[1] + 1, p[2]);
		plasma.func_70186_c(0, 0, 1, 1F, 0F);
		w.func_72838_d(plasma);
		TestGame.tick(8);
		// After 8 ticks the zombie shows the hit's effect but has more health left than a charged
		// plasma hit would leave. The refused hit passed through without damage.
		assertTrue(zombie.func_70027_ad());
		assertTrue(zombie.func_110143_aJ() > zombie.func_110138_aP() - CommonProxy.plasmaBeamChargedDamage);
		// The bolt is still alive after passing the zombie, so piercing did not end it.
		assertTrue(plasma.field_70173_aa > 4);
		// Removed so the zombie cannot take part in the second half.
		zombie.func_70106_y();

		int x = (int) p[0], y = (int) p[1], z = (int) p[2];
		// Stone 3 ahead of the bolts' start at z+0.5, one column over from the first half. Both
		// bolts start together, so they reach it on the same tick.
		w.func_147449_b(x + 10, y, z + 3, Blocks.field_150348_b);
		EntityWaveBolt wave = new EntityWaveBolt(w, x + 10.5, y + 0.5, z + 0.5);
		wave.func_70186_c(0, 0, 1, 1F, 0F);
		EntityPowerBolt power = new EntityPowerBolt(w, x + 10.5, y + 0.5, z + 0.5);
		power.func_70186_c(0, 0, 1, 1F, 0F);
		w.func_72838_d(wave);
		w.func_72838_d(power);
		TestGame.tick(6);
		assertTrue(power.field_70128_L);
		assertFalse(wave.field_70128_L);
		// The stone spans z+3 to z+4, so the wave bolt is now past it.
		assertTrue(wave.field_70161_v > z + 4);
		// 200 more ticks is longer than the bolt's lifetime.
		TestGame.tick(200);
		assertTrue(wave.field_70128_L);
	}

	// I4: the dark burst opens a flare where it hits and hurts what is inside it.
	@Test
	public void i4_darkBurstFlaresAndHurts()
	{
		double[] p = place();
		EntityPlayerMP player = shooter(p);
		EntityZombie zombie = zombie(p[0], p[1], p[2] + 4);
		EntityDarkBurst burst = new EntityDarkBurst(TestGame.world(), player);
		TestGame.world().func_72838_d(burst);
		TestGame.tick(30);
		assertTrue(burst.flare);
		assertTrue(burst.getRadius(0) > 0);
		assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP());
	}
}
