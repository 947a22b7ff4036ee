package cylatec.api.item;

import net.minecraft.item.ItemStack;

/**
 * An item whose stacks carry named upgrades (beams, suit pieces).
 */
public interface IItemUpgradable
{
	/** Adds the upgrade; false if the stack already had it or can't take it. */
	public boolean applyUpgrade(ItemStack stack, String upgrade);

	/**
	 * Returns nothing, so callers can't tell whether the upgrade was present.
	 */
	public void removeUpgrade(ItemStack stack, String upgrade);

	public boolean hasUpgrade(ItemStack stack, String upgrade);
}
