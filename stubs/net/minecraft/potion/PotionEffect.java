// Stand-in for Minecraft 1.7.10 (with Forge's curative items): only what this mod calls.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class PotionEffect {
    private final int field_76462_a;
    private int field_76460_b;
    private final int field_76461_c;
    private final boolean field_82724_e;
    /**
     * This starts empty here, while Forge's PotionEffect lists a milk bucket by default.
     */
    private List<ItemStack> curativeItems = new ArrayList<ItemStack>();

    public PotionEffect(int id, int duration, int amplifier, boolean ambient) {
        field_76462_a = id;
        field_76460_b = duration;
        field_76461_c = amplifier;
        field_82724_e = ambient;
    }

    public int func_76456_a() { return field_76462_a; }
    public int func_76458_c() { return field_76461_c; }

    // One tick of the effect: false once it has run out.
    public boolean func_76455_a(EntityLivingBase entity) { return --field_76460_b > 0; }

    public void setCurativeItems(List<ItemStack> items) { curativeItems = items; }
}
