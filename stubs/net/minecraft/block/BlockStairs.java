// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.block;

import net.minecraft.util.IIcon;

// Takes hardness, resistance, sound and looks from the block it is made of.
public class BlockStairs extends Block {
    private final Block field_150149_b;
    private final int field_150151_M;

    public BlockStairs(Block model, int meta) {
        super(model.func_149688_o());
        field_150149_b = model;
        field_150151_M = meta;
        func_149711_c(model.field_149782_v);
        field_149781_w = model.field_149781_w;
        func_149672_a(model.field_149762_H);
        field_149786_r = 255;
    }

    @Override
    public boolean func_149662_c() { return false; }
    @Override
    public boolean func_149686_d() { return false; }
    @Override
    public IIcon func_149691_a(int side, int meta) { return field_150149_b.func_149691_a(side, field_150151_M); }
}
