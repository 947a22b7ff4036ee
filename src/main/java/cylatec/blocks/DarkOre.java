/*
 * Ore block whose drop is an item rather than the block itself.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import cylatec.init.MC3CreativeTabs;
import cylatec.init.MC3Items;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;

/**
 * Ore that drops MC3Items.darkCrystal.
 */
public class DarkOre extends Block
{
	public DarkOre()
	{
		super(Material.field_151576_e);
		func_149711_c(3.0F).func_149752_b(5);
		// Same level 2 as LightOre and ChozoOre.
		setHarvestLevel("pickaxe", 2);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		this.func_149672_a(field_149780_i);
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		// Meta, random and fortune are not read, so the item is the same on every break; how many
		// drop is left to the inherited quantity logic.
		return MC3Items.darkCrystal;
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mc3:darkore");
	}
}
