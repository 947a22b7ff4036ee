// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    /**
     * Empty here, unlike the game's built-in tabs.
     */
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
    private final String label;

    // Each new tab is added to field_78032_a.
    public CreativeTabs(String label) {
        this.label = label;
        field_78032_a = java.util.Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
        field_78032_a[field_78032_a.length - 1] = this;
    }

    public abstract Item func_78016_d();
}
