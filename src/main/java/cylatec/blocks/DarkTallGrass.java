/*
 * Grass-material decorative block that can only stand on MC3Blocks.darkgrass. func_149742_c and
 * func_149718_j refuse positions that lack darkgrass below, and func_149695_a removes the block
 * once the block below is no longer darkgrass. It has no collision box, drops nothing, reports no
 * solid sides and returns 1 from func_149645_b.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import cylatec.init.MC3Blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class DarkTallGrass extends Block
{
    public DarkTallGrass()
    {
        super(Material.field_151577_b);
        func_149713_g(0);
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    public int func_149745_a(Random rand)
    {
        return 0;
    }

    @Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.field_149761_L = iconRegister.func_94245_a("mc3:darktallgrass");
    }

    /**
     * Check to see if its safe to put this block at this location
     */
    @Override
    public boolean func_149742_c(World world, int x, int y, int z)
    {
        // y <= 0 is refused before y - 1 is read, so nothing below the lowest layer is queried.
        if (y <= 0) return false;
        
        Block below = world.func_147439_a(x, y - 1, z);

        // Darkgrass below is required but not enough on its own; the inherited check still
        // decides.
        if (below == MC3Blocks.darkgrass) return super.func_149742_c(world, x, y, z);

        return false;
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block block)
    {
    	// Any call removes the block at y <= 0, or whenever the block below is not darkgrass,
    	// whichever neighbour the block argument names.
    	if (y <= 0) world.func_147468_f(x, y, z);
    	else
    	{
        	Block below = world.func_147439_a(x, y - 1, z);
        	if (below != MC3Blocks.darkgrass) world.func_147468_f(x, y, z);
    	}
    }

    @Override
    public boolean func_149686_d()
    {
        return false;
    }

    @Override
    public boolean isNormalCube(IBlockAccess world, int x, int y, int z)
    {
        return false;
    }

    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public int func_149645_b()
    {
        return 1;
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        // With no collision box, entities pass through it.
        return null;
    }

    @Override
    public boolean func_149718_j(World world, int x, int y, int z)
    {
        // Same rule as func_149742_c: y <= 0 fails, and darkgrass below defers to the inherited
        // check.
        if (y <= 0) return false;
    	
        Block below = world.func_147439_a(x, y - 1, z);
        if (below == MC3Blocks.darkgrass) return super.func_149718_j(world, x, y, z);

        return false;
    }



}
