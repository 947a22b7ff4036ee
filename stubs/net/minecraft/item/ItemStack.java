// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    private Item field_151002_e;
    private int field_77991_e;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int size) { this(block, size, 0); }
    public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int damage) {
        field_151002_e = item;
        field_77994_a = size;
        field_77991_e = damage < 0 ? 0 : damage;
    }

    private ItemStack() {}

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        ItemStack stack = new ItemStack();
        stack.field_151002_e = Item.func_150899_d(tag.func_74765_d("id"));
        stack.field_77994_a = tag.func_74771_c("Count");
        stack.field_77991_e = Math.max(0, tag.func_74765_d("Damage"));
        stack.field_77990_d = tag.func_150297_b("tag", 10) ? tag.func_74775_l("tag") : null;
        return stack.field_151002_e == null ? null : stack;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d);
        return tag;
    }

    public Item func_77973_b() { return field_151002_e; }
    public int func_77960_j() { return field_77991_e; }
    public void func_77964_b(int damage) { field_77991_e = damage < 0 ? 0 : damage; }
    public int func_77976_d() { return field_151002_e.func_77639_j(); }
    public boolean func_77942_o() { return field_77990_d != null; }
    public NBTTagCompound func_77978_p() { return field_77990_d; }
    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(field_151002_e, amount, field_77991_e);
        if (field_77990_d != null) split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        field_77994_a -= amount;
        return split;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    // Damages a damageable item; a stack whose damage passes the maximum loses one item.
    public void func_77972_a(int amount, EntityLivingBase entity) {
        // Unlike Minecraft, the entity argument is ignored here: creative players still wear items
        // down, Unbreaking never cancels damage, and the stack size is not held at zero.
        if (!field_151002_e.func_77645_m()) return;
        field_77991_e += amount;
        if (field_77991_e > field_151002_e.func_77612_l()) {
            field_77994_a--;
            field_77991_e = 0;
        }
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        if (a.field_77990_d == null) return b.field_77990_d == null;
        return a.field_77990_d.equals(b.field_77990_d);
    }

    /**
     * Prints the item object itself, where Minecraft prints the item's unlocalized name.
     */
    @Override
    public String toString() { return field_77994_a + "x" + field_151002_e + "@" + field_77991_e; }
}
