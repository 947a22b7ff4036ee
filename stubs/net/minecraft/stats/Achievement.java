// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Achievement extends StatBase {
    public final int field_75993_a, field_75991_b;
    public final Achievement field_75992_c;
    public final ItemStack field_75990_d;

    /**
     * Here the name is ignored, unlike Minecraft.
     */
    public Achievement(String id, String name, int column, int row, Item icon, Achievement parent) {
        super(id);
        field_75993_a = column;
        field_75991_b = row;
        field_75990_d = new ItemStack(icon);
        field_75992_c = parent;
    }

    // Registers the achievement as a stat and in AchievementList.
    @Override
    public Achievement func_75971_g() {
        super.func_75971_g();
        AchievementList.field_76007_e.add(this);
        return this;
    }
}
