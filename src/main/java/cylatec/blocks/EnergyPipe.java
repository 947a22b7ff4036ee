/*
 * Block half of the energy pipe: the constructor sets values and the tab, and each placed block
 * gets a TileEntityEnergyPipe, where any per-pipe state lives.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityEnergyPipe;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class EnergyPipe extends BlockContainer
{
	public EnergyPipe()
	{
		super(Material.field_151573_f);
		func_149711_c(2.0F).func_149752_b(10);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		this.func_149672_a(field_149777_j);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Meta is ignored; a fresh tile entity is returned on every call.
		return new TileEntityEnergyPipe();
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mc3:energypipe");
	}
}
