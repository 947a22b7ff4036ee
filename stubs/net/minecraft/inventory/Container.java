// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** The slots a screen shows; keeps them in order of adding. */
public abstract class Container
{
    public List field_75151_b = new ArrayList();

    protected Slot func_75146_a(Slot slot)
    {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index)
    {
        return (Slot) field_75151_b.get(index);
    }


    public abstract boolean func_75145_c(EntityPlayer player);

    /** A shift-click on the slot: the base moves nothing and hands back the slot's stack. */
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        Slot slot = func_75139_a(index);
        return slot != null ? slot.func_75211_c() : null;
    }


    /**
     * Empty here; Minecraft drops the stack held on the cursor.
     */
    public void func_75134_a(EntityPlayer player)
    {
    }
}
