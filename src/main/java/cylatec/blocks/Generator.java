/*
 * The block itself keeps only a burning flag, in its meta. updateGeneratorState writes that flag,
 * getLightValue reads it back, and the work belongs to the TileEntityGenerator created per
 * placement.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityGenerator;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Burns fuel into RF (TileEntityGenerator). Meta 1 while burning, which lights it up.
 */
public class Generator extends BlockContainer
{
	public Generator()
	{
		super(Material.field_151573_f);
		setHarvestLevel("pickaxe", 2);
		func_149752_b(15F);
		func_149711_c(5F);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		func_149672_a(field_149780_i);
	}

	/**
	 * Static, so code holding only a world and coordinates can call it. True writes meta 1 and
	 * false writes meta 0, with 2 as the last argument.
	 */
	public static void updateGeneratorState(boolean burning, World world, int x, int y, int z)
	{
		world.func_72921_c(x, y, z, burning ? 1 : 0, 2);
	}

	@Override
	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		// Meta 1 gives light 13; any other meta, e.g. 0 or a stray 5, gives 0.
		return world.func_72805_g(x, y, z) == 1 ? 13 : 0;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityGenerator();
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("mc3:generator");
	}
}
