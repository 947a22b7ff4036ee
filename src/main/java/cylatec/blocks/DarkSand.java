/*
 * Keeps all of BlockGravel's behaviour. It changes only its icon, creative tab, sound, and the
 * 0.5F given to func_149711_c.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.BlockGravel;
import net.minecraft.client.renderer.texture.IIconRegister;

/**
 * Sand of the dark dimensions; falls like gravel.
 */
public class DarkSand extends BlockGravel
{
	public DarkSand()
	{
		super();
		func_149711_c(0.5F);
		this.func_149672_a(field_149767_g);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mc3:darksand");
	}
}
