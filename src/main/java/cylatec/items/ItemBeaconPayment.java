/*
 * Defines a plain material item, stacking to 64, that the game accepts as beacon payment.
 */
package cylatec.items;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemBeaconPayment extends Item
{
    public ItemBeaconPayment(String icon)
    {
        this.field_77777_bU = 64;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedMaterials);
        this.func_111206_d(icon);
    }

    /**
     * Every stack of this item qualifies, whatever its metadata or NBT.
     */
    @Override
    public boolean isBeaconPayment(ItemStack stack)
    {
        return true;
    }
}
