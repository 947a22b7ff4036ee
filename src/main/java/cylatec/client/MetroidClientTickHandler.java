package cylatec.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.api.BeamType;
import cylatec.api.VisorType;
import cylatec.api.item.IItemUpgradable;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.client.audio.MovingSoundBeamCharge;
import cylatec.client.gui.GuiLogBook;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.init.MC3Items;
import cylatec.items.Beam;
import cylatec.networking.MetroidActionPacket;
import cylatec.networking.MetroidBeamFirePacket;
import cylatec.networking.MetroidBeamPacket;
import cylatec.networking.MetroidClientDataPacket;
import cylatec.networking.MetroidComboFirePacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.item.ItemStack;

/**
 * Client ticks: fire, charge, combo and missile input of the arm cannon (sent to the server as packets),
 * beam and visor switching, the log book, morph and ship descent keys, and the space jump.
 */
@SideOnly(Side.CLIENT)
public class MetroidClientTickHandler
{

	/** Client ticks since start. */
	public static int ticks;
	/** Ticks the fire key has been held with the beam; above 10 the beam charges. */
	public static int beamUse;
	/** Charge level reported to the server, 0 to 40. */
	public static int charge;
	/** The fire key is down while holding the beam. */
	public static boolean fire;
	/** The fire key was down last tick; cleared when the beam enters a hyper mode. */
	public static boolean held;
	/** Ticks until the beam may fire again. */
	public static int cooldown;
	/** Jumps in a row since the player last stood on the ground (space jump). */
	private static int jumps;
	/** At the end of the last tick: the player stood on the ground; the jump key was down. */
	private static boolean grounded, jumpHeld;

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		// Only the END phase is handled, so counters and key input advance once per client tick
		// rather than twice.
		if (event.phase != TickEvent.Phase.END) return;
		ticks++;
		Minecraft mc = Minecraft.func_71410_x();
		EntityClientPlayerMP player = mc.field_71439_g;
		// Before a player exists nothing runs, and the fire cooldown does not count down either.
		if (player == null) return;
		if (cooldown > 0) cooldown--;

		// These keys do nothing while a screen is open.
		if (mc.field_71462_r == null)
		{
			if (KeyBindingsMetroid.logbook.func_151468_f()) mc.func_147108_a(new GuiLogBook());
			if (KeyBindingsMetroid.visor.func_151468_f()) switchVisor(player);
			if (KeyBindingsMetroid.morph.func_151468_f()) Main.network.sendToServer(new MetroidActionPacket(MetroidActionPacket.MORPH));
			// The server's ship is lowered one tick for each tick the key is held.
			if (KeyBindingsMetroid.descend.func_151470_d() && player.field_70154_o instanceof EntityMetroidShip) Main.network.sendToServer(new MetroidActionPacket(MetroidActionPacket.DESCEND));
		}

		// Space jump: the jump key pressed in the air jumps again, up to maxJumps jumps in a row (-1: no limit).
		boolean jump = mc.field_71474_y.field_74314_A.func_151470_d();
		ItemStack boots = player.func_82169_q(0);
		// Landing restarts the count, and a jump from the ground counts as the first jump. With
		// maxJumps 2, a jump from the ground allows one jump in the air, but walking off a ledge
		// allows two.
		if (grounded) jumps = jump ? 1 : 0;
		else if (jump && !jumpHeld && MetroidArmorHelper.isMetroidArmor(boots) && ((IMetroidArmor) boots.func_77973_b()).hasUpgrade(boots, "spacejump") && (ClientProxy.maxJumps < 0 || jumps < ClientProxy.maxJumps))
		{
			jumps++;
			MC3EntityHelper.jump(player);
		}
		// Saved after the check, so the next tick compares against this tick and a held key jumps
		// only once per press.
		grounded = player.field_70122_E;
		jumpHeld = jump;

		// Read before the beam check, so a press made while the beam isn't held is still taken
		// this tick.
		boolean missile = KeyBindingsMetroid.missile.func_151468_f();
		ItemStack stack = player.func_70694_bm();
		if (stack == null || stack.func_77973_b() != MC3Items.beam)
		{
			// Dropping the beam clears the charge and hold state, so switching back cannot release
			// a stale charged shot.
			fire = held = false;
			setCharge(0);
			beamUse = 0;
			return;
		}

		if (KeyBindingsMetroid.beam.func_151468_f()) switchBeam(stack);
		// A press of the missile key without a full charge fires a missile (a power bomb when morphed).
		if (missile && charge < 40) Main.network.sendToServer(new MetroidActionPacket(MetroidActionPacket.MISSILE));

		// beamSwap chooses which of the two mouse bindings fires.
		KeyBinding fireKey = ClientProxy.beamSwap ? mc.field_71474_y.field_74312_F : mc.field_71474_y.field_74313_G;
		fire = mc.field_71462_r == null && fireKey.func_151470_d();
		BeamType type = Beam.getBeamType(stack);
		// Morph, hyper and phazon modes have no fire cooldown and never charge.
		boolean special = MC3DataPlayer.get(player).morph || Beam.getHyper(stack) || Beam.getPhazon(stack);

		if (fire)
		{
			if (!held)
			{
				// A press fires a plain shot (a bomb when morphed, the hyper beam in a hyper mode).
				if (cooldown == 0)
				{
					Main.network.sendToServer(new MetroidBeamFirePacket());
					cooldown = special ? 0 : type.fireCooldown();
				}
				// Each new press restarts the hold count, so charging always counts from this
				// press.
				beamUse = 0;
			}
			else if (special)
			{
				// The hyper beam keeps firing while held.
				if (cooldown == 0 && !MC3DataPlayer.get(player).morph) Main.network.sendToServer(new MetroidBeamFirePacket());
			}
			else if (MC3Items.beam.hasUpgrade(stack, Beam.CHARGEBEAM))
			{
				beamUse++;
				// Charging starts on the 11th held tick. From then on, charge = beamUse - 10: 30
				// ticks held gives 20, and 50 ticks gives the full 40.
				if (beamUse == 11) mc.func_147118_V().func_147682_a(new MovingSoundBeamCharge(type, false, stack));
				if (beamUse > 10)
				{
					// Before setCharge runs, charge is still below 40, so the full-charge sound
					// plays once, on the tick the charge fills.
					if (charge < 40 && beamUse - 10 >= 40) mc.func_147118_V().func_147682_a(new MovingSoundBeamCharge(type, true, stack));
					setCharge(Math.min(40, beamUse - 10));
				}
				// A full charge and the missile key fire the beam's charge combo.
				if (charge == 40 && KeyBindingsMetroid.missile.func_151470_d() && cooldown == 0 && type.hasChargeCombo(player, stack))
				{
					Main.network.sendToServer(new MetroidComboFirePacket());
					cooldown = type.fireComboCooldown();
					// A beam with continuous combo fire keeps its full charge, so the combo fires
					// again after each cooldown while both keys stay down.
					if (!type.canContinuousFireCombo())
					{
						setCharge(0);
						beamUse = 0;
					}
				}
			}
		}
		else if (held)
		{
			// Letting go of a charged beam fires the charged shot.
			if (charge > 0 && cooldown == 0)
			{
				Main.network.sendToServer(new MetroidBeamFirePacket());
				cooldown = type.fireChargedCooldown();
			}
			setCharge(0);
			beamUse = 0;
		}
		// Keeps this tick's fire state so the next tick can tell a new press from a hold.
		held = fire;
	}

	/** Reports a changed charge level to the server. */
	private static void setCharge(int value)
	{
		// A packet goes out only when the value changes. Values from 0 to 40 fit in the byte.
		if (charge == value) return;
		charge = value;
		Main.network.sendToServer(new MetroidClientDataPacket((byte) value));
	}

	/** Asks the server for the next beam the cannon has. */
	private static void switchBeam(ItemStack stack)
	{
		// The beam cannot be switched in hyper or phazon mode.
		if (Beam.getHyper(stack) || Beam.getPhazon(stack)) return;
		BeamType current = Beam.getBeamType(stack);
		int n = 0, start = 0;
		// n ends as the number of types, since IDs run from 0 up to the first null. A current type
		// not in the list starts the search at 0.
		for (; BeamType.getType(n) != null; n++) if (BeamType.getType(n) == current) start = n;
		// Each other type is tried once, wrapping past the end. The current type is never retried,
		// and nothing is sent if no other type has its upgrade.
		for (int i = 1; i < n; i++)
		{
			BeamType type = BeamType.getType((start + i) % n);
			if (type.hasUpgrade(Minecraft.func_71410_x().field_71439_g, MC3Items.beam, stack))
			{
				Main.network.sendToServer(new MetroidBeamPacket(type.getID()));
				return;
			}
		}
	}

	/** Moves to the next visor the worn suit helmet has. */
	public static void switchVisor(EntityClientPlayerMP player)
	{
		ItemStack helmet = player.func_82169_q(3);
		if (!MetroidArmorHelper.isMetroidArmor(helmet)) return;
		int start = 0;
		while (start < VisorType.count() && VisorType.getType(start) != MetroidClientEventHandler.visormode) start++;
		// Going up to count includes the current visor last, so it stays selected when it is the
		// only one available. If the current visor is not in the list, start equals count and the
		// modulo still visits every index.
		for (int i = 1; i <= VisorType.count(); i++)
		{
			VisorType visor = VisorType.getType((start + i) % VisorType.count());
			if (visor.hasUpgrade(player, (IItemUpgradable) helmet.func_77973_b(), helmet))
			{
				// setVisor is not called again when the search lands back on the current visor.
				if (visor != MetroidClientEventHandler.visormode) MetroidClientEventHandler.setVisor(visor);
				return;
			}
		}
	}

}
