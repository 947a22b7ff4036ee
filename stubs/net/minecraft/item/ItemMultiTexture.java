// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class ItemMultiTexture extends ItemBlock {
    protected final Block field_150941_b;
    protected final String[] field_150942_c;

    public ItemMultiTexture(Block block, Block shown, String[] names) {
        super(block);
        field_150941_b = shown;
        field_150942_c = names;
        func_77656_e(0);
        func_77627_a(true);
    }

    @Override
    public int func_77647_b(int damage) { return damage; }
    @Override
    public IIcon func_77617_a(int damage) { return field_150941_b.func_149691_a(2, damage); }

    @Override
    public String func_77667_c(ItemStack stack) {
        int i = stack.func_77960_j();
        if (i < 0 || i >= field_150942_c.length) i = 0;
        return super.func_77667_c(stack) + "." + field_150942_c[i];
    }
}
