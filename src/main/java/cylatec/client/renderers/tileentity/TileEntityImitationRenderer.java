/*
 * Tile renderer for imitation blocks. It first draws the copied block's own tile entity through
 * the dispatcher. Then, only in the render pass that matches the copied block, it tessellates that
 * block with a shared block renderer whose world view is the tile's bypass access.
 */
package cylatec.client.renderers.tileentity;

import cylatec.tileentity.TileEntityImitation;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

/**
 * Draws the block an imitation block copies (through the world view that shows the copied block in
 * its place), and the copied block's own tile entity.
 */
public class TileEntityImitationRenderer extends TileEntitySpecialRenderer
{
	public static RenderBlocks renderBlocks = new RenderBlocks();

	@Override
	public void func_147500_a(TileEntity te, double x, double y, double z, float partial)
	{
		TileEntityImitation tile = (TileEntityImitation) te;
		Block block = tile.getBlock();
		if (block == null) return;
		TileEntity inner = tile.getTileEntity();
		// The inner tile entity is drawn before the pass check, so it is not limited to the copied
		// block's pass.
		if (inner != null) TileEntityRendererDispatcher.field_147556_a.func_147549_a(inner, x, y, z, partial);
		if (block.func_149701_w() != tile.renderpass) return;
		func_147499_a(TextureMap.field_110575_b);
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		// Block rendering emits world coordinates, and this offset moves them to the
		// camera-relative x, y, z. For example, a block at 100 drawn at x = 2.5 gets an offset of
		// -97.5.
		t.func_78373_b(x - tile.field_145851_c, y - tile.field_145848_d, z - tile.field_145849_e);
		// The shared renderer's world access is replaced on every call, so the copied block reads
		// its neighbours through this tile's view.
		renderBlocks.field_147845_a = tile.getBypass();
		renderBlocks.func_147805_b(block, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
		// The offset is reset so that later tessellation is not shifted.
		t.func_78373_b(0, 0, 0);
		t.func_78381_a();
	}
}
