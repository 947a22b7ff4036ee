/*
 * Adds two tester slots, then the player's 27 main slots and 9 hotbar slots, so container indexes
 * 0 and 1 are the tester, 2 to 28 the main inventory and 29 to 37 the hotbar. Whether the player
 * may use it is left to the tile, and func_82846_b returns null for every index.
 */
package cylatec.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * GUI id 1: the energy tester's two slots (0 drains an item into the tester, 1 charges one) and
 * the player's inventory.
 */
public class ContainerEnergyTester extends Container
{
	public final TileEntityEnergyTester tile;

	public ContainerEnergyTester(EntityPlayer player, TileEntityEnergyTester tile)
	{
		this.tile = tile;
		func_75146_a(new Slot(tile, 0, 56, 35));
		func_75146_a(new Slot(tile, 1, 116, 35));
		// The main inventory starts at player index 9; for example, row 1, column 2 is index 20,
		// drawn at (44, 102).
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 9; j++)
				func_75146_a(new Slot(player.field_71071_by, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
		for (int j = 0; j < 9; j++)
			func_75146_a(new Slot(player.field_71071_by, j, 8 + j * 18, 142));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return tile.func_70300_a(player);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}
}
