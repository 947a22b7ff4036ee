/*
 * Item form of a block whose metadata 1 variant is a distinct "group" version with its own name
 * and lore line.
 */
package cylatec.items;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockDamagable extends ItemBlock
{
	public ItemBlockDamagable(Block p_i45346_1_)
	{
		super(p_i45346_1_);
		// Lets metadata separate the plain variant from the group variant.
		this.field_77787_bX = true;
	}
	
    @Override
    public String func_77667_c(ItemStack stack)
    {
    	// Meta 1 appends "group" to the block's unlocalised name; any other value, including 0,
    	// uses the plain name.
    	if(stack.func_77960_j() == 1)
    		return this.field_150939_a.func_149739_a() + "group";
    	else return this.field_150939_a.func_149739_a();
    }
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag)
	{
		// Only meta 1 gets a lore line; other values add nothing.
		if(stack.func_77960_j() == 1)
			list.add(I18n.func_135052_a("lore.mc3.damagable.group"));
	}
}
