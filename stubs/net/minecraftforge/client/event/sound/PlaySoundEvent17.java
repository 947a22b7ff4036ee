// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.client.event.sound;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.audio.ISound;

/** Posted before a sound plays; result is what plays instead (null: nothing). */
public class PlaySoundEvent17 extends Event {
    public final String name;
    public final ISound sound;
    public ISound result;

    public PlaySoundEvent17(String name, ISound sound) {
        this.name = name;
        this.sound = sound;
        this.result = sound;
    }
}
