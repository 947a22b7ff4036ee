/*
 * Full grate block whose single icon name MetalGrateSlab also uses. Its one behavioural override
 * is func_149662_c.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;

/**
 * Full-block metal grate, seen through.
 */
public class MetalGrate extends Block
{
	public MetalGrate()
	{
		super(Material.field_151573_f);
		func_149711_c(5.0F).func_149752_b(10);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		this.func_149672_a(field_149777_j);
	}

	@Override
	public boolean func_149662_c()
	{
		// False, like ItemPipe, MetroidSkull and MiningLaser, though this block sets no smaller
		// shape of its own.
		return false;
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mc3:metalgrate");
	}
}
