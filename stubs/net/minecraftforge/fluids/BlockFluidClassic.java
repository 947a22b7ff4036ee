// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.fluids;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

// Sources stay; flowing blocks fall first, else spread sideways one level thinner, and dry up when nothing feeds them.
public class BlockFluidClassic extends BlockFluidBase {
    private static final int[][] SIDES = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

    public BlockFluidClassic(Fluid fluid, Material material) {
        super(fluid, material);
    }

    @Override
    public void func_149674_a(World world, int x, int y, int z, Random rand) {
        int level = world.func_72805_g(x, y, z);
        if (level > 0) {
            int fed = feedLevel(world, x, y, z);
            if (fed >= quantaPerBlock) {
                world.func_147468_f(x, y, z);
                return;
            }
            if (fed != level) {
                world.func_72921_c(x, y, z, fed, 3);
                level = fed;
            }
        }
        if (flowInto(world, x, y + densityDir, z, 1) || level + 1 >= quantaPerBlock)
            return;
        // Flow goes into all four sides here, unlike Forge's classic fluid, which spreads only
        // toward the sides nearest a drop.
        for (int[] side : SIDES)
            flowInto(world, x + side[0], y, z + side[1], level + 1);
    }

    private int feedLevel(World world, int x, int y, int z) {
        if (world.func_147439_a(x, y - densityDir, z) == this)
            return 1;
        int best = quantaPerBlock;
        for (int[] side : SIDES)
            if (world.func_147439_a(x + side[0], y, z + side[1]) == this)
                best = Math.min(best, world.func_72805_g(x + side[0], y, z + side[1]) + 1);
        return best;
    }

    private boolean flowInto(World world, int x, int y, int z, int level) {
        Block block = world.func_147439_a(x, y, z);
        if (block == this) {
            if (world.func_72805_g(x, y, z) > level)
                world.func_72921_c(x, y, z, level, 3);
            return true;
        }
        if (!displaceIfPossible(world, x, y, z))
            return false;
        world.func_147465_d(x, y, z, this, level, 3);
        return true;
    }
}
