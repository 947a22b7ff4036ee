// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.item;

public class ItemTool extends Item {
    protected final Item.ToolMaterial field_77862_b;

    protected ItemTool(Item.ToolMaterial material) {
        field_77862_b = material;
        field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
    }

    public String func_77861_e() { return field_77862_b.toString(); }
}
