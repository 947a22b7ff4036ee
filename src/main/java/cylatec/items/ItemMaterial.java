/*
 * Plain item, stacking to 64, in the materials creative tab with the given texture.
 */
package cylatec.items;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.item.Item;

public class ItemMaterial extends Item
{
    public ItemMaterial(String icon)
    {
        this.field_77777_bU = 64;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedMaterials);
        this.func_111206_d(icon);
    }
}
