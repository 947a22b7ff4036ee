// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;

public class BlockPane extends Block {
    private final String field_150100_a, field_150102_N;
    private final boolean field_150099_b;

    public BlockPane(String texture, String edgeTexture, Material material, boolean drops) {
        super(material);
        field_150100_a = texture;
        field_150102_N = edgeTexture;
        field_150099_b = drops;
        field_149786_r = 0;
    }

    @Override
    public boolean func_149662_c() { return false; }
    @Override
    public boolean func_149686_d() { return false; }
    @Override
    public Item func_149650_a(int meta, Random rand, int fortune) { return field_150099_b ? super.func_149650_a(meta, rand, fortune) : null; }
    /**
     * Unlike Minecraft, only the face icon is registered here; the edge texture is never loaded.
     */
    @Override
    public void func_149651_a(IIconRegister register) { field_149761_L = register.func_94245_a(field_150100_a); }
}
