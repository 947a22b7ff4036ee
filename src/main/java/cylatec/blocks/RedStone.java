/*
 * Defines a plain block with a single texture; ore generation may overwrite it only where it or
 * Blocks.field_150348_b already stands.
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

public class RedStone extends Block {

	public RedStone() {
		super(Material.field_151576_e);
		func_149711_c(1.5F).func_149752_b(10.0F).func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		func_149672_a(field_149780_i);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		field_149761_L = iconRegister.func_94245_a("mc3:redstone");
	}

    @Override
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target)
    {
        // Returns true when target is this block itself or Blocks.field_150348_b, and false for
        // any other block.
        return target == this || target == Blocks.field_150348_b;
    }
}
