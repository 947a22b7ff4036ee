// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.AxisAlignedBB;

/** Without a view there is nothing to cull: every box counts as visible. */
public class Frustrum implements ICamera {
    public boolean func_78546_a(AxisAlignedBB box) {
        return true;
    }

    public void func_78547_a(double x, double y, double z) {
    }
}
