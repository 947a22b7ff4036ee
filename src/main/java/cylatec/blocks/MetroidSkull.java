/*
 * One block holding several skull types in its meta, all drawn with one shared icon. Meta is
 * handed back unchanged, and the creative list offers each type.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Skulls of the dark mobs; the meta is the skull type (the item damage, 0-3).
 */
public class MetroidSkull extends Block
{
	/**
	 * Type count; the creative list loop runs from 0 up to TYPES - 1.
	 */
	public static final int TYPES = 4;

	public MetroidSkull()
	{
		super(Material.field_151581_o);
		func_149711_c(1.0F);
		func_149676_a(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedDecor);
		this.func_149672_a(field_149780_i);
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

	@Override
	public int func_149692_a(int meta)
	{
		// Returns meta as is, so a skull with meta 2 yields 2 and its type is kept.
		return meta;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		// Adds one stack per type, with damage 0, 1, 2 and 3 while TYPES is 4.
		for (int i = 0; i < TYPES; i++) list.add(new ItemStack(item, 1, i));
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		// All types share the single mc3:skull icon.
		this.field_149761_L = iconRegister.func_94245_a("mc3:skull");
	}
}
