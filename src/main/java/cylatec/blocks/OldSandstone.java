/*
 * Sandstone-like block with separate top, bottom and side textures, chosen by face alone in both
 * world and inventory rendering.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class OldSandstone extends Block
{

	public OldSandstone()
    {
        super(Material.field_151576_e);
        func_149711_c(1.5F);
        func_149752_b(10.0F);
        func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
        func_149672_a(Block.field_149780_i);
    }

	
	/**
	 * Client-only icons filled at registration; the top texture uses the inherited block icon
	 * field.
	 */
	@SideOnly(Side.CLIENT)
	private IIcon sideIcon;
	@SideOnly(Side.CLIENT)
	private IIcon bottomIcon;
	
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        field_149761_L = iconRegister.func_94245_a("mc3:oldsandstone_top");
        sideIcon = iconRegister.func_94245_a("mc3:oldsandstone_normal");
        bottomIcon = iconRegister.func_94245_a("mc3:oldsandstone_bottom");
    }

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
	{
		// Side 1 is the top, 0 the bottom and 2 to 5 the sides; metadata and position play no
		// part.
		if (side == 1) return this.field_149761_L;
		if (side == 0) return this.bottomIcon;
		return this.sideIcon;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        if (side == 1) return this.field_149761_L;
        if (side == 0) return this.bottomIcon;
        return this.sideIcon;
    }


}
