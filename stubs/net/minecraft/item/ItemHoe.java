// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.item;

/**
 * Tills nothing here, unlike Minecraft's hoe.
 */
public class ItemHoe extends Item {
    private final Item.ToolMaterial material;

    public ItemHoe(Item.ToolMaterial material) {
        this.material = material;
        field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
    }

    public String func_77842_f() { return material.toString(); }
}
