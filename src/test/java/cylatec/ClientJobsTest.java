package cylatec;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cylatec.api.item.IItemUpgradable;
import cylatec.client.ClientProxy;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.MetroidClientTickHandler;
import cylatec.client.audio.MovingSoundBeamCharge;
import cylatec.client.audio.MovingSoundVisor;
import cylatec.client.audio.StaticSound;
import cylatec.client.gui.GUIServerButton;
import cylatec.client.gui.GuiCredits;
import cylatec.client.gui.GuiLogBook;
import cylatec.client.gui.GuiMetroidOptions;
import cylatec.client.renderers.block.RenderSpiderRail;
import cylatec.client.renderers.item.BeamRenderer;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.bomb.EntityBomb;
import cylatec.entity.projectile.bomb.EntityPowerBomb;
import cylatec.entity.projectile.power.EntityPowerBolt;
import cylatec.entity.projectile.power.EntityChargedPowerBolt;
import cylatec.entity.projectile.power.EntitySuperMissile;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.items.Beam;
import cylatec.tileentity.TileEntityDoor;
import cylatec.utils.ClientUtil;
import extendedshaders.api.ShaderRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.config.Configuration;

/**
 * Client jobs (CL1-CL11, P1's sound, I3, I15's client half, K2's screen) and the key inputs of P2, P3, I2, E1 and SP1,
 * through the mod booted with the client side.
 */
public class ClientJobsTest
{

	/**
	 * Code pressed and released as the fire key throughout; release() lets it go after every test.
	 */
	private static final int USE_KEY = -99;

	/**
	 * Runs after every test because all tests share one booted game: held keys, the combo
	 * cooldown, an open screen, equipment and the unlocked entry would otherwise carry into the
	 * next test.
	 */
	@After
	public void release()
	{
		KeyBinding.func_74510_a(USE_KEY, false);
		// The combo test holds this key down rather than tapping it, so it has to be let go here
		// too.
		KeyBinding.func_74510_a(Keyboard.KEY_F, false);
		// Ticks with the keys up while the beam is still held, so the releases are handled before
		// the equipment goes.
		ClientGame.tick(2);
		MetroidClientTickHandler.cooldown = 0; // a combo's cooldown doesn't carry into the next test
		ClientGame.mc().func_147108_a(null);
		// Slots 0 to 4 on both sides: the hand from holdBeam and the four pieces from wearSuit.
		for (EntityPlayer p : new EntityPlayer[] {ClientGame.player(), ClientGame.serverPlayer()})
			for (int i = 0; i <= 4; i++) p.func_70062_b(i, null);
		// Without the suit, morph ends; the log entry that wearing the suit unlocked is locked again.
		MC3DataPlayer.get(ClientGame.serverPlayer()).setEntry("inventory.suits.power", false);
		// One more tick so the server sees the emptied slots.
		ClientGame.tick(1);
	}

	/** Puts the same beam (with the upgrades) in both the client's and the server's hand. */
	private static void holdBeam(String... upgrades)
	{
		for (EntityPlayer p : new EntityPlayer[] {ClientGame.player(), ClientGame.serverPlayer()})
		{
			// A new stack for each side, so the client and the server never hold the same stack
			// object.
			ItemStack stack = new ItemStack(MC3Items.beam);
			for (String u : upgrades) MC3Items.beam.applyUpgrade(stack, u);
			p.func_70062_b(0, stack);
		}
	}

	/** Puts a power suit on both players, every piece with the upgrades. */
	private static void wearSuit(String... upgrades)
	{
		// Boots first, so suit[i] lands in slot i + 1: boots 1, leggings 2, chestplate 3, helmet
		// 4.
		Item[] suit = {MC3Items.powerSuitBoots, MC3Items.powerSuitLeggings, MC3Items.powerSuitChestplate, MC3Items.powerSuitHelmet};
		for (EntityPlayer p : new EntityPlayer[] {ClientGame.player(), ClientGame.serverPlayer()})
			for (int i = 0; i < 4; i++)
			{
				ItemStack piece = new ItemStack(suit[i]);
				// Each suit item has to implement IItemUpgradable, or this cast throws.
				for (String u : upgrades) ((IItemUpgradable) suit[i]).applyUpgrade(piece, u);
				p.func_70062_b(i + 1, piece);
			}
	}

	/** Presses the morph key; the server switches morph, then its next tick keeps or ends it. */
	private static boolean morph()
	{
		// Two ticks: one for the press to reach the server, one for its next check of the suit.
		KeyBinding.func_74507_a(Keyboard.KEY_C);
		ClientGame.tick(2);
		return MC3DataPlayer.get(ClientGame.serverPlayer()).morph;
	}

	/** Presses the jump key for a tick: whether the client's player went up faster than before (a jump). */
	private static boolean jumped()
	{
		// Compares vertical speed across one tick with the key down; the extra tick after release
		// keeps the press out of the next call.
		double before = ClientGame.player().field_70181_x;
		KeyBinding.func_74510_a(Keyboard.KEY_SPACE, true);
		ClientGame.tick(1);
		KeyBinding.func_74510_a(Keyboard.KEY_SPACE, false);
		boolean up = ClientGame.player().field_70181_x > before;
		ClientGame.tick(1);
		return up;
	}

	private static void land()
	{
		// Gives the player up to 40 ticks to come down, then fails instead of looping forever.
		for (int i = 0; i < 40 && !ClientGame.player().field_70122_E; i++) ClientGame.tick(1);
		assertTrue(ClientGame.player().field_70122_E);
	}

	private static int count(Class<? extends Entity> type)
	{
		int n = 0;
		// Counts in the server's world, where the fired entities are spawned.
		for (Object o : ClientGame.serverPlayer().field_70170_p.field_72996_f) if (type.isInstance(o)) n++;
		return n;
	}

	private static List<ISound> played()
	{
		return ClientGame.mc().func_147118_V().played;
	}

	private static Object call(Object target, Class<?> owner, String name, Class<?>[] types, Object... args) throws Exception
	{
		// getDeclaredMethod finds only methods declared on owner itself, so owner must be the
		// declaring class, not a subclass.
		Method m = owner.getDeclaredMethod(name, types);
		m.setAccessible(true);
		return m.invoke(target, args);
	}

	@SuppressWarnings("unchecked")
	private static List<GuiButton> buttons(GuiScreen screen) throws Exception
	{
		// Looked up on GuiScreen itself, so this works for any screen subclass.
		Field f = GuiScreen.class.getDeclaredField("field_146292_n");
		f.setAccessible(true);
		return (List<GuiButton>) f.get(screen);
	}

	private static GuiButton button(GuiScreen screen, int id) throws Exception
	{
		for (GuiButton b : buttons(screen)) if (b.field_146127_k == id) return b;
		// null when no button has the id; click then throws a NullPointerException.
		return null;
	}

	private static void click(GuiScreen screen, GuiButton b) throws Exception
	{
		// Offset by one from the button's position so the point falls inside it, and the screen's
		// own hit test picks the button.
		call(screen, GuiScreen.class, "func_73864_a", new Class<?>[] {int.class, int.class, int.class}, b.field_146128_h + 1, b.field_146129_i + 1, 0);
	}

	// S1 (client side) + CL1/CL3/CL4/CL5: the client proxy loads, writes its config and registers its renderers.
	@Test
	public void clientProxyRegistersRenderers_CL1_CL3_CL4_CL5()
	{
		ClientGame.server();
		assertTrue(Main.proxy instanceof ClientProxy);
		assertTrue(new File("target/test-run-client/config/" + "mc3_client.cfg").isFile());
		// CL4: the spider rail's render type names the registered handler, and asking again keeps the id.
		int id = MC3Blocks.spiderRail.func_149645_b();
		assertTrue(RenderingRegistry.blockRenderers.get(id) instanceof RenderSpiderRail);
		assertEquals(id, new RenderSpiderRail().getRenderId());
		// The thermal visor draws doors through the renderer bound to the door tile.
		assertSame(ClientProxy.doorRenderer, TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(TileEntityDoor.class));
		// CL3: the arm cannon held in hand.
		assertTrue(MinecraftForgeClient.getItemRenderer(new ItemStack(MC3Items.beam), IItemRenderer.ItemRenderType.EQUIPPED) instanceof BeamRenderer);
		assertNull(MinecraftForgeClient.getItemRenderer(new ItemStack(MC3Items.beam), IItemRenderer.ItemRenderType.INVENTORY));
		assertFalse(RenderingRegistry.entityRenderers.isEmpty());
		// CL1: each visor carries the HUD the event handler draws.
		assertNotNull(ClientProxy.combat.hud);
		assertSame(ClientProxy.combat, MetroidClientEventHandler.visormode);
		// I15 (client half): the server's config sent at login reached the client.
		assertEquals(CommonProxy.radarR, ClientProxy.radarRconf);
	}

	// CL11: a press of the fire key sends MetroidBeamFirePacket and the server fires the power beam.
	@Test
	public void fireKeyFiresBeam_CL11()
	{
		holdBeam();
		int before = count(EntityPowerBolt.class);
		KeyBinding.func_74510_a(USE_KEY, true);
		ClientGame.tick(1);
		assertEquals(before + 1, count(EntityPowerBolt.class));
		// Holding without the charge beam neither charges nor fires again.
		ClientGame.tick(20);
		assertEquals(0, MetroidClientTickHandler.charge);
		assertEquals(before + 1, count(EntityPowerBolt.class));
	}

	// CL11: the beam key asks the server for the next beam the cannon has, skipping those it lacks.
	@Test
	public void beamKeySwitchesToOwnedBeam_CL11()
	{
		holdBeam("icebeam");
		KeyBinding.func_74507_a(Keyboard.KEY_B);
		ClientGame.tick(1);
		assertEquals("icebeam", Beam.getBeamType(ClientGame.serverPlayer().func_70694_bm()).getID());
	}

	// I3 + CL11: holding fire charges (reported to the server), letting go fires the charged shot; full charge + missile key fires the combo.
	@Test
	public void chargeReportedAndFired_I3()
	{
		holdBeam(Beam.CHARGEBEAM, Beam.SUPERMISSILE);
		KeyBinding.func_74510_a(USE_KEY, true);
		ClientGame.tick(31);
		assertEquals(20, MetroidClientTickHandler.charge);
		assertEquals(20, MC3DataPlayer.get(ClientGame.serverPlayer()).charge);
		assertEquals(20, Main.proxy.getCharge(ClientGame.player()));
		// CL6: the charge sound started once the beam began charging.
		boolean chargeSound = false;
		for (ISound s : played()) chargeSound |= s instanceof MovingSoundBeamCharge;
		assertTrue(chargeSound);
		int charged = count(EntityChargedPowerBolt.class);
		KeyBinding.func_74510_a(USE_KEY, false);
		ClientGame.tick(1);
		assertEquals(charged + 1, count(EntityChargedPowerBolt.class));
		assertEquals(0, MC3DataPlayer.get(ClientGame.serverPlayer()).charge);

		// The combo takes missiles from the server's stack.
		Beam.setMaxMissiles(ClientGame.serverPlayer().func_70694_bm(), 5);
		Beam.setMissiles(ClientGame.serverPlayer().func_70694_bm(), 5);
		int missiles = count(EntitySuperMissile.class);
		KeyBinding.func_74510_a(USE_KEY, true);
		ClientGame.tick(52);
		assertEquals(40, MetroidClientTickHandler.charge);
		KeyBinding.func_74510_a(Keyboard.KEY_F, true);
		ClientGame.tick(1);
		assertEquals(missiles + 1, count(EntitySuperMissile.class));
		assertEquals(0, MetroidClientTickHandler.charge);
	}

	// P3 + CL11: the morph key turns the morph ball on only with the full suit upgraded (the server's player
	// shrinks to 0.8) and off again; taking off the boots ends it and gives the size back.
	@Test
	public void morphKeyNeedsFullSuit_P3()
	{
		EntityPlayer sp = ClientGame.serverPlayer();
		wearSuit();
		assertFalse(morph());
		wearSuit("morphball");
		assertTrue(morph());
		assertEquals(0.8f, sp.field_70131_O, 0f);
		assertTrue(MC3DataPlayer.get(ClientGame.player()).morph);
		assertFalse(morph());
		assertEquals(1.8f, sp.field_70131_O, 0f);
		assertTrue(morph());
		// Slot 1 holds the boots; removing them on the server alone ends morph at the next tick.
		sp.func_70062_b(1, null);
		ClientGame.tick(1);
		assertFalse(MC3DataPlayer.get(sp).morph);
		assertEquals(1.8f, sp.field_70131_O, 0f);
	}

	// P2: morphed without the spring ball, the jump key doesn't lift the ball.
	@Test
	public void morphedCannotJumpWithoutSpringBall_P2()
	{
		wearSuit("morphball");
		assertTrue(morph());
		land();
		assertFalse(jumped());
	}

	// I2 + CL11: morphed, the fire key lays a morph-ball bomb and the missile key a power bomb (one fewer); none when none are left.
	@Test
	public void morphedFireLaysBombsAndPowerBombs_I2()
	{
		wearSuit("morphball");
		assertTrue(morph());
		holdBeam(Beam.POWERBOMB);
		ItemStack stack = ClientGame.serverPlayer().func_70694_bm();
		Beam.setMaxPowerBombs(stack, 1);
		Beam.setPowerBombs(stack, 1);
		int bombs = count(EntityBomb.class), power = count(EntityPowerBomb.class);
		KeyBinding.func_74510_a(USE_KEY, true);
		ClientGame.tick(1);
		assertEquals(bombs + 1, count(EntityBomb.class));
		KeyBinding.func_74507_a(Keyboard.KEY_F);
		ClientGame.tick(1);
		assertEquals(power + 1, count(EntityPowerBomb.class));
		assertEquals(0, Beam.getPowerBombs(stack));
		KeyBinding.func_74507_a(Keyboard.KEY_F);
		ClientGame.tick(1);
		assertEquals(power + 1, count(EntityPowerBomb.class));
		// They would go off under the players in later tests.
		for (Object o : ClientGame.serverPlayer().field_70170_p.field_72996_f) if (o instanceof EntityBomb || o instanceof EntityPowerBomb) ((Entity) o).func_70106_y();
	}

	// E1 + CL11: the missile key fires a missile and takes one; none without the missile upgrade or with none left.
	@Test
	public void missileKeyFiresMissile_E1()
	{
		holdBeam();
		ItemStack stack = ClientGame.serverPlayer().func_70694_bm();
		Beam.setMaxMissiles(stack, 1);
		Beam.setMissiles(stack, 1);
		int missiles = count(EntityMissile.class);
		KeyBinding.func_74507_a(Keyboard.KEY_F);
		ClientGame.tick(1);
		assertEquals(missiles, count(EntityMissile.class));
		MC3Items.beam.applyUpgrade(stack, Beam.MISSILE);
		KeyBinding.func_74507_a(Keyboard.KEY_F);
		ClientGame.tick(1);
		assertEquals(missiles + 1, count(EntityMissile.class));
		assertEquals(0, Beam.getMissiles(stack));
		KeyBinding.func_74507_a(Keyboard.KEY_F);
		ClientGame.tick(1);
		assertEquals(missiles + 1, count(EntityMissile.class));
	}

	// P2 (space jump): the jump key in the air jumps again only with the boots' upgrade, up to maxJumps in a row.
	@Test
	public void spaceJumpUpToMaxJumps_P2()
	{
		// Lowered to 2 so the limit is reached in a few calls; set back from CommonProxy at the
		// end.
		ClientProxy.maxJumps = 2;
		wearSuit();
		land();
		assertTrue(jumped());
		// The second call happens in the air, and without the upgrade only the ground jump works.
		assertFalse(jumped());
		wearSuit("spacejump");
		land();
		assertTrue(jumped());
		assertTrue(jumped());
		// A third jump in a row is past maxJumps of 2.
		assertFalse(jumped());
		ClientProxy.maxJumps = CommonProxy.maxJumps;
		// Lands so the next test starts on the ground.
		land();
	}

	// SP1: the rider holding the descent key lowers the ship; without it the ship holds its height.
	@Test
	public void descentKeyLowersShip_SP1()
	{
		EntityPlayer[] players = {ClientGame.player(), ClientGame.serverPlayer()};
		EntityMetroidShip[] ships = new EntityMetroidShip[2];
		for (int i = 0; i < 2; i++)
		{
			// One ship per side, each in its own world: the client's carries the key input, and
			// the server's (ships[1]) is the one checked.
			ships[i] = new EntityMetroidShip(players[i].field_70170_p);
			ships[i].func_70107_b(players[i].field_70165_t, players[i].field_70163_u + 20, players[i].field_70161_v);
			players[i].field_70170_p.func_72838_d(ships[i]);
			players[i].func_70078_a(ships[i]);
		}
		double y = ships[1].field_70163_u;
		ClientGame.tick(3);
		// A 1e-9 tolerance: without the key the ship may not drift at all.
		assertEquals(y, ships[1].field_70163_u, 1e-9);
		KeyBinding.func_74510_a(Keyboard.KEY_X, true);
		ClientGame.tick(3);
		KeyBinding.func_74510_a(Keyboard.KEY_X, false);
		// Three ticks with the key held must lower it by more than half a block.
		assertTrue(ships[1].field_70163_u < y - 0.5);
		for (int i = 0; i < 2; i++)
		{
			players[i].func_70078_a(null);
			ships[i].func_70106_y();
		}
	}

	// CL2 + CL6: the visor key moves to the next visor the helmet has, with its shader and loop sound; no suit helmet, no switch.
	@Test
	public void visorKeySwitchesToOwnedVisor_CL2()
	{
		// Starts from combat, whatever an earlier test left.
		MetroidClientEventHandler.setVisor(ClientProxy.combat);
		KeyBinding.func_74507_a(Keyboard.KEY_V);
		ClientGame.tick(1);
		assertSame(ClientProxy.combat, MetroidClientEventHandler.visormode);

		ItemStack helmet = new ItemStack(MC3Items.powerSuitHelmet);
		((cylatec.api.item.IItemUpgradable) helmet.func_77973_b()).applyUpgrade(helmet, "thermal");
		// Only the client's player gets the helmet, so choosing the visor needs nothing on the
		// server.
		ClientGame.player().func_70062_b(4, helmet);
		KeyBinding.func_74507_a(Keyboard.KEY_V);
		ClientGame.tick(1);
		assertSame(ClientProxy.thermal, MetroidClientEventHandler.visormode);
		assertTrue(ShaderRegistry.shaders.contains(ClientProxy.thermal.shader));
		assertTrue(MovingSoundVisor.sound != null && played().contains(MovingSoundVisor.sound));
		// Next press: no other owned visor than combat.
		KeyBinding.func_74507_a(Keyboard.KEY_V);
		ClientGame.tick(1);
		assertSame(ClientProxy.combat, MetroidClientEventHandler.visormode);
		assertFalse(ShaderRegistry.shaders.contains(ClientProxy.thermal.shader));
	}

	// P1: wearing a suit helmet, the hazard alert plays once when danger rises past 0.8.
	@Test
	public void hazardAlertPlaysOnce_P1()
	{
		EntityPlayer player = ClientGame.player();
		player.func_70062_b(4, new ItemStack(MC3Items.powerSuitHelmet));
		int x = (int) Math.floor(player.field_70165_t), y = (int) Math.floor(player.field_70163_u), z = (int) Math.floor(player.field_70161_v);
		player.field_70170_p.func_147449_b(x + 1, y, z, Blocks.field_150353_l);
		int alerts = 0;
		// Only the client's world is ticked, five times; the alert must sound once across all
		// five, not once a tick.
		for (int i = 0; i < 5; i++) player.field_70170_p.func_72835_b();
		for (ISound s : played()) if (s instanceof StaticSound && s.func_147650_b().toString().equals("mc3:hazard_alert")) alerts++;
		// The block is removed before the assert, so a failure still leaves the world as the other
		// tests expect.
		player.field_70170_p.func_147449_b(x + 1, y, z, Blocks.field_150350_a);
		assertEquals(1, alerts);
	}

	// P11: a change to the server player's data reaches the client's copy of that player through MetroidDataSyncPacket.
	@Test
	public void entityDataSyncedToClient_P11()
	{
		MC3DataPlayer server = MC3DataPlayer.get(ClientGame.serverPlayer()), client = MC3DataPlayer.get(ClientGame.player());
		server.hasShip = true;
		server.darkRes = 50;
		ClientGame.tick(1);
		assertTrue(client.hasShip);
		assertEquals(server.darkRes, client.darkRes);
		// Back to none (the ship offers the command visor to the other tests).
		server.hasShip = false;
		server.darkRes = 0;
		ClientGame.tick(1);
		assertFalse(client.hasShip);
	}

	// CL7: the log book key opens the log book; a category stays locked until an entry under it is found.
	@Test
	public void logBookOpensAndLocksCategories_CL7() throws Exception
	{
		KeyBinding.func_74507_a(Keyboard.KEY_L);
		ClientGame.tick(1);
		assertTrue(ClientGame.mc().field_71462_r instanceof GuiLogBook);
		GuiButton first = button(ClientGame.mc().field_71462_r, 2);
		assertFalse(first.field_146124_l);
		// Unlocked in the client's data only; a new log book is opened so its buttons are built
		// again with the entry.
		MC3DataPlayer.get(ClientGame.player()).setEntry("inventory.suits.power", true);
		ClientGame.mc().func_147108_a(new GuiLogBook());
		first = button(ClientGame.mc().field_71462_r, 2);
		assertTrue(first.field_146124_l);
	}

	// CL7: paging down to the end and back up again reaches the first line (one word a line, 4 lines a page).
	@Test
	public void logBookPagesBackToTop_CL7() throws Exception
	{
		GuiLogBook book = new GuiLogBook();
		ClientGame.mc().func_147108_a(book);
		// A 171 by 98 screen gives the 4-line pages the paging depends on.
		book.func_146280_a(ClientGame.mc(), 171, 98);
		GuiButton up = button(book, 13), down = button(book, 14);
		assertFalse(up.field_146124_l);
		while (down.field_146124_l) click(book, down);
		while (up.field_146124_l) click(book, up);
		Field start = GuiLogBook.class.getDeclaredField("start2");
		start.setAccessible(true);
		assertEquals(0, start.getInt(book));
	}

	// CL8 + I15 (client half): the options screen, reached from the vanilla options, saves the client config and applies it.
	@Test
	public void optionsScreenSavesConfig_CL8() throws Exception
	{
		Minecraft mc = ClientGame.mc();
		mc.func_147108_a(new GuiOptions(null, mc.field_71474_y));
		click(mc.field_71462_r, button(mc.field_71462_r, MetroidClientEventHandler.OPTIONS_BUTTON));
		assertTrue(mc.field_71462_r instanceof GuiMetroidOptions);
		GuiScreen options = mc.field_71462_r;
		boolean before = ClientProxy.renderHUD;
		// 103 flips the HUD option and 200 saves.
		click(options, button(options, 103));
		click(options, button(options, 200));
		assertEquals(!before, ClientProxy.renderHUD);
		// Read back from the file, so the check covers what was written to disk and not only the
		// field.
		Configuration saved = new Configuration(new File("target/test-run-client/config/mc3_client.cfg"));
		saved.load();
		assertEquals(!before, saved.get("HUD", "enabled", true).getBoolean(true));
		// Cancel changes nothing.
		mc.func_147108_a(new GuiMetroidOptions(null, mc.field_71474_y));
		// 201 leaves without saving.
		click(mc.field_71462_r, button(mc.field_71462_r, 201));
		assertEquals(!before, ClientProxy.renderHUD);
	}

	// CL5: with the "models" option on, a worn dark suit piece gives its own model to the game's armour-model call; off, the default.
	@Test
	public void suitModelFollowsModelsOption_CL5() throws Exception
	{
		Minecraft mc = ClientGame.mc();
		ClientGame.player().func_70062_b(3, new ItemStack(MC3Items.darkSuitChestplate));
		ModelBiped standard = new ModelBiped();
		for (int i = 0; i < 2; i++) // flip the option, and back
		{
			mc.func_147108_a(new GuiMetroidOptions(null, mc.field_71474_y));
			click(mc.field_71462_r, button(mc.field_71462_r, 106));
			click(mc.field_71462_r, button(mc.field_71462_r, 200));
			ItemStack worn = ClientGame.player().func_82169_q(2);
			// The expected model follows whatever state the flip left, so the check holds both
			// with the option on and off.
			assertSame(ClientProxy.useModels ? ClientProxy.dark : standard, ForgeHooksClient.getArmorModel(ClientGame.player(), worn, 1, standard));
		}
		ClientGame.player().func_70062_b(3, null);
	}

	// CL9 + K2: /mc3win opens the credits screen; leaving it sends the respawn message.
	@Test
	public void winOpensCreditsAndEscapeRespawns_CL9_K2() throws Exception
	{
		ClientGame.server().func_71187_D().func_71556_a(ClientGame.serverPlayer(), "/mc3win");
		assertTrue(ClientGame.mc().field_71462_r instanceof GuiCredits);
		GuiCredits credits = (GuiCredits) ClientGame.mc().field_71462_r;
		assertEquals(MusicTicker.MusicType.CREDITS, credits.data.music);
		// CL6: while the credits screen is open, its music is the one asked for.
		assertSame(MusicTicker.MusicType.CREDITS, ClientUtil.getMetroidMusic(ClientGame.mc()));
		assertFalse(playerInWorld());
		// the mod's credits scroll by in full: the screen outlasts a blank list (two screen heights and 48, at scale 0.5, 1.5 a tick)
		ClientGame.tick((int) ((2 * credits.field_146295_m + 48) / 0.5F / 1.5F) + 1);
		assertSame(credits, ClientGame.mc().field_71462_r);
		// Escape goes through the screen's own key handler, called by reflection.
		call(credits, GuiCredits.class, "func_73869_a", new Class<?>[] {char.class, int.class}, (char) 0, Keyboard.KEY_ESCAPE);
		assertNull(ClientGame.mc().field_71462_r);
		assertTrue(playerInWorld());
	}

	// K2: credits nothing registered open no screen; the player is back in the world and the client keeps ticking.
	@Test
	public void winWithUnknownCreditsRespawnsAtOnce_K2()
	{
		ClientGame.server().func_71187_D().func_71556_a(ClientGame.serverPlayer(), "/mc3win nosuchkey");
		// Two ticks for the respawn to go through.
		ClientGame.tick(2);
		assertNull(ClientGame.mc().field_71462_r);
		assertTrue(playerInWorld());
	}

	private static boolean playerInWorld()
	{
		// Any live EntityPlayerMP in the player's dimension counts, not only the tested player.
		for (Object o : ClientGame.server().worldServerForDimension(ClientGame.serverPlayer().field_71093_bK).field_72996_f)
			if (o instanceof EntityPlayerMP && !((Entity) o).field_70128_L) return true;
		return false;
	}

	// CL10: the server-list button connects to the address set in the client config (tests point it at this machine).
	@Test
	public void serverButtonUsesConfiguredAddress_CL10() throws Exception
	{
		// Set in the shared config and then reloaded, so the button is built from the loaded
		// value.
		ClientProxy.clientConfig.get("misc", "server_address", "").set("127.0.0.1:25565");
		ClientProxy.loadClientConfig(ClientProxy.clientConfig);
		Minecraft mc = ClientGame.mc();
		mc.func_147108_a(new GuiMultiplayer(null));
		GuiButton b = button(mc.field_71462_r, 100);
		assertTrue(b instanceof GUIServerButton);
		Field f = GUIServerButton.class.getDeclaredField("sdata");
		f.setAccessible(true);
		assertEquals("127.0.0.1:25565", ((ServerData) f.get(b)).field_78845_b);
	}

}
