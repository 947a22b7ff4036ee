/*
 * Maps a GUI id and a block position to the server container or client screen for that block's
 * tile.
 */
package cylatec;

import cpw.mods.fml.common.network.IGuiHandler;

import cylatec.client.gui.GuiEnergyTester;
import cylatec.tileentity.ContainerEnergyTester;
import cylatec.tileentity.TileEntityEnergyTester;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The mod's GUIs by id: 1 is the energy tester.
 */
public class GuiHandler implements IGuiHandler
{
	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		// Both sides build on the tile at x, y, z, cast to an energy tester; any other id gives
		// null.
		return id == 1 ? new ContainerEnergyTester(player, (TileEntityEnergyTester) world.func_147438_o(x, y, z)) : null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		return id == 1 ? new GuiEnergyTester(player, (TileEntityEnergyTester) world.func_147438_o(x, y, z)) : null;
	}
}
