/*
 * Filters the entity search in EntityAIMetroidNearestTarget down to living entities the owner may
 * target. Friendly entities can veto through canTarget, and the owner's func_70685_l check must
 * also pass.
 */
package cylatec.entity.ai;

import cylatec.api.entity.IEntityMetroidFriendly;

import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class MetroidTargetableSelector implements IEntitySelector
{
    private final EntityCreature metroid;

    public MetroidTargetableSelector(EntityCreature metroid)
    {
        this.metroid = metroid;
    }

    @Override
    public boolean func_82704_a(Entity entity)
    {
        // The instanceof test comes first, so the casts and the owner check run only for living
        // entities.
        return entity instanceof EntityLivingBase && (!(entity instanceof IEntityMetroidFriendly) || ((IEntityMetroidFriendly) entity).canTarget(metroid)) && metroid.func_70685_l(entity);
    }
}
