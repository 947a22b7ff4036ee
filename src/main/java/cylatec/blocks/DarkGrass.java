/*
 * Grass-like block with three icons, registered together and picked per side, that drops dark dirt
 * instead of itself.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;

/**
 * Grass of the dark dimensions; drops dark dirt. Dark tall grass grows only on it.
 */
public class DarkGrass extends Block
{
	/**
	 * Top and bottom icons; the sides use the inherited field_149761_L. All three are set together
	 * below and stay null until that runs.
	 */
	@SideOnly(Side.CLIENT)
	private IIcon top, bottom;

	public DarkGrass()
	{
		super(Material.field_151577_b);
		func_149711_c(0.6F);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		this.func_149672_a(field_149767_g);
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		// Meta, random and fortune are ignored; the drop is the item form of MC3Blocks.darkdirt
		// every time.
		return Item.func_150898_a(MC3Blocks.darkdirt);
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mc3:darkgrass_side");
		this.top = iconRegister.func_94245_a("mc3:darkgrass_top");
		this.bottom = iconRegister.func_94245_a("mc3:darkdirt");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Side 1 gives the top icon, side 0 the bottom (darkdirt) icon, and any other side, e.g.
		// 3, the side icon. Meta plays no part.
		return side == 1 ? top : side == 0 ? bottom : field_149761_L;
	}
}
