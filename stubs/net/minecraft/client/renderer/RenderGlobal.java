// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.util.AxisAlignedBB;

public class RenderGlobal {
    public static void func_147590_a(AxisAlignedBB box, int color) {
    }

    public void func_72729_a(ICamera camera, float partialTicks) {
    }
}
