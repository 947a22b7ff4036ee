/*
 * Block render handler for doors. In the world it draws the block as a standard cube unless its
 * tile entity reports the door open, in which case nothing is drawn. Nothing is drawn in the
 * inventory, and the render id is reserved from the registry on first request.
 */
package cylatec.client.renderers.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import cylatec.tileentity.TileEntityDoor;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

/**
 * Draws a closed door block with the frame tiles Door picks per face; an open door draws nothing.
 */
public class RenderDoor implements ISimpleBlockRenderingHandler
{
	public static int modelID;

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer)
	{
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		// Returning false reports to the chunk renderer that nothing was drawn for this block.
		if (tile instanceof TileEntityDoor && ((TileEntityDoor) tile).open) return false;
		return renderer.func_147784_q(block, x, y, z);
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId)
	{
		return false;
	}

	@Override
	public int getRenderId()
	{
		// Zero means no id is assigned yet, and every later call returns the same id.
		if (modelID == 0) modelID = RenderingRegistry.getNextAvailableRenderId();
		return modelID;
	}
}
