/*
 * Item form of a block that forwards tooltip lines to the block when the block implements
 * IBlockTooltip.
 */
package cylatec.items;

import java.util.List;

import cylatec.blocks.IBlockTooltip;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockTooltip extends ItemBlock
{
    public ItemBlockTooltip(Block block)
    {
        super(block);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag)
    {
        // Blocks without the interface get no extra tooltip lines.
        if(field_150939_a instanceof IBlockTooltip)
        {
            ((IBlockTooltip)field_150939_a).addInformation(stack, player, list, flag);
        }
    }
}
