// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A dropped stack: falls, slows down, is picked up by a touching player, despawns after 6000 ticks. */
public class EntityItem extends Entity {
    private ItemStack stack;
    public int field_70292_b, field_145804_b;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        func_70107_b(x, y, z);
        this.stack = stack;
    }

    protected void func_70088_a() {}

    public ItemStack func_92059_d() { return stack; }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_145804_b > 0) field_145804_b--;
        field_70181_x -= 0.04D;
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        double friction = field_70122_E ? 0.588D : 0.98D;
        field_70159_w *= friction;
        field_70181_x *= 0.98D;
        field_70179_y *= friction;
        if (++field_70292_b >= 6000 || stack == null || stack.field_77994_a <= 0) func_70106_y();
    }

    public void func_70100_b_(EntityPlayer player) {
        if (field_70170_p.field_72995_K || field_145804_b > 0 || stack == null) return;
        if (player.field_71071_by.func_70441_a(stack) || stack.field_77994_a <= 0) func_70106_y();
    }

    public boolean func_70097_a(net.minecraft.util.DamageSource source, float amount) {
        if (func_85032_ar()) return false;
        func_70018_K();
        // Any damage removes the item; Minecraft takes it from a 5-point health and removes the
        // item only at zero.
        func_70106_y();
        return false;
    }

    protected void func_70014_b(NBTTagCompound tag) {
        // Only age and stack are saved; Minecraft also saves the item's Health.
        tag.func_74777_a("Age", (short) field_70292_b);
        if (stack != null) tag.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
    }

    protected void func_70037_a(NBTTagCompound tag) {
        field_70292_b = tag.func_74765_d("Age");
        stack = ItemStack.func_77949_a(tag.func_74775_l("Item"));
        if (stack == null) func_70106_y();
    }
}
