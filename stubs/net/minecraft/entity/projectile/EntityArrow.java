// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityArrow extends Entity implements IProjectile {
    public Entity field_70250_c;

    public EntityArrow(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    protected void func_70088_a() {}

    public void func_70186_c(double x, double y, double z, float speed, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        field_70159_w = x / len * speed;
        field_70181_x = y / len * speed;
        field_70179_y = z / len * speed;
    }

    /**
     * Only moves and falls here, with no drag, hits, damage or sticking in blocks as in Minecraft.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        field_70181_x -= 0.05D;
    }

    protected void func_70014_b(NBTTagCompound tag) {}
    protected void func_70037_a(NBTTagCompound tag) {}
}
