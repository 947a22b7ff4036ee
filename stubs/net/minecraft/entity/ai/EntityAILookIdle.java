// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Now and then turns the head to a random side. */
public class EntityAILookIdle extends EntityAIBase {
    private final EntityLiving entity;
    private int time;

    public EntityAILookIdle(EntityLiving entity) {
        this.entity = entity;
        func_75248_a(3);
    }

    public boolean func_75250_a() { return entity.func_70681_au().nextFloat() < 0.02F; }
    public boolean func_75253_b() { return time >= 0; }

    public void func_75249_e() {
        time = 20 + entity.func_70681_au().nextInt(20);
        // Snaps the head; vanilla turns it gradually.
        entity.field_70759_as = entity.field_70177_z + entity.func_70681_au().nextFloat() * 360.0F - 180.0F;
    }

    public void func_75246_d() { time--; }
}
