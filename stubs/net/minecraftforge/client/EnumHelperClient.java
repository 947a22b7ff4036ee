// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.client;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.EnumHelper;

/** Adds values to the client's value types (through their constructors, see EnumHelper). */
public class EnumHelperClient extends EnumHelper {
    public static MusicTicker.MusicType addMusicType(String name, ResourceLocation sound, int minDelay, int maxDelay) {
        return addEnum(MusicTicker.MusicType.class, name, new Class<?>[] {ResourceLocation.class, int.class, int.class}, sound, minDelay, maxDelay);
    }
}
