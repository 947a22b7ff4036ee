/*
 * Adds a done flag that the sound system polls; subclasses set it from their per-tick update.
 */
package cylatec.client.audio;

import net.minecraft.client.audio.ITickableSound;
import net.minecraft.util.ResourceLocation;

public class StaticSoundTickable extends StaticSound implements ITickableSound {

    protected boolean donePlaying = false;

    public StaticSoundTickable(ResourceLocation sound) {
        super(sound);
    }

    /**
     * Empty here, so the sound ends only when something else sets donePlaying.
     */
    @Override
    public void func_73660_a() {

    }

    @Override
    public boolean func_147667_k() {
        return donePlaying;
    }
}
