// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** Slots 0-35 main (0-8 hotbar), 36-39 armour (boots first). */
public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) { field_70458_d = player; }

    public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null; }

    /** Merges into stacks of the same item first, then fills empty slots; false if something is left. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) return false;
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack s = field_70462_a[i];
            if (s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77960_j() == stack.func_77960_j() && ItemStack.func_77970_a(s, stack)) {
                int move = Math.min(stack.field_77994_a, Math.min(s.func_77976_d(), func_70297_j_()) - s.field_77994_a);
                if (move > 0) {
                    s.field_77994_a += move;
                    stack.field_77994_a -= move;
                }
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                field_70462_a[i] = stack.func_77946_l();
                stack.field_77994_a = 0;
            }
        }
        return stack.field_77994_a == 0;
    }

    private ItemStack[] array(int slot) { return slot < field_70462_a.length ? field_70462_a : field_70460_b; }
    private int index(int slot) { return slot < field_70462_a.length ? slot : slot - field_70462_a.length; }

    public int func_70302_i_() { return field_70462_a.length + field_70460_b.length; }
    public ItemStack func_70301_a(int slot) { return array(slot)[index(slot)]; }
    public void func_70299_a(int slot, ItemStack stack) { array(slot)[index(slot)] = stack; }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack s = func_70301_a(slot);
        if (s == null) return null;
        if (s.field_77994_a <= amount) {
            func_70299_a(slot, null);
            return s;
        }
        ItemStack part = s.func_77979_a(amount);
        if (s.field_77994_a == 0) func_70299_a(slot, null);
        return part;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack s = func_70301_a(slot);
        func_70299_a(slot, null);
        return s;
    }

    public String func_145825_b() { return "container.inventory"; }
    public boolean func_145818_k_() { return false; }
    public int func_70297_j_() { return 64; }
    /**
     * Does nothing here; Minecraft's inventory sets its changed flag.
     */
    public void func_70296_d() {}
    public boolean func_70300_a(EntityPlayer player) { return !field_70458_d.field_70128_L && player.func_70068_e(field_70458_d) <= 64.0D; }
    public void func_70295_k_() {}
    public void func_70305_f() {}
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }

    public NBTTagList func_70442_a(NBTTagList list) {
        for (int i = 0; i < func_70302_i_(); i++) {
            if (func_70301_a(i) == null) continue;
            NBTTagCompound tag = new NBTTagCompound();
            // Armour is saved as slots 36-39 here, while Minecraft saves it as 100-103, so
            // inventories do not load across the two.
            tag.func_74774_a("Slot", (byte) i);
            func_70301_a(i).func_77955_b(tag);
            list.func_74742_a(tag);
        }
        return list;
    }

    public void func_70443_b(NBTTagList list) {
        field_70462_a = new ItemStack[36];
        field_70460_b = new ItemStack[4];
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            // Slots 100-103 from a Minecraft save fall outside the 40 slots here, so their armour
            // is dropped.
            if (slot < func_70302_i_()) func_70299_a(slot, ItemStack.func_77949_a(tag));
        }
    }
}
