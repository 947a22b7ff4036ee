/*
 * Keeps gravel's inherited behaviour but sets the value 0.6F, a step sound and the
 * MetroidCubedBlocks tab.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.BlockGravel;
import net.minecraft.client.renderer.texture.IIconRegister;

/**
 * Dark variant of BlockGravel with its own texture.
 *
 */
public class DarkGravel extends BlockGravel
{
	public DarkGravel()
	{
		super();
		func_149711_c(0.6F);
		this.func_149672_a(field_149767_g);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}
	
	@SideOnly(Side.CLIENT)
	
	public void func_149651_a(IIconRegister iconRegister)
    {
        // One client-side icon is drawn on all faces in place of the vanilla gravel texture.
        this.field_149761_L = iconRegister.func_94245_a("mc3:dark_gravel");
    }
}
