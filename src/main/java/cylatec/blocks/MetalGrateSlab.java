/*
 * Single slab of grate, using the same icon name as MetalGrate.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;

/**
 * Single metal grate slab (bit 8: upper half).
 */
public class MetalGrateSlab extends BlockSlab
{
	public MetalGrateSlab()
	{
		super(false, Material.field_151573_f);
		func_149711_c(5.0F).func_149752_b(10);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		this.func_149672_a(field_149777_j);
	}

	@Override
	public String func_150002_b(int type)
	{
		// Every type value returns the same name from func_149739_a, so the slab has no per-type
		// names.
		return func_149739_a();
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mc3:metalgrate");
	}
}
