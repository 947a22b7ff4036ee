// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;

public abstract class EntityAITarget extends EntityAIBase {
    protected EntityCreature field_75299_d;
    protected boolean field_75297_f;
    private final boolean nearbyOnly;

    public EntityAITarget(EntityCreature owner, boolean checkSight) { this(owner, checkSight, false); }

    public EntityAITarget(EntityCreature owner, boolean checkSight, boolean nearbyOnly) {
        field_75299_d = owner;
        field_75297_f = checkSight;
        this.nearbyOnly = nearbyOnly;
    }

    protected double func_111175_f() {
        return field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
    }

    public boolean func_75253_b() {
        EntityLivingBase target = field_75299_d.func_70638_az();
        if (target == null || target.field_70128_L || target.func_110143_aJ() <= 0.0F) return false;
        double range = func_111175_f();
        if (field_75299_d.func_70068_e(target) > range * range) return false;
        return !field_75297_f || field_75299_d.func_70685_l(target);
    }

    public void func_75251_c() { field_75299_d.func_70624_b(null); }

    /**
     * ignoreDisabled is unused; Minecraft rejects players with damage disabled unless it is true.
     */
    protected boolean func_75296_a(EntityLivingBase target, boolean ignoreDisabled) {
        if (target == null || target == field_75299_d || target.field_70128_L || target.func_110143_aJ() <= 0.0F) return false;
        // A fixed 16-block radius replaces Minecraft's check that a short path to the target
        // exists.
        if (nearbyOnly && field_75299_d.func_70068_e(target) > 256.0D) return false;
        return !field_75297_f || field_75299_d.func_70685_l(target);
    }
}
