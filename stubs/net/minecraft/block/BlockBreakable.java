// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.world.IBlockAccess;

public class BlockBreakable extends Block {
    private final boolean field_149996_a;
    private final String field_149995_b;

    protected BlockBreakable(String texture, Material material, boolean drawSameNeighbours) {
        super(material);
        field_149995_b = texture;
        field_149996_a = drawSameNeighbours;
        field_149786_r = 0;
    }

    @Override
    public boolean func_149662_c() { return false; }

    // A face between two blocks of this kind is hidden unless drawSameNeighbours was set.
    @Override
    public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) {
        // Faces against other opaque blocks still show, unlike Minecraft.
        return field_149996_a || world.func_147439_a(x, y, z) != this;
    }

    @Override
    public void func_149651_a(IIconRegister register) { field_149761_L = register.func_94245_a(field_149995_b); }
}
