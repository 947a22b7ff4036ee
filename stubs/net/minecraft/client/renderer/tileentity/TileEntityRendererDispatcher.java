// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

/** Keeps the special renderer bound to each tile entity class and hands tiles to it. */
public class TileEntityRendererDispatcher {
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public Map<Class, TileEntitySpecialRenderer> field_147559_m = new HashMap<Class, TileEntitySpecialRenderer>();
    public TextureManager field_147553_e;

    /** Renders the tile with the renderer bound to its class or nearest superclass, if any. */
    public void func_147549_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        for (Class c = tile.getClass(); c != Object.class; c = c.getSuperclass()) {
            TileEntitySpecialRenderer renderer = field_147559_m.get(c);
            if (renderer != null) {
                renderer.func_147500_a(tile, x, y, z, partialTicks);
                return;
            }
        }
    }
}
