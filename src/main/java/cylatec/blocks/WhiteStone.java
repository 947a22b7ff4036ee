/*
 * Defines a stone-like block of Material.field_151576_e with fixed setup values in the mod's
 * creative tab. It is textured on the client as "mc3:whitestone", and ore generation may overwrite
 * it.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class WhiteStone extends Block
{
	public WhiteStone()
	{
		super(Material.field_151576_e);
		func_149711_c(1.5F).func_149752_b(10);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		this.func_149672_a(field_149780_i);
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mc3:whitestone");
	}

	/**
	 * Ore generation asks the block already in place whether a target may replace it. White stone
	 * gives way to generators aimed at itself or at Blocks.field_150348_b, and to no others.
	 */
	@Override
	public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target)
	{
		return target == this || target == Blocks.field_150348_b;
	}
}
