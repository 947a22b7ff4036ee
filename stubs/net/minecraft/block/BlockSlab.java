// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

// Metadata: bits 0-2 the type, bit 8 the upper half.
public abstract class BlockSlab extends Block {
    protected final boolean field_150004_a;

    public BlockSlab(boolean isDouble, Material material) {
        super(material);
        field_150004_a = isDouble;
        if (!isDouble) func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        // Unlike Minecraft, which gives every slab light opacity 255, a single slab here lets
        // light through.
        field_149786_r = isDouble ? 255 : 0;
    }

    public abstract String func_150002_b(int type);

    @Override
    public boolean func_149662_c() { return field_150004_a; }
    @Override
    public boolean func_149686_d() { return field_150004_a; }
    @Override
    public int func_149745_a(Random rand) { return field_150004_a ? 2 : 1; }
    @Override
    public int func_149692_a(int meta) { return meta & 7; }

    @Override
    public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        if (field_150004_a) return meta;
        return side == 0 || (side != 1 && hitY > 0.5F) ? meta | 8 : meta;
    }
}
