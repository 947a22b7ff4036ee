// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai;

import java.util.List;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAINearestAttackableTarget extends EntityAITarget {
    private final Class<?> targetClass;
    private final int chance;
    private final IEntitySelector selector;
    private EntityLivingBase target;

    public EntityAINearestAttackableTarget(EntityCreature owner, Class<?> targetClass, int chance, boolean checkSight, boolean nearbyOnly, IEntitySelector selector) {
        super(owner, checkSight, nearbyOnly);
        this.targetClass = targetClass;
        this.chance = chance;
        this.selector = selector;
        func_75248_a(1);
    }

    public boolean func_75250_a() {
        if (chance > 0 && field_75299_d.func_70681_au().nextInt(chance) != 0) return false;
        double range = func_111175_f();
        List<?> list = field_75299_d.field_70170_p.func_82733_a(targetClass, field_75299_d.field_70121_D.func_72314_b(range, 4.0D, range), selector);
        target = null;
        for (Object o : list) {
            EntityLivingBase e = (EntityLivingBase) o;
            if (func_75296_a(e, false) && (target == null || field_75299_d.func_70068_e(e) < field_75299_d.func_70068_e(target))) target = e;
        }
        return target != null;
    }

    public void func_75249_e() { field_75299_d.func_70624_b(target); }
}
