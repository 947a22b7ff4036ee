package cylatec.armor;

import cylatec.api.item.IMetroidArmor;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Suit energy lives in the chestplate's NBT: "tanks" energy tanks of 100 energy each, and the
 * "energy" left, between 0 and 100 a tank.
 */
public class MetroidArmorHelper
{
	public static boolean isMetroidArmor(ItemStack stack)
	{
		return stack != null && stack.func_77973_b() instanceof IMetroidArmor;
	}

	private static NBTTagCompound tag(ItemStack stack)
	{
		// Only setters create a tag; the getters leave the stack as it is.
		if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
		return stack.func_77978_p();
	}

	public static float getEnergy(ItemStack stack)
	{
		// No tag reads as 0 energy.
		return stack.func_77978_p() == null ? 0F : stack.func_77978_p().func_74760_g("energy");
	}

	public static void setEnergy(ItemStack stack, float energy)
	{
		// Clamped to 0 through tanks * 100. With 3 tanks, 350 stores 300 and -5 stores 0. So set
		// the tanks first, or the energy is cut to the old maximum.
		tag(stack).func_74776_a("energy", Math.max(0F, Math.min(energy, getMaxEnergy(stack))));
	}

	public static void changeEnergy(ItemStack stack, float change)
	{
		// At 60, a change of -40 gives 20, and a change of -90 stops at 0.
		setEnergy(stack, getEnergy(stack) + change);
	}

	/** Fills the energy to what the tanks hold. */
	public static void resetEnergy(ItemStack stack)
	{
		setEnergy(stack, getMaxEnergy(stack));
	}

	public static int getEnergyTanks(ItemStack stack)
	{
		return stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74762_e("tanks");
	}

	public static void setEnergyTanks(ItemStack stack, int tanks)
	{
		// Lowering the tanks leaves stored energy as it is, above the new maximum, until the next
		// set.
		tag(stack).func_74768_a("tanks", Math.max(0, tanks));
	}

	public static float getMaxEnergy(ItemStack stack)
	{
		// For example, 14 tanks hold 1400.
		return getEnergyTanks(stack) * 100F;
	}
}
