// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

/** Plays no audio; keeps every sound it was asked to play and which are still playing. */
public class SoundHandler {
    public final List<ISound> played = new ArrayList<ISound>();
    private final List<ISound> playing = new ArrayList<ISound>();

    public void func_147682_a(ISound sound) {
        played.add(sound);
        playing.add(sound);
    }

    public void func_147683_b(ISound sound) {
        playing.remove(sound);
    }

    public boolean func_147692_c(ISound sound) {
        return playing.contains(sound);
    }

    /** Ticks the tickable sounds and drops those that are done. */
    public void func_73660_a() {
        for (ISound sound : new ArrayList<ISound>(playing)) {
            if (sound instanceof ITickableSound) {
                ITickableSound tickable = (ITickableSound) sound;
                tickable.func_73660_a();
                if (tickable.func_147667_k()) {
                    playing.remove(sound);
                }
            }
        }
    }
}
