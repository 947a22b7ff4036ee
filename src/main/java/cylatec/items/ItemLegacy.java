/*
 * Plain item, stacking to 64, in the legacy creative tab with the given texture.
 */
package cylatec.items;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.item.Item;

public class ItemLegacy extends Item
{
    public ItemLegacy(String icon)
    {
        this.field_77777_bU = 64;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedLegacy);
        this.func_111206_d(icon);
    }
}
