/*
 * Plain block on Material.field_151577_b with one mc3:darkdirt icon, listed in the
 * MetroidCubedBlocks creative tab.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.world.World;

public class DarkDirt extends Block
{
	public DarkDirt()
	{
		super(Material.field_151577_b);
		func_149711_c(0.5F);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		this.func_149672_a(field_149767_g);
	}
	
	/**
	 * Every target gets false, so ore generation never replaces this block; DarkStone, by
	 * contrast, accepts itself and one vanilla block.
	 */
	@Override
	public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target)
    {
        return false;
    }
	
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
        this.field_149761_L = iconRegister.func_94245_a("mc3:darkdirt");
	}
	
	
}
