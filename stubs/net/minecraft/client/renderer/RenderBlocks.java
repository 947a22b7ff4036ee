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
        // Ignores the render type; Minecraft returns false for type -1.
        return field_147845_a != null && block != null;
    }

    /** Standard block: its faces would be drawn here; nothing is drawn, the block counts as rendered. */
    public boolean func_147784_q(Block block, int x, int y, int z) {
        return true;
    }

    /** East face (x + 1): hands the face's four corners to the tessellator, which draws nothing. */
    public void func_147764_f(Block block, double x, double y, double z, IIcon icon) {
        Tessellator tessellator = Tessellator.field_78398_a;
        double u1 = icon.func_94209_e(), u2 = icon.func_94212_f();
        double v1 = icon.func_94207_b(16.0D - field_147857_k * 16.0D);
        double v2 = icon.func_94207_b(16.0D - field_147855_j * 16.0D);
        if (field_147842_e) {
            double t = u1;
            u1 = u2;
            u2 = t;
        }
        tessellator.func_78374_a(x + 1.0D, y, z, u1, v2);
        tessellator.func_78374_a(x + 1.0D, y + 1.0D, z, u1, v1);
        tessellator.func_78374_a(x + 1.0D, y + 1.0D, z + 1.0D, u2, v1);
        tessellator.func_78374_a(x + 1.0D, y, z + 1.0D, u2, v2);
    }

    /** South face (z + 1): hands the face's four corners to the tessellator, which draws nothing. */
    public void func_147734_d(Block block, double x, double y, double z, IIcon icon) {
        Tessellator tessellator = Tessellator.field_78398_a;
        double u1 = icon.func_94209_e(), u2 = icon.func_94212_f();
        double v1 = icon.func_94207_b(16.0D - field_147857_k * 16.0D);
        double v2 = icon.func_94207_b(16.0D - field_147855_j * 16.0D);
        if (field_147842_e) {
            double t = u1;
            u1 = u2;
            u2 = t;
        }
        tessellator.func_78374_a(x + 1.0D, y, z + 1.0D, u1, v2);
        tessellator.func_78374_a(x + 1.0D, y + 1.0D, z + 1.0D, u1, v1);
        tessellator.func_78374_a(x, y + 1.0D, z + 1.0D, u2, v1);
        tessellator.func_78374_a(x, y, z + 1.0D, u2, v2);
    }
}
