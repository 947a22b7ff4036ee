/*
 * A small glass-material crystal that can only stay on top of a CrystalBase. On any neighbour
 * change it checks the block below, and if that is not a CrystalBase it calls func_149697_b and
 * then removes itself. Its three shape queries return false while isSideSolid returns true, and
 * every placed instance gets a TileEntityLightAura.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import cylatec.init.MC3Items;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class LightCrystalCrystal extends BlockContainer
{
	public LightCrystalCrystal()
	{
		super(Material.field_151592_s);
		this.func_149722_s();
		// The six values span 0.375 to 0.625 on x and z, a centred band 0.25 wide, and 0 to 0.5 on
		// y.
		this.func_149676_a(0.375F, 0.0F, 0.375F, 0.625F, 0.5F, 0.625F);
		this.func_149715_a(0.75F);
		this.func_149672_a(Block.field_149778_k);
	}
	
	@Override
	public int func_149745_a(Random rand)
	{
		// This returns 1 and ignores the random source.
		return 1;
	}
	
	@Override
	public Item func_149650_a(int metadata, Random rand, int fortune)
	{
		// MC3Items.lightCrystal is returned for every metadata and fortune value.
		return MC3Items.lightCrystal;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mc3:lightcrystalcrystal");
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		// Breaks off when the crystal base below is gone
		if(!(world.func_147439_a(x, y - 1, z) instanceof CrystalBase))
		{
			// func_149697_b runs with metadata 0 and a last argument of 0 before the block is
			// removed on the next line.
			this.func_149697_b(world, x, y, z, 0, 0);
			world.func_147468_f(x, y, z);
		}
	}

	public boolean func_149662_c()
	{
		return false;
	}
	
	@Override
	public boolean isNormalCube(IBlockAccess world, int x, int y, int z)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
	{
		// Every side is reported solid, even though the shape queries above all return false.
		return true;
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityLightAura();
	}
}
