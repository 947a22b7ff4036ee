package cylatec;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidGalaxyRegistry;
import cylatec.api.MetroidPlanet;
import cylatec.client.gui.GuiShip;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.init.MC3Items;
import cylatec.networking.MetroidPlanetTravelPacket;
import cylatec.planets.milkyway.Earth;
import cylatec.planets.milkyway.Jupiter;
import cylatec.planets.milkyway.MilkyWay;
import cylatec.planets.milkyway.Sun;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.Teleporter;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Jobs of the ship area (shared/jobs.md): SP1, I13 (ship); C3 (ship map part) is in CompatJobsTest.
 */
public class ShipJobsTest
{

	/**
	 * Never reset, so each place() call in the whole run gets its own column 40 blocks east of the
	 * last; ships left by earlier calls or tests can't match a later lookup.
	 */
	private static int spot;
	private double x, y, z;
	private boolean creative;

	/**
	 * Saves the position and creative flag so home() can put them back after a test changes them.
	 */
	@Before
	public void keep()
	{
		EntityPlayerMP player = TestGame.player();
		x = player.field_70165_t;
		y = player.field_70163_u;
		z = player.field_70161_v;
		creative = player.field_71075_bZ.field_75098_d;
	}

	/** Leaves the player on foot where it was, in the overworld, and takes the ships away. */
	@After
	public void home()
	{
		EntityPlayerMP player = TestGame.player();
		player.func_70078_a(null);
		// The dimension changes before the position is restored, so the saved coordinates apply in
		// the overworld, not in the world the test left the player in.
		if (player.field_71093_bK != 0)
			TestGame.server().func_71203_ab().transferPlayerToDimension(player, 0, new Teleporter((WorldServer) TestGame.world()));
		player.func_70107_b(x, y, z);
		player.field_71075_bZ.field_75098_d = creative;
		// Every world is searched because tests leave ships and dropped ship items in the aether
		// too, and later lookups scan the entity lists for their own.
		for (WorldServer world : TestGame.server().field_71305_c)
			for (Object o : world.field_72996_f)
				if (o instanceof EntityMetroidShip || o instanceof EntityItem && ((EntityItem) o).func_92059_d().func_77973_b() == MC3Items.ship)
					((Entity) o).func_70106_y();
		// One server tick lets the worlds act on the removals before the next test starts.
		TestGame.tick(1);
	}

	/** The fixture's player, on foot in the aether (a dimension other than Earth's). */
	private static EntityPlayerMP inAether()
	{
		EntityPlayerMP player = TestGame.player();
		player.func_70078_a(null);
		if (player.field_71093_bK != CommonProxy.aetherdim)
		{
			WorldServer aether = TestGame.server().func_71218_a(CommonProxy.aetherdim);
			// The world's own id must equal aetherdim, so a mismatch fails here and not in a later
			// assertion.
			assertEquals(CommonProxy.aetherdim, aether.field_73011_w.field_76574_g);
			TestGame.server().func_71203_ab().transferPlayerToDimension(player, CommonProxy.aetherdim, new Teleporter(aether));
		}
		return player;
	}

	/** Uses the stack on a fresh stone block and returns the ship it placed, or null. */
	private static EntityMetroidShip place(ItemStack stack, EntityPlayerMP player)
	{
		World world = player.field_70170_p;
		// Example: the third call of the run (spot 2) puts the stone at x 1080 and expects the
		// ship centred at 1080.5.
		int x = 1000 + 40 * spot++;
		// Fresh stone at y 64 gives the same ground whatever the terrain there.
		world.func_147449_b(x, 64, 0, Blocks.field_150348_b);
		// Face 1 with hit point (0.5, 1.0, 0.5) is a click on the centre of the block's top.
		assertTrue(stack.func_77973_b().func_77648_a(stack, player, world, x, 64, 0, 1, 0.5F, 1.0F, 0.5F));
		// Only a live ship centred on this block counts; null when placing made none.
		for (Object o : world.field_72996_f)
			if (o instanceof EntityMetroidShip && ((Entity) o).field_70165_t == x + 0.5D && !((Entity) o).field_70128_L)
				return (EntityMetroidShip) o;
		return null;
	}

	/**
	 * Places an untagged ship, which belongs to the placing player, and mounts it; fails the test
	 * unless the player ends up riding it.
	 */
	private static EntityMetroidShip rideOwnShip(EntityPlayerMP player)
	{
		EntityMetroidShip ship = place(new ItemStack(MC3Items.ship), player);
		assertTrue(ship.func_130002_c(player));
		assertSame(ship, player.field_70154_o);
		return ship;
	}

	/**
	 * Reflection reaches GUI methods the test can't call directly; an exception thrown by the
	 * method arrives wrapped.
	 */
	private static void invoke(GuiShip gui, String name, Class<?>[] types, Object... args) throws Exception
	{
		Method m = GuiShip.class.getDeclaredMethod(name, types);
		m.setAccessible(true);
		m.invoke(gui, args);
	}

	/**
	 * Coordinates are cut to whole pixels; the third argument 0 is the mouse button.
	 */
	private static void click(GuiShip gui, double x, double y) throws Exception
	{
		invoke(gui, "func_73864_a", new Class<?>[] { int.class, int.class, int.class }, (int) x, (int) y, 0);
	}

	/**
	 * Linear search by type; null when no registered planet is of that type.
	 */
	private static MetroidPlanet planet(Class<? extends MetroidPlanet> type)
	{
		for (int i = 0; i < MetroidGalaxy.registeredPlanets(); i++)
			if (type.isInstance(MetroidGalaxy.getPlanet(i)))
				return MetroidGalaxy.getPlanet(i);
		return null;
	}

	private static void ticks(GuiShip gui, int n)
	{
		for (int i = 0; i < n; i++)
			gui.func_73876_c();
	}

	@Test
	public void sp1_galaxyRegistryHoldsTheMilkyWayWithItsElevenBodies()
	{
		// Boots the game, which fills the registries read below.
		TestGame.server();
		assertEquals(1, MetroidGalaxyRegistry.registeredElements());
		assertTrue(MetroidGalaxyRegistry.getElement(0) instanceof MilkyWay);
		assertEquals(11, MetroidGalaxy.registeredPlanets());
		assertTrue(MetroidGalaxy.hasPlanet(ShipGuiElements.earth));
		assertTrue(ShipGuiElements.earth.canBeVisted());
		assertEquals(0, ShipGuiElements.earth.dimension);
		assertFalse(planet(Sun.class).canBeVisted());
		assertFalse(planet(Jupiter.class).canBeVisted());
	}

	/** SP1: place the ship, ride it, open its map, zoom into the galaxy, pick Earth: player and ship land in dimension 0. */
	@Test
	public void sp1_shipMapTravelsToEarthWithTheShip() throws Exception
	{
		EntityPlayerMP player = inAether();
		EntityMetroidShip ship = rideOwnShip(player);

		GuiShip gui = new GuiShip(null);
		// Code in the try can change this static field, so it is saved and set back in finally for
		// the tests that follow.
		Field current = Minecraft.class.getDeclaredField("theMinecraft");
		current.setAccessible(true);
		Object before = current.get(null);
		try
		{
			// A 100 by 100 screen: fractions turn into pixels by multiplying by 100, so (0.5,
			// 0.55) is (50, 55).
			gui.func_146280_a(new Minecraft(), 100, 100);
			// the galaxy list: the milky way's icon, then zoom into it (10 ticks)
			double rot = ShipGuiElements.earth.rot;
			click(gui, 100 * 0.5, 100 * 0.55);
			ticks(gui, 10);
			// the galaxy ticks its planets: Earth has moved on its orbit
			assertEquals(rot + 10 * Earth.rpt, ShipGuiElements.earth.rot, 1e-12);
			MetroidPlanet earth = ShipGuiElements.earth;
			// Centre of Earth's icon at zoom level 0: its start plus half its size, scaled to the
			// 100-pixel screen.
			click(gui, 100 * (earth.startx(0) + earth.size(0) / 2), 100 * (earth.starty(0) + earth.size(0) / 2));
			ticks(gui, 10);
			// fully zoomed on Earth, which fills the lower right quarter: click it to travel
			click(gui, 75, 75);
		}
		finally
		{
			current.set(null, before);
		}

		// Travel replaces the ship: the old one is dead and the player rides a new one of his own
		// in the overworld.
		assertEquals(0, player.field_71093_bK);
		assertSame(TestGame.world(), player.field_70170_p);
		assertTrue(ship.field_70128_L);
		Entity arrived = player.field_70154_o;
		assertTrue(arrived instanceof EntityMetroidShip);
		assertSame(TestGame.world(), arrived.field_70170_p);
		assertTrue(TestGame.world().field_72996_f.contains(arrived));
		assertTrue(((EntityMetroidShip) arrived).belongsToPlayer(player));
	}

	/** SP1: the rider steers the ship, which carries him along over world ticks. */
	@Test
	public void sp1_shipCarriesItsRider()
	{
		EntityPlayerMP player = inAether();
		EntityMetroidShip ship = rideOwnShip(player);
		double x0 = ship.field_70165_t, z0 = ship.field_70161_v;
		// Forward input is held for 10 ticks and reset before the checks so it can't carry into
		// later ticks.
		player.field_70701_bs = 1F;
		TestGame.tick(10);
		player.field_70701_bs = 0F;
		// More than 5 blocks in 10 ticks, so above 0.5 blocks per tick on average.
		assertTrue(Math.hypot(ship.field_70165_t - x0, ship.field_70161_v - z0) > 5D);
		// The rider stays 3.5 blocks from the ship's centre horizontally, at the ship's height
		// plus both offsets.
		assertEquals(3.5D, Math.hypot(player.field_70165_t - ship.field_70165_t, player.field_70161_v - ship.field_70161_v), 1e-6);
		assertEquals(ship.field_70163_u + ship.func_70042_X() + player.func_70033_W(), player.field_70163_u, 1e-6);
	}

	/** SP1 rules: a body that can't be visited, a ship of someone else, no ship, the planet the player is on. */
	@Test
	public void sp1_travelIsRefused()
	{
		EntityPlayerMP player = inAether();
		EntityMetroidShip ship = rideOwnShip(player);
		// Each send is checked straight after, so the packet must be handled before sendToServer
		// returns. Jupiter can't be visited.
		Main.network.sendToServer(new MetroidPlanetTravelPacket(null, planet(Jupiter.class)));
		assertEquals(CommonProxy.aetherdim, player.field_71093_bK);
		assertSame(ship, player.field_70154_o);

		ItemStack other = new ItemStack(MC3Items.ship);
		NBTTagCompound tag = new NBTTagCompound();
		// Owner 1/2 forms a UUID that isn't the player's; such a ship can be mounted but not
		// flown.
		tag.func_74772_a("ownerMost", 1L);
		tag.func_74772_a("ownerLeast", 2L);
		other.func_77982_d(tag);
		EntityMetroidShip foreign = place(other, player);
		assertTrue(foreign.func_130002_c(player));
		Main.network.sendToServer(new MetroidPlanetTravelPacket(null, ShipGuiElements.earth));
		assertEquals(CommonProxy.aetherdim, player.field_71093_bK);
		assertFalse(foreign.field_70128_L);

		// On foot, travel is refused as well.
		player.func_70078_a(null);
		Main.network.sendToServer(new MetroidPlanetTravelPacket(null, ShipGuiElements.earth));
		assertEquals(CommonProxy.aetherdim, player.field_71093_bK);

		// on Earth already, riding one's own ship
		TestGame.server().func_71203_ab().transferPlayerToDimension(player, 0, new Teleporter((WorldServer) TestGame.world()));
		// Travelling to the planet already under the player keeps both the ship and the ride.
		EntityMetroidShip home = rideOwnShip(player);
		Main.network.sendToServer(new MetroidPlanetTravelPacket(null, ShipGuiElements.earth));
		assertSame(home, player.field_70154_o);
		assertFalse(home.field_70128_L);
	}

	/** I13 (ship): the item places a ship owned by the player; the owner breaking it drops an item that keeps the owner. */
	@Test
	public void i13_shipItemPlacesAndKeepsItsOwner()
	{
		EntityPlayerMP player = inAether();
		// Not creative, so placing must use up the stack.
		player.field_71075_bZ.field_75098_d = false;
		ItemStack stack = new ItemStack(MC3Items.ship);
		EntityMetroidShip ship = place(stack, player);
		assertNotNull(ship);
		assertEquals(0, stack.field_77994_a);
		assertTrue(ship.belongsToPlayer(player));

		assertTrue(ship.func_70097_a(new EntityDamageSource("player", player), 1.0F));
		assertTrue(ship.field_70128_L);
		ItemStack dropped = null;
		// The last ship item found is taken; home() cleared those left by earlier tests.
		for (Object o : player.field_70170_p.field_72996_f)
			if (o instanceof EntityItem && ((EntityItem) o).func_92059_d().func_77973_b() == MC3Items.ship)
				dropped = ((EntityItem) o).func_92059_d();
		assertNotNull(dropped);

		// the dropped item keeps the owner, whoever places it; a foreign tag gives a foreign ship
		EntityMetroidShip again = place(dropped, player);
		assertTrue(again.belongsToPlayer(player));
		ItemStack foreign = new ItemStack(MC3Items.ship);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74772_a("ownerMost", 3L);
		tag.func_74772_a("ownerLeast", 4L);
		foreign.func_77982_d(tag);
		EntityMetroidShip theirs = place(foreign, player);
		assertFalse(theirs.belongsToPlayer(player));
		// The owner is the UUID's text form, here 00000000-0000-0003-0000-000000000004.
		assertEquals(new UUID(3L, 4L).toString(), theirs.getOwner());
	}

	/** I13 (ship): no ship where it doesn't fit; the stack is kept. */
	@Test
	public void i13_shipNeedsRoom()
	{
		EntityPlayerMP player = inAether();
		player.field_71075_bZ.field_75098_d = false;
		World world = player.field_70170_p;
		// Far from place()'s columns (1000 + 40n), so no ship from another call sits here.
		int x = 5000;
		world.func_147449_b(x, 64, 0, Blocks.field_150348_b);
		// Stone two blocks east and two up blocks the room the ship needs, so placing must fail.
		world.func_147449_b(x + 2, 66, 1, Blocks.field_150348_b);
		ItemStack stack = new ItemStack(MC3Items.ship);
		assertFalse(stack.func_77973_b().func_77648_a(stack, player, world, x, 64, 0, 1, 0.5F, 1.0F, 0.5F));
		// A refused placement leaves the stack at 1.
		assertEquals(1, stack.field_77994_a);
		for (Object o : world.field_72996_f)
			assertFalse(o instanceof EntityMetroidShip && ((Entity) o).field_70165_t == x + 0.5D);
	}
}
