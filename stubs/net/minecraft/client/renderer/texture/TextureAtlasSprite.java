// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

/** A named icon covering the whole (unloaded) texture: u and v run from 0 to 1. */
public class TextureAtlasSprite implements IIcon {
    public final String name;

    public TextureAtlasSprite(String name) {
        this.name = name;
    }

    public float func_94209_e() {
        return 0.0F;
    }

    public float func_94212_f() {
        return 1.0F;
    }

    public float func_94206_g() {
        return 0.0F;
    }

    public float func_94210_h() {
        return 1.0F;
    }

    public float func_94207_b(double v) {
        return (float) (v / 16.0);
    }
}
