package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Block classes that implement this add lines to the tooltip of their item. */
public interface IBlockTooltip {

	/**
	 * Called on the client only. Implementations append already-localized lines to list.
	 */
	@SideOnly(Side.CLIENT)
    void addInformation(ItemStack is, EntityPlayer player, List list, boolean what);
	
}
