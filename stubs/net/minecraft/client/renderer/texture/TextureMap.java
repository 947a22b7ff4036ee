// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

/** Keeps the registered icons by name; loads no pictures. */
public class TextureMap implements IIconRegister {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    private final Map<String, TextureAtlasSprite> sprites = new HashMap<String, TextureAtlasSprite>();
    private final TextureAtlasSprite missing = new TextureAtlasSprite("missingno");
    private final int textureType;

    /** The block atlas. */
    public TextureMap() {
        this(0);
    }

    /** type 0: blocks, 1: items. */
    public TextureMap(int type) {
        textureType = type;
    }

    public int func_130086_a() {
        return textureType;
    }

    public IIcon func_94245_a(String name) {
        // A null name gets a sprite here; Minecraft throws IllegalArgumentException.
        TextureAtlasSprite sprite = sprites.get(name);
        if (sprite == null) {
            sprite = new TextureAtlasSprite(name);
            sprites.put(name, sprite);
        }
        return sprite;
    }

    /** The sprite registered under name, or the missing-texture sprite. */
    public TextureAtlasSprite func_110572_b(String name) {
        TextureAtlasSprite sprite = sprites.get(name);
        return sprite == null ? missing : sprite;
    }
}
