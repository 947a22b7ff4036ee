package cylatec.api.item;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Armour the mod treats as a suit piece: it takes suit upgrades, holds energy tanks and gives the suit effects.
 */
public interface IMetroidArmor extends IItemUpgradable
{
	/** Most energy tanks the chestplate can hold. */
	public int maxEnergyTanks(ItemStack stack, World world);

	/**
	 * Each of these is asked of one piece, not of the whole suit.
	 */
	public boolean jumpBoost(ItemStack stack);

	public boolean waterBreathing(ItemStack stack);

	public boolean hasFireRes(ItemStack stack);

	public boolean noFallDamage(ItemStack stack);

	/**
	 * MC3CommandPass.hasGravity needs this to be true on all four worn pieces.
	 */
	public boolean hasGravity(ItemStack stack);

	public boolean hasDarkRes(ItemStack stack);

	public boolean darkImmune(ItemStack stack);
}
