// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

/** The viewer's state that entity renderers read. */
public class RenderManager {
    public static RenderManager field_78727_a = new RenderManager();
    /** The camera position (renderPosX/Y/Z). */
    public static double field_78725_b, field_78726_c, field_78723_d;
    public GameSettings field_78733_k;
    public float field_78735_i;
    public float field_78732_j;

    /** Renders an entity at a position: nothing is drawn here (no GL context). */
    public boolean func_147939_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean hideDebugBox) {
        return true;
    }
}
