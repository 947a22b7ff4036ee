// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Keeps the entity afloat in water and lava. */
public class EntityAISwimming extends EntityAIBase {
    private final EntityLiving entity;

    public EntityAISwimming(EntityLiving entity) {
        this.entity = entity;
        // Navigator is not told to swim.
        func_75248_a(4);
    }

    public boolean func_75250_a() { return entity.func_70090_H() || entity.func_70058_J(); }

    public void func_75246_d() {
        if (entity.func_70681_au().nextFloat() < 0.8F) entity.func_70637_d(true);
    }
}
