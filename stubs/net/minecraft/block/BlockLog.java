// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.IIcon;

public abstract class BlockLog extends Block {
    public BlockLog() {
        super(Material.field_151575_d);
        func_149711_c(2.0F);
        func_149672_a(field_149766_f);
    }

    // Bits 2-3 of the metadata give the axis; the faces across it show the top icon.
    @Override
    public IIcon func_149691_a(int side, int meta) {
        int axis = meta & 12;
        boolean top = axis == 0 ? side < 2 : axis == 4 ? side > 3 : axis == 8 && (side == 2 || side == 3);
        return top ? func_150161_d(meta & 3) : func_150163_b(meta & 3);
    }

    protected abstract IIcon func_150163_b(int meta);

    protected abstract IIcon func_150161_d(int meta);

    @Override
    public boolean isWood(net.minecraft.world.IBlockAccess world, int x, int y, int z) { return true; }
}
