/*
 * A stone-material block drawn with three textures. The top one is held in the inherited
 * field_149761_L, and the side and bottom ones sit in client-only fields filled when icons are
 * registered.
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

public class FrostSandstone extends Block 
{	
	@SideOnly(Side.CLIENT)
	private IIcon sideIcon;
	@SideOnly(Side.CLIENT)
	private IIcon bottomIcon;
	
	public FrostSandstone()
	{
		super(Material.field_151576_e);
		func_149711_c(1.5F);
		func_149752_b(10F);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		func_149672_a(field_149780_i);
	}
	
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		// Both icon methods below map side 1 to this _top texture, side 0 to the _bottom one, and
		// every other side to _normal.
		this.field_149761_L = iconRegister.func_94245_a("mc3:frostsandstone_top");
		this.sideIcon = iconRegister.func_94245_a("mc3:frostsandstone_normal");
		this.bottomIcon = iconRegister.func_94245_a("mc3:frostsandstone_bottom");
	}
	
	@SideOnly(Side.CLIENT)
	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int sideNumber)
	{
		IIcon icon;
		if(sideNumber == 1)
			icon = field_149761_L;
		else if(sideNumber == 0)
			icon = this.bottomIcon;
		else
			icon = this.sideIcon;
		return icon;
	}
	
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int facing, int metadata)
	{
		IIcon icon;
		if(facing == 1)
			icon = field_149761_L;
		else if(facing == 0)
			icon = this.bottomIcon;
		else
			icon = this.sideIcon;
		return icon;
	}
}
