/*
 * Block half of the item pipe: each placement gets a new TileEntityItemPipe. The block answers
 * false to the two checks overridden below, as MetroidSkull and MiningLaser do.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.transport.TileEntityItemPipe;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ItemPipe extends BlockContainer
{
	public ItemPipe()
	{
		super(Material.field_151573_f);
		// Unlike EnergyPipe, this never calls func_149752_b, so that value stays at the Block
		// default.
		func_149711_c(2.0F);
		func_149676_a(0.25F, 0.25F, 0.25F, 0.75F, 0.75F, 0.75F);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		func_149672_a(field_149777_j);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Meta is ignored; each call returns a new tile entity.
		return new TileEntityItemPipe();
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("mc3:itempipe");
	}
}
