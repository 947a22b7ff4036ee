// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.MinecraftForge;

/** Plays no audio; keeps every sound it was asked to play and which are still playing. */
public class SoundHandler {
    public final List<ISound> played = new ArrayList<ISound>();
    private final List<ISound> playing = new ArrayList<ISound>();

    /** Forge's PlaySoundEvent17 may swap the sound (or drop it, result null); what remains "plays". */
    public void func_147682_a(ISound sound) {
        if (sound == null) return;
        ResourceLocation name = sound.func_147650_b();
        PlaySoundEvent17 event = new PlaySoundEvent17(name == null ? "" : name.func_110623_a(), sound);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.result == null) return;
        played.add(event.result);
        playing.add(event.result);
    }

    /** Stops every playing sound. */
    public void func_147690_c() {
        playing.clear();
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
            // Other sounds never end here, unlike Minecraft, which drops them once their audio
            // finishes.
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
