// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

public abstract class BlockLeaves extends Block {
    protected boolean field_150121_P;

    /**
     * Unlike Minecraft, no decay code handles these random ticks here.
     */
    public BlockLeaves() {
        super(Material.field_151577_b);
        func_149675_a(true);
        func_149711_c(0.2F);
        func_149713_g(1);
    }

    public void func_150122_b(boolean fancy) { field_150121_P = fancy; }

    public abstract String[] func_150125_e();

    @Override
    public boolean func_149662_c() { return !field_150121_P; }
    @Override
    public boolean isLeaves(IBlockAccess world, int x, int y, int z) { return true; }
}
