// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/** A sound without position, as music is played. */
public class PositionedSoundRecord implements ISound {
    private final ResourceLocation location;
    private final float volume;

    public PositionedSoundRecord(ResourceLocation location, float volume) {
        this.location = location;
        this.volume = volume;
    }

    public static PositionedSoundRecord func_147673_a(ResourceLocation music) {
        return new PositionedSoundRecord(music, 1.0F);
    }

    public ResourceLocation func_147650_b() {
        return location;
    }

    public boolean func_147657_c() {
        return false;
    }

    public int func_147652_d() {
        return 0;
    }

    public float func_147653_e() {
        return volume;
    }

    public float func_147655_f() {
        return 1.0F;
    }

    public float func_147649_g() {
        return 0;
    }

    public float func_147654_h() {
        return 0;
    }

    public float func_147651_i() {
        return 0;
    }

    public AttenuationType func_147656_j() {
        return AttenuationType.NONE;
    }
}
