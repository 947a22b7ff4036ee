// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer {
    protected TileEntityRendererDispatcher field_147501_a;

    public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

    public void func_147497_a(TileEntityRendererDispatcher dispatcher) {
        field_147501_a = dispatcher;
    }

    /** Binds the texture through the dispatcher's texture manager (the game's, if the dispatcher has none). */
    protected void func_147499_a(ResourceLocation texture) {
        // A null dispatcher is tolerated; the game's method would throw.
        TextureManager manager = field_147501_a == null ? null : field_147501_a.field_147553_e;
        if (manager == null && Minecraft.func_71410_x() != null) manager = Minecraft.func_71410_x().func_110434_K();
        if (manager != null) manager.func_110577_a(texture);
    }
}
