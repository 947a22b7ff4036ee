/*
 * Provides a targeting task that picks the nearest acceptable living entity around its owner. The
 * start check searches a box around the owner, filtered by MetroidTargetableSelector, and keeps
 * the candidate with the smallest func_70068_e value. That choice is stored, and the start method
 * hands it to the owner before the base class runs.
 */
package cylatec.entity.ai;

import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAITarget;

public class EntityAIMetroidNearestTarget extends EntityAITarget
{
    private final MetroidTargetableSelector selector;
    private EntityLivingBase targetEntity;

    public EntityAIMetroidNearestTarget(EntityCreature metroid, boolean shouldCheckSight, boolean nearbyOnly)
    {
        super(metroid, shouldCheckSight, nearbyOnly);
        selector = new MetroidTargetableSelector(metroid);
    }

    @Override
    public boolean func_75250_a()
    {
        double range = func_111175_f();
        // The search box grows by the follow range horizontally but by only 4 blocks vertically.
        List list = field_75299_d.field_70170_p.func_82733_a(EntityLivingBase.class, field_75299_d.field_70121_D.func_72314_b(range, 4.0D, range), selector);

        // -1 marks "nothing found yet", so the first candidate always replaces it.
        double bestDist = -1D;
        EntityLivingBase target = null;

        for(int i = 0; i < list.size(); ++i)
        {
            EntityLivingBase entity = (EntityLivingBase) list.get(i);
            double dist = field_75299_d.func_70068_e(entity);

            if(bestDist < 0.0D || dist < bestDist)
            {
                bestDist = dist;
                target = entity;
            }
        }

        if(bestDist > -1D)
        {
            targetEntity = target;
            return true;
        }

        return false;
    }

    @Override
    public void func_75249_e()
    {
        // Uses the entity saved by the last successful start check.
        field_75299_d.func_70624_b(targetEntity);
        super.func_75249_e();
    }
}
