/*
 * Item form of a Wall block whose metadata variants take their names from names.
 */
package cylatec.items;

import cylatec.blocks.Wall;

import net.minecraft.block.Block;
import net.minecraft.item.ItemMultiTexture;

public class ItemWall extends ItemMultiTexture
{
	public ItemWall(Block block, Wall wall, String[] names)
	{
		super(block, wall, names);
	}
}
