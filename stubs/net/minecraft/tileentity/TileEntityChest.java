// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TileEntityChest extends TileEntity implements IInventory
{
    private ItemStack[] items = new ItemStack[27];

    public int func_70302_i_() { return items.length; }

    public ItemStack func_70301_a(int slot) { return items[slot]; }

    public ItemStack func_70298_a(int slot, int amount)
    {
        ItemStack stack = items[slot];
        if (stack == null) return null;
        if (stack.field_77994_a <= amount)
        {
            items[slot] = null;
            func_70296_d();
            return stack;
        }
        ItemStack part = stack.func_77979_a(amount);
        func_70296_d();
        return part;
    }

    public ItemStack func_70304_b(int slot)
    {
        ItemStack stack = items[slot];
        items[slot] = null;
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack)
    {
        items[slot] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_()) stack.field_77994_a = func_70297_j_();
        func_70296_d();
    }

    /**
     * This stub keeps no custom name, so it always gives the untranslated chest key and reports no
     * custom name. Minecraft's chest gives a name set on it instead.
     */
    public String func_145825_b() { return "container.chest"; }

    public boolean func_145818_k_() { return false; }

    public int func_70297_j_() { return 64; }

    public boolean func_70300_a(EntityPlayer player)
    {
        return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this
            && player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
    }

    /**
     * Opening and closing do nothing in this stub. Minecraft's chest counts its users here and
     * sends the block event that moves the lid.
     */
    public void func_70295_k_() {}

    public void func_70305_f() {}

    public boolean func_94041_b(int slot, ItemStack stack) { return true; }

    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        items = new ItemStack[func_70302_i_()];
        NBTTagList list = tag.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++)
        {
            NBTTagCompound item = list.func_150305_b(i);
            int slot = item.func_74771_c("Slot") & 255;
            if (slot < items.length) items[slot] = ItemStack.func_77949_a(item);
        }
    }

    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < items.length; i++)
        {
            if (items[i] == null) continue;
            NBTTagCompound item = new NBTTagCompound();
            item.func_74774_a("Slot", (byte) i);
            items[i].func_77955_b(item);
            list.func_74742_a(item);
        }
        tag.func_74782_a("Items", list);
    }
}
