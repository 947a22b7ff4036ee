// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

/** Creatures here have no home area, so there is nothing to walk back to. */
public class EntityAIMoveTowardsRestriction extends EntityAIBase {
    /**
     * The speed is ignored.
     */
    public EntityAIMoveTowardsRestriction(EntityCreature creature, double speed) {
        func_75248_a(1);
    }

    public boolean func_75250_a() { return false; }
}
