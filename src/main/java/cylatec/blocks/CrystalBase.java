package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.world.World;

/**
 * Grows a light crystal on top. Meta counts the growth (0 is a bare base); at 7 the crystal
 * appears above. While meta is above 0 the block below it can't be broken.
 */
public class CrystalBase extends Block
{
	public CrystalBase()
	{
		super(Material.field_151576_e);
		func_149711_c(5.0F).func_149752_b(10);
		func_149675_a(true);
		this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		this.func_149672_a(field_149780_i);
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		// Each tick does nothing further unless the check on the block above passes.
		if (!world.func_147437_c(x, y + 1, z)) return;
		int meta = world.func_72805_g(x, y, z);
		// Meta climbs by one per tick until it reaches 7. From a bare base that takes seven
		// passing ticks, and the eighth places the crystal. Meta is not reset afterwards.
		if (meta < 7) world.func_72921_c(x, y, z, meta + 1, 2);
		else world.func_147449_b(x, y + 1, z, MC3Blocks.lightCrystalCrystal);
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mc3:crystalbase");
	}
}
