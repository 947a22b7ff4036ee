/*
 * An ImitationBlock that gives no bounding boxes and copies its look from the block stored in its
 * TileEntityHiddenPassage. getBlock and getMeta read that stored block and meta, falling back to
 * Blocks.field_150350_a and 0 when the tile is missing or of another type. The icon lookup hands
 * off to the stored block's own icon method.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.tileentity.TileEntityHiddenPassage;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class HiddenPassage extends ImitationBlock {

	public HiddenPassage()
	{
		super("mc3:nonxrayblock");
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// func_149668_a returns no box, and func_149743_a below adds none to the list, so neither
		// box query gets anything from this block.
		return null;
	}

	@Override
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149673_e(IBlockAccess access, int x, int y, int z, int meta)
	{
		TileEntity tile = access.func_147438_o(x, y, z);
		if(tile instanceof TileEntityHiddenPassage) {
			TileEntityHiddenPassage xray = (TileEntityHiddenPassage) tile;
			// The nonxrayblock texture is used when nothing is stored or the stored block is
			// itself an ImitationBlock, so the lookup never hands off to another imitation block.
			if(xray.getBlock() == Blocks.field_150350_a || xray.getBlock() instanceof ImitationBlock)
				return field_149761_L;
			// Otherwise the stored block supplies the icon for the same position and side, reading
			// the world through bypass(access) instead of access.
			return xray.getBlock().func_149673_e(bypass(access), x, y, z, meta);
		}
		return field_149761_L;
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileEntityHiddenPassage();
	}


	@Override
	public Block getBlock(IBlockAccess world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		if(!(tile instanceof TileEntityHiddenPassage))
			return Blocks.field_150350_a;
		else
			return ((TileEntityHiddenPassage)tile).getBlock();
	}

	@Override
	public byte getMeta(IBlockAccess world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		if(!(tile instanceof TileEntityHiddenPassage))
			return 0;
		else
			return ((TileEntityHiddenPassage)tile).getMeta();
	}


}
