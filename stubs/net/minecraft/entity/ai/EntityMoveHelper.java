// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;

public class EntityMoveHelper {
    private final EntityLiving entity;
    public double field_75646_b, field_75647_c, field_75644_d;
    private double speed;
    private boolean update;

    public EntityMoveHelper(EntityLiving entity) {
        this.entity = entity;
        field_75646_b = entity.field_70165_t;
        field_75647_c = entity.field_70163_u;
        field_75644_d = entity.field_70161_v;
    }

    public boolean func_75640_a() { return update; }

    public void func_75642_a(double x, double y, double z, double speed) {
        field_75646_b = x;
        field_75647_c = y;
        field_75644_d = z;
        this.speed = speed;
        update = true;
    }

    /** Turns the entity toward the target point and walks it there. */
    public void func_75641_c() {
        entity.field_70701_bs = 0.0F;
        if (!update) return;
        update = false;
        double dx = field_75646_b - entity.field_70165_t, dy = field_75647_c - entity.field_70163_u, dz = field_75644_d - entity.field_70161_v;
        if (dx * dx + dy * dy + dz * dz < 2.5E-7D) return;
        // Yaw snaps at once; Minecraft turns it at most 30 degrees a tick.
        entity.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        entity.field_70701_bs = (float) (speed * entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
        if (dy > 0.0D && dx * dx + dz * dz < 1.0D) entity.func_70637_d(true);
    }
}
