/*
 * A beacon block that differs from BlockBeacon in its icon, its creative tab and, above all, the
 * tile entity it creates.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityDarkBeacon;

import net.minecraft.block.BlockBeacon;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class DarkBeacon extends BlockBeacon
{
	public DarkBeacon()
	{
		func_149715_a(1.0F);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		func_149672_a(field_149778_k);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Ignores meta; each call yields a new TileEntityDarkBeacon, so per-block state lives in
		// that class rather than in the vanilla beacon tile entity.
		return new TileEntityDarkBeacon();
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("mc3:darkbeacon");
	}
}
