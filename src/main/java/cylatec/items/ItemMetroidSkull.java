package cylatec.items;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * Item of the skulls: the damage is the skull type, placed as the block's meta.
 */
public class ItemMetroidSkull extends ItemBlock
{
	public ItemMetroidSkull(Block block)
	{
		super(block);
		this.field_77787_bX = true;
	}

	@Override
	public int func_77647_b(int damage)
	{
		return damage;
	}

	/**
	 * Each skull type gets its own name key, the block's name plus a dot and the damage, so damage
	 * 2 gives the name with ".2" added.
	 */
	@Override
	public String func_77667_c(ItemStack stack)
	{
		return field_150939_a.func_149739_a() + "." + stack.func_77960_j();
	}
}
