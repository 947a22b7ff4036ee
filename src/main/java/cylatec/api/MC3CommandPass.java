package cylatec.api;

import cylatec.MC3Data;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.DarkSuit;
import cylatec.armor.LightSuit;
import cylatec.armor.MetroidArmorHelper;
import cylatec.armor.PEDSuit;
import cylatec.armor.PhazonSuit;
import cylatec.armor.VariaSuit;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Asks the mod about a player's suit protection and lets other code freeze entities.
 */
public class MC3CommandPass
{

	/**
	 * Shared instance. The class keeps no state, so any instance gives the same answers.
	 */
	public static MC3CommandPass instance = new MC3CommandPass();

	/** Heat protection: a full Varia suit or one built on it. */
	public boolean hasVaria(EntityPlayer player)
	{
		return wears(player, VariaSuit.class);
	}

	public boolean hasPED(EntityPlayer player)
	{
		return wears(player, PEDSuit.class);
	}

	/** Phazon protection: a full Phazon suit, or a PED suit that absorbs it. */
	public boolean hasPhazon(EntityPlayer player)
	{
		return wears(player, PhazonSuit.class, PEDSuit.class);
	}

	public boolean hasDark(EntityPlayer player)
	{
		return wears(player, DarkSuit.class);
	}

	public boolean hasLight(EntityPlayer player)
	{
		return wears(player, LightSuit.class);
	}

	public boolean hasGravity(EntityPlayer player)
	{
		// Unlike the suit checks, this asks each piece, so any suit piece whose hasGravity is true
		// counts. An empty slot fails.
		for (int i = 0; i < 4; i++)
		{
			ItemStack stack = player.func_82169_q(i);
			// isMetroidArmor rejects null and non-suit items before the cast.
			if (!MetroidArmorHelper.isMetroidArmor(stack) || !((IMetroidArmor) stack.func_77973_b()).hasGravity(stack))
				return false;
		}
		return true;
	}

	/** The entity can't move or act for the given ticks. */
	public void freeze(EntityLivingBase entity, int ticks)
	{
		// Replaces any frozen time still left rather than adding to it.
		MC3Data.get(entity).frozen = ticks;
	}

	/** Each of the four armour pieces is one of the given suits. */
	private static boolean wears(EntityPlayer player, Class... suits)
	{
		// All four slots must match, so one empty slot gives false.
		for (int i = 0; i < 4; i++)
		{
			ItemStack stack = player.func_82169_q(i);
			boolean found = false;
			for (Class suit : suits)
				found |= stack != null && suit.isInstance(stack.func_77973_b());
			if (!found)
				return false;
		}
		return true;
	}

}
