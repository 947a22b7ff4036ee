// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

/** Turns the head toward the closest entity of a class for a while. */
public class EntityAIWatchClosest extends EntityAIBase {
    private final EntityLiving entity;
    private final Class<?> watchedClass;
    private final float distance;
    private Entity watched;
    private int time;

    public EntityAIWatchClosest(EntityLiving entity, Class<?> watchedClass, float distance) {
        this.entity = entity;
        this.watchedClass = watchedClass;
        this.distance = distance;
        func_75248_a(2);
    }

    public boolean func_75250_a() {
        if (entity.func_70681_au().nextFloat() >= 0.02F) return false;
        watched = null;
        for (Object o : entity.field_70170_p.func_72872_a(watchedClass, entity.field_70121_D.func_72314_b(distance, 3.0D, distance)))
            if (o != entity && (watched == null || entity.func_70068_e((Entity) o) < entity.func_70068_e(watched))) watched = (Entity) o;
        return watched != null;
    }

    public boolean func_75253_b() { return !watched.field_70128_L && time > 0 && entity.func_70068_e(watched) <= distance * distance; }
    public void func_75249_e() { time = 40 + entity.func_70681_au().nextInt(40); }

    public void func_75246_d() {
        // Sets head yaw directly; Minecraft passes the target's eye position to the look helper,
        // which also sets pitch and limits turn speed.
        entity.field_70759_as = (float) (Math.atan2(watched.field_70161_v - entity.field_70161_v, watched.field_70165_t - entity.field_70165_t) * 180.0D / Math.PI) - 90.0F;
        time--;
    }
}
