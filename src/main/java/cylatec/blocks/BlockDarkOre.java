package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;

/**
 * Dark-world variant of a vanilla ore; the number is the pickaxe level it needs. Its texture is
 * set by the caller through func_149658_d.
 */
public class BlockDarkOre extends Block
{
	public BlockDarkOre(int level)
	{
		super(Material.field_151576_e);
		func_149711_c(3.0F).func_149752_b(5);
		// The level is taken from the caller as given, with no range check.
		setHarvestLevel("pickaxe", level);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		this.func_149672_a(field_149780_i);
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		// The icon name is read from field_149768_d, so the caller's texture must be set before
		// icons register.
		this.field_149761_L = iconRegister.func_94245_a(field_149768_d);
	}
}
