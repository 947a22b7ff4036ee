package cylatec.items;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

/**
 * Sword of the given tool material (Bendezium: never wears out).
 */
public class EnergySabre extends ItemSword
{
    /**
     * Durability and damage come from the given tool material.
     */
    public EnergySabre(Item.ToolMaterial material)
    {
        super(material);
        this.func_77637_a(MC3CreativeTabs.MetroidCubedWeapons);
        this.func_111206_d("mc3:energy_sabre");
    }
}
