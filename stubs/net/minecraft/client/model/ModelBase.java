// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** Models draw nothing. */
public abstract class ModelBase {
    public int field_78090_t = 64;
    public int field_78089_u = 32;

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
    }

    public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity) {
    }
}
