// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityCreature;

/** Now and then walks to a random point within ten blocks. */
public class EntityAIWander extends EntityAIBase {
    private final EntityCreature entity;
    private final double speed;

    public EntityAIWander(EntityCreature entity, double speed) {
        this.entity = entity;
        this.speed = speed;
        func_75248_a(1);
    }

    /**
     * Unlike Minecraft, this ignores the creature's idle age.
     */
    public boolean func_75250_a() { return entity.func_70681_au().nextInt(120) == 0; }
    public boolean func_75253_b() { return !entity.func_70661_as().func_75500_f(); }

    public void func_75249_e() {
        Random r = entity.func_70681_au();
        entity.func_70661_as().func_75492_a(entity.field_70165_t + r.nextInt(21) - 10, entity.field_70163_u + r.nextInt(7) - 3, entity.field_70161_v + r.nextInt(21) - 10, speed);
    }
}
