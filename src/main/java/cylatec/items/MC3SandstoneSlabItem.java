/*
 * A block item whose damage value goes unchanged into the placed metadata and whose name for each
 * stack comes from the slab block's func_150002_b for that damage.
 */
package cylatec.items;

import cylatec.blocks.MC3SandstoneSlab;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * Item of the single sandstone slab: the damage is the variant.
 */
public class MC3SandstoneSlabItem extends ItemBlock
{
	public MC3SandstoneSlabItem(Block block)
	{
		super(block);
		this.field_77787_bX = true;
	}

	@Override
	public int func_77647_b(int damage)
	{
		return damage;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// The cast requires that the item was built with an MC3SandstoneSlab block.
		return ((MC3SandstoneSlab) field_150939_a).func_150002_b(stack.func_77960_j());
	}
}
