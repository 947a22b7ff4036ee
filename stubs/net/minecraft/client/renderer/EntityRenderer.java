// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;

public class EntityRenderer {
    private final Minecraft mc;

    public EntityRenderer(Minecraft mc) {
        this.mc = mc;
    }

    public void func_78463_b(double partialTicks) {
    }

    public void func_78483_a(double partialTicks) {
    }

    /** Places the camera at the viewing entity (nothing to move without GL). */
    private void func_78467_g(float partialTicks) {
        EntityLivingBase view = mc.field_71451_h;
        if (view == null) {
            return;
        }
    }
}
