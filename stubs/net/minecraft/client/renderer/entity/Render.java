// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** An entity renderer: it picks the entity's texture and draws nothing. */
public abstract class Render {
    protected float field_76989_e;
    protected float field_76987_f = 1.0F;

    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    protected abstract ResourceLocation func_110775_a(Entity entity);

    /** Looks the entity's texture up; binding it does nothing here. */
    protected void func_110777_b(Entity entity) {
        func_110775_a(entity);
    }
}
