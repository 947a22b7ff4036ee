/*
 * An ImitationBlock textured mc3:xrayblock that takes its look from the block and meta stored in
 * its TileEntityInvisiblePlatform. Unlike HiddenPassage it overrides no box methods, so those come
 * from ImitationBlock. A missing or foreign tile falls back to Blocks.field_150350_a and meta 0.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.tileentity.TileEntityInvisiblePlatform;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class InvisiblePlatform extends ImitationBlock {

	public InvisiblePlatform()
	{
		super("mc3:xrayblock");
	}
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149673_e(IBlockAccess access, int x, int y, int z, int meta)
	{
		TileEntity tile = access.func_147438_o(x, y, z);
		if(tile instanceof TileEntityInvisiblePlatform) {
			TileEntityInvisiblePlatform xray = (TileEntityInvisiblePlatform) tile;
			// The own texture is used when nothing is stored or the stored block is an
			// ImitationBlock, so the lookup never hands off to another imitation block.
			if(xray.getBlock() == Blocks.field_150350_a || xray.getBlock() instanceof ImitationBlock)
				return field_149761_L;
			// Otherwise the stored block supplies the icon, reading the world through
			// bypass(access).
			return xray.getBlock().func_149673_e(bypass(access), x, y, z, meta);
		}
		return field_149761_L;
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileEntityInvisiblePlatform();
	}


	@Override
	public Block getBlock(IBlockAccess world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		if(!(tile instanceof TileEntityInvisiblePlatform))
			return Blocks.field_150350_a;
		else
			return ((TileEntityInvisiblePlatform)tile).getBlock();
	}

	@Override
	public byte getMeta(IBlockAccess world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		
		// Meta 0 is returned whenever the tile is absent or is not a TileEntityInvisiblePlatform.
		if(!(tile instanceof TileEntityInvisiblePlatform))
			return 0;
		else
			return ((TileEntityInvisiblePlatform)tile).getMeta();
	}

}
