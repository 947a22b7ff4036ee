// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemArmor extends Item {
    public final int field_77881_a;
    public final int field_77879_b;
    private final ArmorMaterial field_77878_bZ;

    // A plain class rather than an enum, so that Forge's EnumHelper can make new materials.
    public static class ArmorMaterial {
        private final String name;
        private final int durability, enchantability;
        private final int[] reductions;

        public ArmorMaterial(String name, int durability, int[] reductions, int enchantability) {
            this.name = name; this.durability = durability; this.reductions = reductions; this.enchantability = enchantability;
        }

        public int func_78046_a(int type) { return new int[] {11, 16, 15, 13}[type] * durability; }
        @Override
        public String toString() { return name; }
    }

    public ItemArmor(ArmorMaterial material, int renderIndex, int type) {
        field_77878_bZ = material;
        field_77881_a = type;
        field_77879_b = material.reductions[type];
        func_77656_e(material.func_78046_a(type));
        field_77777_bU = 1;
    }

    // Right click wears the armour when its slot is empty.
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        int slot = 4 - field_77881_a;
        if (player.func_71124_b(slot) == null) {
            player.func_70062_b(slot, stack.func_77946_l());
            stack.field_77994_a = 0;
        }
        return stack;
    }
}
