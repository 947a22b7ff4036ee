// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** Loads and binds no textures. */
public class TextureManager {
    public void func_110577_a(ResourceLocation texture) {
    }
}
