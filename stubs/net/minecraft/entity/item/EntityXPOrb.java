// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An experience orb: falls and keeps its value. */
public class EntityXPOrb extends Entity {
    private int value;

    public EntityXPOrb(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    public EntityXPOrb(World world, double x, double y, double z, int value) {
        this(world);
        func_70107_b(x, y, z);
        this.value = value;
    }

    protected void func_70088_a() {}

    public void func_70071_h_() {
        // Unlike Minecraft's orbs, these never despawn, move toward players or get picked up.
        super.func_70071_h_();
        field_70181_x -= 0.03D;
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= 0.98D;
        field_70181_x *= 0.98D;
        field_70179_y *= 0.98D;
    }

    protected void func_70014_b(NBTTagCompound tag) { tag.func_74777_a("Value", (short) value); }
    protected void func_70037_a(NBTTagCompound tag) { value = tag.func_74765_d("Value"); }
}
