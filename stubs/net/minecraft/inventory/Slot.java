// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** One place of an inventory shown in a container, at a screen position. */
public class Slot
{
    public final IInventory field_75224_c;
    public int field_75222_d;
    public int field_75223_e;
    public int field_75221_f;
    private final int index;

    public Slot(IInventory inventory, int index, int x, int y)
    {
        field_75224_c = inventory;
        this.index = index;
        field_75223_e = x;
        field_75221_f = y;
    }

    public ItemStack func_75211_c()
    {
        return field_75224_c.func_70301_a(index);
    }

    public boolean func_75216_d()
    {
        return func_75211_c() != null;
    }

    /** Whether the stack may be put in this slot (any may, unless the slot says otherwise). */
    public boolean func_75214_a(ItemStack stack)
    {
        return true;
    }

    public int func_75219_a()
    {
        return field_75224_c.func_70297_j_();
    }

    public void func_75215_d(ItemStack stack)
    {
        field_75224_c.func_70299_a(index, stack);
        field_75224_c.func_70296_d();
    }

    public ItemStack func_75209_a(int amount)
    {
        return field_75224_c.func_70298_a(index, amount);
    }



}
