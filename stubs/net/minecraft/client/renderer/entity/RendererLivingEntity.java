// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/** Runs a living entity's render steps (texture, pre-render, passes); draws nothing. */
public abstract class RendererLivingEntity extends Render {
    protected ModelBase field_77045_g;
    protected ModelBase field_77046_h;

    public RendererLivingEntity(ModelBase model, float shadowSize) {
        field_77045_g = model;
        field_76989_e = shadowSize;
    }

    protected void func_77042_a(ModelBase passModel) {
        field_77046_h = passModel;
    }

    /**
     * Unlike the game, nothing is drawn: no model, armour or name tag, only the texture lookup,
     * pre-render and pass calls.
     */
    public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
        func_110777_b(entity);
        func_77041_b(entity, partialTicks);
        for (int pass = 0; pass < 4; pass++) {
            func_77032_a(entity, pass, partialTicks);
        }
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        func_76986_a((EntityLivingBase) entity, x, y, z, yaw, partialTicks);
    }

    protected void func_77041_b(EntityLivingBase entity, float partialTicks) {
    }

    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
        return -1;
    }

    protected float func_77037_a(EntityLivingBase entity) {
        return 90.0F;
    }
}
