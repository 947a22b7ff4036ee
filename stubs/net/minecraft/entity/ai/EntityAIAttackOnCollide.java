// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

/** Walks to the attack target and hits it when close, once a second. */
public class EntityAIAttackOnCollide extends EntityAIBase {
    private final EntityCreature attacker;
    private final Class<?> targetClass;
    private final double speed;
    private int attackTick;

    /**
     * The longMemory argument is ignored; in Minecraft, when it is false, the task stops once the
     * path to the target runs out.
     */
    public EntityAIAttackOnCollide(EntityCreature attacker, Class<?> targetClass, double speed, boolean longMemory) {
        this.attacker = attacker;
        this.targetClass = targetClass;
        this.speed = speed;
        func_75248_a(3);
    }

    public boolean func_75250_a() {
        EntityLivingBase target = attacker.func_70638_az();
        return target != null && !target.field_70128_L && (targetClass == null || targetClass.isInstance(target));
    }

    public void func_75246_d() {
        EntityLivingBase target = attacker.func_70638_az();
        attacker.func_70661_as().func_75492_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, speed);
        if (attackTick > 0) attackTick--;
        double reach = attacker.field_70130_N * 2.0F * attacker.field_70130_N * 2.0F + target.field_70130_N;
        if (attackTick <= 0 && attacker.func_70092_e(target.field_70165_t, target.field_70121_D.field_72338_b, target.field_70161_v) <= reach) {
            attackTick = 20;
            attacker.func_70652_k(target);
        }
    }
}
