/*
 * A fixed sound that reports its resource, volume, pitch and repeat flag from fields. It returns
 * zero for the remaining ISound values and uses no attenuation, so it plays at the same loudness
 * wherever the listener is.
 */
package cylatec.client.audio;

import net.minecraft.client.audio.ISound;
import net.minecraft.util.ResourceLocation;

public class StaticSound implements ISound {

    protected final ResourceLocation sound;
    protected float volume = 1.0F, pitch = 1.0F;
    protected boolean repeat = false;

    public StaticSound(ResourceLocation sound) {
        this.sound = sound;
    }

    @Override
    public ResourceLocation func_147650_b() {
        return sound;
    }

    @Override
    public boolean func_147657_c() {
        return repeat;
    }

    @Override
    public int func_147652_d() {
        // Zero repeat delay, so a repeating sound restarts at once.
        return 0;
    }

    @Override
    public float func_147653_e() {
        return volume;
    }

    @Override
    public float func_147655_f() {
        return pitch;
    }

    @Override
    public float func_147649_g() {
        // The position stays at the origin, which does not affect loudness while attenuation is
        // NONE.
        return 0;
    }

    @Override
    public float func_147654_h() {
        return 0;
    }

    @Override
    public float func_147651_i() {
        return 0;
    }

    @Override
    public AttenuationType func_147656_j() {
        return AttenuationType.NONE;
    }
}
