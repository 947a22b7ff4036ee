/*
 * Drives the mod's blocks inside the running game reached through TestGame. Each test builds a
 * small setup in the shared world, runs ticks or posts Forge events and network messages, and then
 * checks blocks, tile fields, drops and player state. All tests share one world and one player.
 * Each therefore takes its own column from x() and puts back what it changes on the player
 * (position, creative flag, held item, dimension, extra entities), some of it in finally blocks.
 * floor runs once before any test, and waits for random ticks use loops that are capped and stop
 * as soon as the state changes.
 */
package cylatec;

import static org.junit.Assert.*;

import cylatec.api.data.DamageType;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;
import cylatec.tileentity.ContainerEnergyTester;
import cylatec.tileentity.TileEntityDarkBeacon;
import cylatec.tileentity.TileEntityDoor;
import cylatec.tileentity.TileEntityEnergyTester;
import cylatec.tileentity.TileEntityEntityTester;
import cylatec.tileentity.TileEntityGenerator;
import cylatec.tileentity.TileEntityImitation;
import cylatec.tileentity.TileEntityLightAura;
import cylatec.tileentity.TileEntityMiningLaser;
import cylatec.tileentity.TileEntityMultiblock;
import cylatec.tileentity.transport.TileEntityItemPipe;

import cylatec.client.gui.GuiEntityTester;
import cylatec.networking.MetroidEntityTesterPacket;
import cylatec.networking.MetroidEntityTesterSetPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerBeacon;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.client.C17PacketCustomPayload;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fluids.FluidRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs B1-B17, P12, P15 (shared/jobs.md) of the mod's blocks, through the booted mod.
 */
public class BlocksJobsTest
{
	/**
	 * x() adds 20 before returning, so the columns run 1020, 1040 and so on. Builds that spread
	 * along x, such as b2's zombies at x to x + 6 or b11's row at x to x + 3, stay inside their
	 * own column.
	 */
	private static int next = 1000;

	/** A fresh column far from other tests. */
	private static int x()
	{
		return next += 20;
	}

	private static World w()
	{
		return TestGame.world();
	}

	/** Ground under the player: the stand-in world generates none, and the long runs of ticks would drop him into the void. */
	@BeforeClass
	public static void floor()
	{
		// A 5x5 stone patch is laid one block below the player's feet, centred on the block column
		// he stands in.
		EntityPlayerMP p = TestGame.player();
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				w().func_147449_b(MathHelper.func_76128_c(p.field_70165_t) + x, MathHelper.func_76128_c(p.field_70163_u) - 1, MathHelper.func_76128_c(p.field_70161_v) + z, Blocks.field_150348_b);
	}

	@Test
	public void b1DarkTallGrassNeedsDarkGrassAndDarkRedstoneOreLights()
	{
		int x = x();
		w().func_147449_b(x, 60, 0, MC3Blocks.darkgrass);
		w().func_147449_b(x, 61, 0, MC3Blocks.darktallgrass);
		assertSame(MC3Blocks.darktallgrass, w().func_147439_a(x, 61, 0));
		// No tick runs between this change and the check, so the tall grass has to go within the
		// set call itself.
		w().func_147449_b(x, 60, 0, MC3Blocks.darkdirt);
		assertSame(Blocks.field_150350_a, w().func_147439_a(x, 61, 0));

		w().func_147449_b(x, 70, 0, MC3Blocks.darkRedstoneOre);
		// Called with the player, this swaps the ore for its lit form, as the next assertion
		// checks.
		MC3Blocks.darkRedstoneOre.func_149699_a(w(), x, 70, 0, TestGame.player());
		assertSame(MC3Blocks.darkRedstoneOreLit, w().func_147439_a(x, 70, 0));
		// a random tick puts it out: about 1400 world ticks on average
		for (int i = 0; i < 30000 && w().func_147439_a(x, 70, 0) == MC3Blocks.darkRedstoneOreLit; i++) TestGame.tick(1);
		// The 30000 cap is about twenty times the quoted mean. If it is reached the ore is still
		// lit, and this assertion fails rather than the run hanging.
		assertSame(MC3Blocks.darkRedstoneOre, w().func_147439_a(x, 70, 0));
	}

	@Test
	public void b2PhazonAndDarkWaterHurtWhatStandsInThem()
	{
		int x = x();
		// each zombie stands on the first block, in the second
		Block[][] spots = {{MC3Blocks.redphazon, Blocks.field_150350_a}, {MC3Blocks.phazon, Blocks.field_150350_a},
				{Blocks.field_150348_b, MC3Fluids.waterDark}, {Blocks.field_150348_b, MC3Fluids.phazonLiquid}};
		// The pools sit at x, x + 2, x + 4 and x + 6, with a block between each pair, so each
		// zombie meets only its own pair.
		EntityZombie[] zombies = new EntityZombie[spots.length];
		for (int i = 0; i < spots.length; i++)
		{
			w().func_147449_b(x + 2 * i, 59, 0, spots[i][0]);
			w().func_147449_b(x + 2 * i, 60, 0, spots[i][1]);
			zombies[i] = new EntityZombie(w());
			// Centred on the block at y 60, so the zombie stands on layer 59 and inside layer 60.
			zombies[i].func_70107_b(x + 2 * i + 0.5D, 60D, 0.5D);
			w().func_72838_d(zombies[i]);
		}
		TestGame.tick(2);
		for (int i = 0; i < spots.length; i++)
		{
			// A zombie whose health is below its maximum has been hurt; the failure message names
			// the failing pair of blocks.
			assertTrue(spots[i][0] + " " + spots[i][1], zombies[i].func_110143_aJ() < zombies[i].func_110138_aP());
			// Each zombie is taken away so that none lingers in the shared world.
			zombies[i].func_70106_y();
		}
	}

	@Test
	public void b3p15FluidsBlocksAndBuckets()
	{
		// The registered fluid must point back to this exact block object, not only to some block
		// of that name.
		assertSame(MC3Fluids.waterDark, FluidRegistry.getFluid("darkwater").getBlock());
		assertSame(MC3Fluids.phazonLiquid, FluidRegistry.getFluid("purephazon").getBlock());
		// P15: a dark water source fills a dark water bucket; liquid phazon can't be scooped (empty bucket back, stays)
		int x = x();
		w().func_147449_b(x, 60, 0, MC3Fluids.waterDark);
		w().func_147449_b(x, 61, 0, MC3Fluids.phazonLiquid);
		// The handler puts the filled bucket into the event's result. An untouched event keeps a
		// null result, which is what the last check relies on.
		assertSame(MC3Fluids.darkWaterBucket, fill(x, 60).result.func_77973_b());
		assertSame(Blocks.field_150350_a, w().func_147439_a(x, 60, 0));
		// Phazon gives back an empty bucket, the same item fill() offers, and the block stays in
		// place.
		assertSame(Items.field_151133_ar, fill(x, 61).result.func_77973_b());
		assertSame(MC3Fluids.phazonLiquid, w().func_147439_a(x, 61, 0));
		// flowing dark water (meta > 0) is left to others
		w().func_147465_d(x, 60, 0, MC3Fluids.waterDark, 1, 3);
		assertNull(fill(x, 60).result);
	}

	private static FillBucketEvent fill(int x, int y)
	{
		// A one-bucket stack aimed at block (x, y, 0). Forge's bus posts synchronously, so every
		// handler has run when post returns.
		FillBucketEvent event = new FillBucketEvent(TestGame.player(), new ItemStack(Items.field_151133_ar), w(), new MovingObjectPosition(x, y, 0, 1));
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	@Test
	public void b1b3EveryBlockOfMC3BlocksAndMC3FluidsIsRegistered() throws Exception
	{
		// Every public field typed Block or a subtype in the two classes must have a registry
		// name. A null name fails, with the field name as the message.
		for (Class<?> c : new Class<?>[] {MC3Blocks.class, MC3Fluids.class})
			for (java.lang.reflect.Field f : c.getFields())
				if (Block.class.isAssignableFrom(f.getType()))
					assertNotNull(f.getName(), Block.field_149771_c.func_148750_c(f.get(null)));
	}

	@Test
	public void b4DarkPortalOpensOnDarkAndCarriesToDarkAether()
	{
		EntityPlayerMP p = TestGame.player();
		// The position is saved so that the end of the test can put the player back in the
		// overworld where floor() laid stone.
		double px = p.field_70165_t, py = p.field_70163_u, pz = p.field_70161_v;
		TestGame.server().func_71203_ab().transferPlayerToDimension(p, CommonProxy.aetherdim,
				new cylatec.dimensions.AetherTeleporter(TestGame.server().func_71218_a(CommonProxy.aetherdim)));
		World aether = TestGame.server().func_71218_a(CommonProxy.aetherdim);
		assertEquals(CommonProxy.aetherdim, aether.field_73011_w.field_76574_g);
		int x = x();
		aether.func_147449_b(x, 60, 0, MC3Blocks.darkportal);
		((cylatec.blocks.DarkPortal) MC3Blocks.darkportal).damaged(aether, x, 60, 0, DamageType.LIGHT, p);
		assertNotNull(MC3Blocks.darkportal.func_149668_a(aether, x, 60, 0));
		((cylatec.blocks.DarkPortal) MC3Blocks.darkportal).damaged(aether, x, 60, 0, DamageType.DARK, p);
		assertNull(MC3Blocks.darkportal.func_149668_a(aether, x, 60, 0));
		// the player walks into the open portal
		aether.func_147449_b(x - 1, 59, 0, Blocks.field_150348_b);
		aether.func_147449_b(x, 59, 0, Blocks.field_150348_b);
		// The player's state is reset and he is placed at x - 0.31 on the stone laid at y 59. His
		// 0.3 half-width box then ends 0.01 short of the portal block, and forward input 1 walks
		// him in.
		p.field_71088_bW = 0;
		p.field_70159_w = p.field_70181_x = p.field_70179_y = 0D;
		p.func_70012_b(x - 0.31D, 60D, 0.5D, -90F, 0F);
		p.field_70701_bs = 1F;
		// At most ten ticks; the loop ends as soon as his dimension changes.
		for (int i = 0; i < 10 && p.field_71093_bK == CommonProxy.aetherdim; i++) TestGame.tick(1);
		p.field_70701_bs = 0F;
		assertEquals(CommonProxy.darkaetherdim, p.field_71093_bK);
		// Back to dimension 0 and the saved position, so later tests find the player where they
		// expect him.
		TestGame.server().func_71203_ab().transferPlayerToDimension(p, 0, new cylatec.dimensions.AetherTeleporter(TestGame.server().func_71218_a(0)));
		p.func_70107_b(px, py, pz);
	}

	@Test
	public void b5LightCrystalGrowsOnCrystalBaseWithAura()
	{
		int x = x();
		w().func_147449_b(x, 60, 0, MC3Blocks.crystalbase);
		// eight random ticks grow it: about 11000 world ticks on average
		for (int i = 0; i < 50000 && w().func_147439_a(x, 61, 0) != MC3Blocks.lightCrystalCrystal; i++) TestGame.tick(1);
		assertSame(MC3Blocks.lightCrystalCrystal, w().func_147439_a(x, 61, 0));
		// The aura is read from the crystal grown at y 61, the block above the base.
		TileEntityLightAura aura = (TileEntityLightAura) w().func_147438_o(x, 61, 0);
		TestGame.tick(40);
		// After 40 more ticks, size has reached the first entry of SIZES and size2 is still 0.
		assertEquals(TileEntityLightAura.SIZES[0], aura.size, 1e-4);
		assertEquals(0F, aura.size2, 1e-4);
		// P12 (second half): the block under a grown base can't be broken
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(x, 59, 0, w(), Blocks.field_150348_b, 0, TestGame.player());
		MinecraftForge.EVENT_BUS.post(event);
		assertTrue(event.isCanceled());
	}

	@Test
	public void b6p12ShieldedDoorOpensOnlyOnItsWeaponAndLockKeepsOwner()
	{
		int x = x();
		EntityPlayerMP p = TestGame.player();
		// A second server player, built directly and never spawned into the world. Only its
		// identity and the objects on it are used.
		EntityPlayerMP other = new EntityPlayerMP(TestGame.server(), (WorldServer) w(), "DoorThief");
		// Two stacked door blocks join into one door. Both tiles are kept so the test can check
		// that they act together.
		w().func_147465_d(x, 60, 0, MC3Blocks.door, 0, 3);
		w().func_147465_d(x, 61, 0, MC3Blocks.door, 0, 3);
		TileEntityDoor door = (TileEntityDoor) w().func_147438_o(x, 60, 0);
		TileEntityDoor upper = (TileEntityDoor) w().func_147438_o(x, 61, 0);
		assertTrue(MC3Items.doorshield.func_77648_a(new ItemStack(MC3Items.doorshield, 1, 4), p, w(), x, 60, 0, 4, 0.5F, 0.5F, 0.5F)); // missile
		((cylatec.blocks.Door) MC3Blocks.door).damaged(w(), x, 60, 0, DamageType.ICE, null);
		assertFalse(door.open);
		assertNotNull(MC3Blocks.door.func_149668_a(w(), x, 60, 0));
		((cylatec.blocks.Door) MC3Blocks.door).damaged(w(), x, 60, 0, DamageType.MISSILE, null);
		assertTrue(door.open && upper.open);
		assertNull(MC3Blocks.door.func_149668_a(w(), x, 60, 0));
		// OPEN_TICKS + 1 ticks is one past the open time, so the door must have shut by itself.
		TestGame.tick(TileEntityDoor.OPEN_TICKS + 1);
		assertFalse(door.open);

		// P12: the lock, set on one block, holds for the whole door: another player neither unlocks it, nor changes its shield, nor breaks it
		ItemStack lock = new ItemStack(MC3Items.doorlock);
		assertTrue(MC3Items.doorlock.func_77648_a(lock, p, w(), x, 60, 0, 4, 0.5F, 0.5F, 0.5F));
		// The other player's use still returns true; the checks after it show nothing changed for
		// him.
		assertTrue(MC3Items.doorlock.func_77648_a(lock, other, w(), x, 61, 0, 4, 0.5F, 0.5F, 0.5F));
		MC3Items.doorshield.func_77648_a(new ItemStack(MC3Items.doorshield, 1, 5), other, w(), x, 61, 0, 4, 0.5F, 0.5F, 0.5F);
		assertEquals(0, upper.mode);
		// a block added later is joined unlocked; breaking it would break the whole door
		w().func_147465_d(x, 62, 0, MC3Blocks.door, 0, 3);
		// A false return means his break was refused; the next two lines check that both the new
		// top and the old bottom still stand.
		assertFalse(other.field_71134_c.func_73084_b(x, 62, 0));
		assertSame(MC3Blocks.door, w().func_147439_a(x, 62, 0));
		assertSame(MC3Blocks.door, w().func_147439_a(x, 60, 0));
		// its owner breaks the whole door and gets all its blocks
		assertTrue(p.field_71134_c.func_73084_b(x, 62, 0));
		assertSame(Blocks.field_150350_a, w().func_147439_a(x, 60, 0));
		// drops counts door items around (x, 61) and takes them away; 3 means one for each block
		// from y 60 to y 62.
		assertEquals(3, drops(x, 61, MC3Blocks.door));
	}

	@Test
	public void b6DoorOpensWholeOnExplosionAndOnRedstoneAndDropsNothing()
	{
		int x = x();
		// Three stacked blocks form one door. Checking lower and top, its two ends, shows the
		// whole door moved.
		for (int y = 60; y <= 62; y++) w().func_147465_d(x, y, 0, MC3Blocks.door, 0, 3);
		TileEntityDoor lower = (TileEntityDoor) w().func_147438_o(x, 60, 0), top = (TileEntityDoor) w().func_147438_o(x, 62, 0);
		// a redstone block beside the lowest block opens the whole door; taking it away closes it
		w().func_147449_b(x - 1, 60, 0, Blocks.field_150451_bX);
		assertTrue(lower.open && top.open);
		w().func_147468_f(x - 1, 60, 0);
		assertFalse(lower.open || top.open);
		// the world's explosion opens it and leaves it standing, with no door dropped
		w().func_72876_a(null, x + 1.5D, 61.5D, 0.5D, 4.0F, true);
		assertTrue(lower.open && top.open);
		assertSame(MC3Blocks.door, w().func_147439_a(x, 61, 0));
		assertEquals(0, drops(x, 61, MC3Blocks.door));
	}

	@Test
	public void b6ParallelDoorsLockAndOpenApart()
	{
		int x = x();
		EntityPlayerMP p = TestGame.player();
		EntityPlayerMP other = new EntityPlayerMP(TestGame.server(), (WorldServer) w(), "DoorNeighbour");
		// two 2x2 doors of meta 0 (y-z plane), side by side at x and x + 1
		for (int d = 0; d <= 1; d++)
			for (int y = 60; y <= 61; y++)
				for (int z = 0; z <= 1; z++) w().func_147465_d(x + d, y, z, MC3Blocks.door, 0, 3);
		// Each door is read at its far top corner, (x, 61, 1) and (x + 1, 61, 1), the point
		// farthest from the redstone at (x - 1, 60, 0). An open first door therefore shows it
		// opened whole.
		TileEntityDoor first = (TileEntityDoor) w().func_147438_o(x, 61, 1), second = (TileEntityDoor) w().func_147438_o(x + 1, 61, 1);
		// a redstone block beside the first opens all of it and not the second
		w().func_147449_b(x - 1, 60, 0, Blocks.field_150451_bX);
		assertTrue(first.open);
		assertFalse(second.open);
		// The redstone is cleared before the lock is used, as in the test above, so the first door
		// is shut again.
		w().func_147468_f(x - 1, 60, 0);
		// the first door's lock leaves the second free: another player breaks it whole, the first stands
		assertTrue(MC3Items.doorlock.func_77648_a(new ItemStack(MC3Items.doorlock), p, w(), x, 60, 0, 4, 0.5F, 0.5F, 0.5F));
		assertTrue(first.locked);
		assertFalse(second.locked);
		// The other player breaks one block of the unlocked second door, and the check after it
		// shows its far corner gone too.
		assertTrue(other.field_71134_c.func_73084_b(x + 1, 60, 0));
		assertSame(Blocks.field_150350_a, w().func_147439_a(x + 1, 61, 1));
		assertSame(MC3Blocks.door, w().func_147439_a(x, 61, 1));
		assertFalse(other.field_71134_c.func_73084_b(x, 61, 1));
	}

	/** How many items of the block lie around x, y, 0 (they are taken away). */
	private static int drops(int x, int y, Block block)
	{
		int n = 0;
		// The box spans x - 3 to x + 4, y - 3 to y + 4 and z -3 to 4, a 7x7x7 region around (x, y,
		// 0).
		for (Object o : w().func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(x - 3, y - 3, -3, x + 4, y + 4, 4)))
		{
			EntityItem item = (EntityItem) o;
			// Stack sizes are summed, so a single item holding 3 counts as 3. Items of any other
			// block add nothing.
			if (Block.func_149634_a(item.func_92059_d().func_77973_b()) == block) n += item.func_92059_d().field_77994_a;
			// Every item found is taken away, matching or not, so a later call in the same test
			// counts only new drops.
			item.func_70106_y();
		}
		return n;
	}

	@Test
	public void b7ImitationTakesTheLookAndCollisionOfTheBlockItemUsed()
	{
		int x = x();
		EntityPlayerMP p = TestGame.player();
		w().func_147449_b(x, 60, 0, MC3Blocks.nonxray);
		// The nonxray block is placed only to check that it has no collision box.
		assertNull(MC3Blocks.nonxray.func_149668_a(w(), x, 60, 0));
		w().func_147449_b(x, 61, 0, MC3Blocks.xray);
		ItemStack stone = new ItemStack(Blocks.field_150348_b, 2);
		// The stack goes straight into the selected hotbar slot, so the activation sees it as the
		// held item.
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = stone;
		// Filling from a stack of 2 stone uses one of them.
		assertTrue(MC3Blocks.xray.func_149727_a(w(), x, 61, 0, p, 1, 0.5F, 1F, 0.5F));
		assertEquals(1, stone.field_77994_a);
		TileEntityImitation tile = (TileEntityImitation) w().func_147438_o(x, 61, 0);
		assertSame(Blocks.field_150348_b, tile.getBlock());
		AxisAlignedBB box = MC3Blocks.xray.func_149668_a(w(), x, 61, 0);
		// A box 1.0 high: the full cube taken from the stone.
		assertEquals(1.0D, box.field_72337_e - box.field_72338_b, 1e-6);
		// the player breaking it gets the imitated block's drop, and the imitation stays, empty
		assertTrue(p.field_71134_c.func_73084_b(x, 61, 0));
		assertSame(MC3Blocks.xray, w().func_147439_a(x, 61, 0));
		assertSame(Blocks.field_150350_a, tile.getBlock());
		assertEquals(1, drops(x, 61, Blocks.field_150348_b));
		// No xray item drops, because the imitation block stays where it is.
		assertEquals(0, drops(x, 61, MC3Blocks.xray));
		// filled with a slab it collides like the slab, not as its own cube
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = new ItemStack(MC3Blocks.oldsandstoneslab);
		assertTrue(MC3Blocks.xray.func_149727_a(w(), x, 61, 0, p, 1, 0.5F, 1F, 0.5F));
		box = MC3Blocks.xray.func_149668_a(w(), x, 61, 0);
		assertEquals(0.5D, box.field_72337_e - box.field_72338_b, 1e-6);
		// The slot is emptied so that no slab is left in the player's hand for later tests.
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = null;
	}

	@Test
	public void b7ImitationFillsOnlyFromBlocksFreeInCreativeAndBreaksEmptyIntoItself()
	{
		int x = x();
		EntityPlayerMP p = TestGame.player();
		w().func_147449_b(x, 61, 0, MC3Blocks.xray);
		TileEntityImitation tile = (TileEntityImitation) w().func_147438_o(x, 61, 0);
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = new ItemStack(Items.field_151044_h);
		// The first item held is refused: activation returns false and the tile stays air.
		assertFalse(MC3Blocks.xray.func_149727_a(w(), x, 61, 0, p, 1, 0.5F, 1F, 0.5F));
		assertSame(Blocks.field_150350_a, tile.getBlock());
		boolean creative = p.field_71075_bZ.field_75098_d;
		// Creative is forced on and restored in finally, so a failed assertion can't leave the
		// shared player in creative or holding stone.
		p.field_71075_bZ.field_75098_d = true;
		try
		{
			ItemStack stone = new ItemStack(Blocks.field_150348_b, 1);
			p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = stone;
			assertTrue(MC3Blocks.xray.func_149727_a(w(), x, 61, 0, p, 1, 0.5F, 1F, 0.5F));
			// In creative the single stone is not used up, so the stack size stays 1.
			assertEquals(1, stone.field_77994_a);
			// in creative, breaking empties it with no drop
			assertTrue(p.field_71134_c.func_73084_b(x, 61, 0));
			assertSame(Blocks.field_150350_a, tile.getBlock());
			assertEquals(0, drops(x, 61, Blocks.field_150348_b));
		}
		finally
		{
			p.field_71075_bZ.field_75098_d = creative;
			p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = null;
		}
		// an empty one breaks and drops itself
		assertTrue(p.field_71134_c.func_73084_b(x, 61, 0));
		assertSame(Blocks.field_150350_a, w().func_147439_a(x, 61, 0));
		assertEquals(1, drops(x, 61, MC3Blocks.xray));
	}

	@Test
	public void b8WeaponBlockBreaksOnlyOnItsWeaponInGroups()
	{
		int x = x();
		// Two missile blocks of meta 1, stacked. The hit on the lower one alone clears both, so
		// they break as a group.
		w().func_147465_d(x, 60, 0, MC3Blocks.missileBlock, 1, 3);
		w().func_147465_d(x, 61, 0, MC3Blocks.missileBlock, 1, 3);
		cylatec.api.block.IBlockDamageable block = (cylatec.api.block.IBlockDamageable) MC3Blocks.missileBlock;
		// A BOMB hit leaves a missile block standing.
		block.damaged(w(), x, 60, 0, DamageType.BOMB, null);
		assertSame(MC3Blocks.missileBlock, w().func_147439_a(x, 60, 0));
		block.damaged(w(), x, 60, 0, DamageType.MISSILE, null);
		assertSame(Blocks.field_150350_a, w().func_147439_a(x, 60, 0));
		assertSame(Blocks.field_150350_a, w().func_147439_a(x, 61, 0));
	}

	@Test
	public void b9EnergyTesterStoresGivesComparatorAndOpensGui1()
	{
		int x = x();
		w().func_147449_b(x, 60, 0, MC3Blocks.energytester);
		TileEntityEnergyTester tile = (TileEntityEnergyTester) w().func_147438_o(x, 60, 0);
		assertEquals(0, MC3Blocks.energytester.func_149736_g(w(), x, 60, 0, 0));
		// 300 pushes of 200, each with the last argument false, store 300 × 200 = 60000.
		for (int i = 0; i < 300; i++) tile.receiveEnergy(ForgeDirection.UP, 200, false);
		assertEquals(60000, tile.getEnergy());
		// At 60000 the comparator reads 9, where it read 0 with no energy.
		assertEquals(9, MC3Blocks.energytester.func_149736_g(w(), x, 60, 0, 0));
		// GUI id 1 is asked for on the server side, which must give the tester's container.
		Object gui = cpw.mods.fml.common.network.NetworkRegistry.INSTANCE.getRemoteGuiContainer(Main.instance, 1, TestGame.player(), w(), x, 60, 0);
		assertTrue(gui instanceof ContainerEnergyTester);
	}

	@Test
	public void b10GeneratorBurnsFuelIntoRf()
	{
		int x = x();
		w().func_147449_b(x, 60, 0, MC3Blocks.generator);
		TileEntityGenerator tile = (TileEntityGenerator) w().func_147438_o(x, 60, 0);
		// Fuel goes into slot 0. Four ticks later the energy is above zero and the block's meta
		// has become 1.
		tile.func_70299_a(0, new ItemStack(Items.field_151044_h));
		TestGame.tick(4);
		assertTrue(tile.getEnergy() > 0);
		assertEquals(1, w().func_72805_g(x, 60, 0));
	}

	@Test
	public void b11EnergyFlushSwallowsRfAndPipesCarryIt()
	{
		int x = x();
		w().func_147449_b(x, 60, 0, MC3Blocks.energyflush);
		cofh.api.energy.IEnergyReceiver tile = (cofh.api.energy.IEnergyReceiver) w().func_147438_o(x, 60, 0);
		// The flush accepts all 500 offered and still reports 0 stored.
		assertEquals(500, tile.receiveEnergy(ForgeDirection.UP, 500, false));
		assertEquals(0, tile.getEnergyStored(ForgeDirection.UP));

		// a full energy tester, two pipes, an empty tester: the RF goes along the pipes, which keep none
		w().func_147449_b(x, 70, 0, MC3Blocks.energytester);
		w().func_147449_b(x + 1, 70, 0, MC3Blocks.energyPipe);
		w().func_147449_b(x + 2, 70, 0, MC3Blocks.energyPipe);
		w().func_147449_b(x + 3, 70, 0, MC3Blocks.energytester);
		TileEntityEnergyTester full = (TileEntityEnergyTester) w().func_147438_o(x, 70, 0);
		// Ten pushes of 200 give the first tester 2000.
		for (int i = 0; i < 10; i++) full.receiveEnergy(ForgeDirection.UP, 200, false);
		TestGame.tick(5);
		int got = ((TileEntityEnergyTester) w().func_147438_o(x + 3, 70, 0)).getEnergy();
		assertTrue(got > 0);
		// After five ticks the two testers together still hold 2000. Some energy has crossed the
		// two pipes, and none stayed in them or was lost.
		assertEquals(2000, full.getEnergy() + got);
	}

	@Test
	public void b12EntityTesterSetByItsScreenSignalsPlayersInItsArea()
	{
		int x = x();
		EntityPlayerMP p = TestGame.player();
		double px = p.field_70165_t, py = p.field_70163_u, pz = p.field_70161_v;
		w().func_147465_d(x, 100, 0, MC3Blocks.entityTester, 2, 3); // continuous
		// The player is put on top of the block; his saved position is restored at the end.
		p.func_70107_b(x + 0.5D, 101D, 0.5D);
		// only creative players get its screen
		boolean creative = p.field_71075_bZ.field_75098_d;
		p.field_71075_bZ.field_75098_d = false;
		assertFalse(MC3Blocks.entityTester.func_149727_a(w(), x, 100, 0, p, 1, 0.5F, 1F, 0.5F));
		p.field_71075_bZ.field_75098_d = true;
		assertTrue(MC3Blocks.entityTester.func_149727_a(w(), x, 100, 0, p, 1, 0.5F, 1F, 0.5F));
		// Creative is put back straight away, so only the two activation calls saw the changed
		// mode.
		p.field_71075_bZ.field_75098_d = creative;

		// the screen, holding a box around the block with "Player" enabled, sends its settings to the server
		TileEntityEntityTester setup = new TileEntityEntityTester();
		setup.field_145851_c = x;
		setup.field_145848_d = 100;
		setup.x = -2; setup.y = 0; setup.z = -2;
		setup.x2r = 3; setup.y2h = 4; setup.z2 = 3;
		setup.enabled.add("Player");
		ByteBuf buf = Unpooled.buffer();
		// The settings take the screen's own path: written to a buffer as its packet, read back by
		// GuiEntityTester, then sent as the set packet. Afterwards the tile in the world must hold
		// them.
		new MetroidEntityTesterPacket(setup).toBytes(buf);
		Main.network.sendToServer(new MetroidEntityTesterSetPacket(new GuiEntityTester(buf)));
		TileEntityEntityTester tile = (TileEntityEntityTester) w().func_147438_o(x, 100, 0);
		assertEquals("[Player]", tile.enabled.toString());
		// 4 goes in and must come back as 4.0 after the round trip through the buffer.
		assertEquals(4D, tile.y2h, 0D);

		// powered by a redstone block, it checks each tick: comparator signal 1 while the player stands in the box, 0 once he leaves
		w().func_147449_b(x, 99, 0, Blocks.field_150451_bX);
		p.func_70107_b(x + 0.5D, 101D, 0.5D);
		TestGame.tick(1);
		assertEquals(1, MC3Blocks.entityTester.func_149736_g(w(), x, 100, 0, 0));
		// Ten blocks east takes him outside the box set above.
		p.func_70107_b(x + 10.5D, 101D, 0.5D);
		TestGame.tick(1);
		assertEquals(0, MC3Blocks.entityTester.func_149736_g(w(), x, 100, 0, 0));
		p.func_70107_b(px, py, pz);
	}

	@Test
	public void p12LockedDoorKnowsItsOwnerAfterHeRejoins()
	{
		int x = x();
		EntityPlayerMP p = TestGame.player();
		w().func_147449_b(x, 60, 0, MC3Blocks.door);
		TileEntityDoor door = (TileEntityDoor) w().func_147438_o(x, 60, 0);
		ItemStack lock = new ItemStack(MC3Items.doorlock);
		assertTrue(lock.func_77973_b().func_77648_a(lock, p, w(), x, 60, 0, 1, 0.5F, 1F, 0.5F));
		assertTrue(door.locked);
		// the owner comes back as a new player entity of the same profile, and unlocks it
		EntityPlayerMP again = new EntityPlayerMP(TestGame.server(), (WorldServer) w(), p.func_70005_c_());
		// The return value isn't checked; only the door ending up unlocked matters.
		lock.func_77973_b().func_77648_a(lock, again, w(), x, 60, 0, 1, 0.5F, 1F, 0.5F);
		assertFalse(door.locked);
	}

	@Test
	public void b13MiningLaserMinesBelowWithEnergy()
	{
		int x = x();
		// Stone ten blocks below the laser, at y 50, is the block it should mine.
		w().func_147449_b(x, 50, 0, Blocks.field_150348_b);
		w().func_147449_b(x, 60, 0, MC3Blocks.miningLaser);
		// Placing the laser also puts a miningLaserBlock above it at y 61, whose tile points back
		// to (x, 60, 0).
		assertSame(MC3Blocks.miningLaserBlock, w().func_147439_a(x, 61, 0));
		assertArrayEquals(new int[] {x, 60, 0}, ((TileEntityMultiblock) w().func_147438_o(x, 61, 0)).getParentCoords());
		TileEntityMiningLaser laser = (TileEntityMiningLaser) w().func_147438_o(x, 60, 0);
		// One mining period with no energy must leave the stone in place.
		TestGame.tick(TileEntityMiningLaser.MINE_TICKS + 1);
		assertSame(Blocks.field_150348_b, w().func_147439_a(x, 50, 0));
		// Two pushes of 200 let the next period mine the stone.
		laser.receiveEnergy(ForgeDirection.UP, 200, false);
		laser.receiveEnergy(ForgeDirection.UP, 200, false);
		TestGame.tick(TileEntityMiningLaser.MINE_TICKS + 1);
		assertSame(Blocks.field_150350_a, w().func_147439_a(x, 50, 0));
		// a player breaking the head removes the whole laser, with one drop
		TestGame.player().field_71134_c.func_73084_b(x, 61, 0);
		assertSame(Blocks.field_150350_a, w().func_147439_a(x, 60, 0));
		assertSame(Blocks.field_150350_a, w().func_147439_a(x, 61, 0));
		int drops = 0;
		// Drops are found by scanning every loaded entity for items exactly at x + 0.5, and
		// exactly one laser item must turn up.
		for (Object o : w().field_72996_f)
			if (o instanceof EntityItem && ((EntityItem) o).field_70165_t == x + 0.5D && Block.func_149634_a(((EntityItem) o).func_92059_d().func_77973_b()) == MC3Blocks.miningLaser) drops++;
		assertEquals(1, drops);
	}

	@Test
	public void b14ItemPipeCarriesStackIntoChest()
	{
		int x = x();
		w().func_147449_b(x, 60, 0, MC3Blocks.itemPipe);
		w().func_147449_b(x + 1, 60, 0, MC3Blocks.itemPipe);
		w().func_147455_a(x + 2, 60, 0, new TileEntityChest());
		TileEntityItemPipe pipe = (TileEntityItemPipe) w().func_147438_o(x, 60, 0);
		TestGame.tick(1);
		// Five items go into the first pipe from WEST. Fifty ticks later all five must sit in the
		// chest's slot 0.
		pipe.injectItem(new ItemStack(Items.field_151044_h, 5), true, ForgeDirection.WEST, null);
		TestGame.tick(50);
		ItemStack got = ((TileEntityChest) w().func_147438_o(x + 2, 60, 0)).func_70301_a(0);
		assertNotNull(got);
		assertEquals(5, got.field_77994_a);
	}

	@Test
	public void b15SpiderRailNeedsSupport()
	{
		int x = x();
		w().func_147449_b(x, 60, 0, Blocks.field_150348_b);
		w().func_147449_b(x, 61, 0, MC3Blocks.spiderRail);
		assertSame(MC3Blocks.spiderRail, w().func_147439_a(x, 61, 0));
		// The rail goes within this same call, with no tick run in between.
		w().func_147468_f(x, 60, 0);
		assertSame(Blocks.field_150350_a, w().func_147439_a(x, 61, 0));
	}

	@Test
	public void b16InvisibleLightSource()
	{
		int x = x();
		w().func_147449_b(x, 60, 0, MC3Blocks.lightSource);
		// Light 15, and the next line checks it has no collision box.
		assertEquals(15, MC3Blocks.lightSource.getLightValue(w(), x, 60, 0));
		assertNull(MC3Blocks.lightSource.func_149668_a(w(), x, 60, 0));
	}

	@Test
	public void b17DarkBeaconGivesTheEffectChosenInItsScreenAndPaid()
	{
		int x = x();
		// A separate player with its own NetHandlerPlayServer over a NetworkManager(false), so the
		// beacon can open a container for him and choose() has p.field_71135_a to deliver to.
		EntityPlayerMP p = new EntityPlayerMP(TestGame.server(), (WorldServer) w(), "BeaconUser");
		new NetHandlerPlayServer(TestGame.server(), new NetworkManager(false), p);
		// A 3x3 layer of dark blocks at y 59 under the beacon at (x, 60, 0) makes a one-level
		// pyramid, so after 80 ticks the beacon reports 1.
		for (int i = -1; i <= 1; i++)
			for (int j = -1; j <= 1; j++) w().func_147449_b(x + i, 59, j, MC3Blocks.darkblock);
		w().func_147449_b(x, 60, 0, MC3Blocks.darkBeacon);
		// Stone at (x, 60, 3) is the floor for the player at (x + 0.5, 61, 3.5), three blocks from
		// the beacon.
		w().func_147449_b(x, 60, 3, Blocks.field_150348_b);
		p.func_70107_b(x + 0.5D, 61D, 3.5D);
		// He is added to the world here and removed in finally, so later tests don't meet him.
		w().func_72838_d(p);
		try
		{
			TestGame.tick(80);
			TileEntityDarkBeacon beacon = (TileEntityDarkBeacon) w().func_147438_o(x, 60, 0);
			assertEquals(1, beacon.func_145998_l());
			assertTrue(MC3Blocks.darkBeacon.func_149727_a(w(), x, 60, 0, p, 1, 0.5F, 1F, 0.5F));
			// The activation opened a ContainerBeacon as his open container, and its slot 0 takes
			// the payment.
			ContainerBeacon container = (ContainerBeacon) p.field_71070_bA;
			Slot payment = container.func_75139_a(0);
			// unpaid, the choice is refused
			choose(p, Potion.field_76424_c.field_76415_H);
			assertEquals(0, beacon.func_146007_j());
			// the payment slot takes a beacon payment, not any item; paid, the choice holds and uses the payment up
			assertFalse(payment.func_75214_a(new ItemStack(Blocks.field_150348_b)));
			assertTrue(payment.func_75214_a(new ItemStack(MC3Items.chozoCompound)));
			payment.func_75215_d(new ItemStack(MC3Items.chozoCompound));
			choose(p, Potion.field_76424_c.field_76415_H);
			assertNull(payment.func_75211_c());
			TestGame.tick(80);
			// 80 more ticks let the beacon apply the chosen effect to the player three blocks
			// away.
			assertTrue(p.func_70644_a(Potion.field_76424_c));
			// with a base block missing the pyramid no longer counts
			w().func_147449_b(x + 1, 59, 1, Blocks.field_150348_b);
			TestGame.tick(80);
			// One corner block swapped for stone drops the level from 1 to 0.
			assertEquals(0, beacon.func_145998_l());
		}
		finally
		{
			w().func_72973_f(p);
		}
	}

	/** The beacon screen's choice message from the player's client: the primary effect, no secondary. */
	private static void choose(EntityPlayerMP p, int primary)
	{
		// Two big-endian ints, the primary and then 0. Only the written bytes are copied out of
		// the backing array, which can be longer.
		ByteBuf data = Unpooled.buffer().writeInt(primary).writeInt(0);
		// The packet is handed straight to p's handler by its own method, on this thread, with no
		// network in between.
		new C17PacketCustomPayload("MC|Beacon", java.util.Arrays.copyOf(data.array(), data.writerIndex())).func_148833_a(p.field_71135_a);
	}
}
