// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

/** Draws no blocks; keeps the world it reads and its face settings. */
public class RenderBlocks {
    public IBlockAccess field_147845_a;
    public boolean field_147842_e;
    public double field_147855_j;
    public double field_147857_k;

    /** True when there is a world to read the block from; nothing is drawn. */
    public boolean func_147805_b(Block block, int x, int y, int z) {
        return field_147845_a != null && block != null;
    }

    /** East face: reads the flip flag as the face drawing does; draws nothing. */
    public void func_147764_f(Block block, double x, double y, double z, IIcon icon) {
        boolean flipped = field_147842_e;
    }

    /** South face: reads the flip flag as the face drawing does; draws nothing. */
    public void func_147734_d(Block block, double x, double y, double z, IIcon icon) {
        boolean flipped = field_147842_e;
    }
}
