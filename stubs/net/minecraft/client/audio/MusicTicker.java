// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.audio;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/** Chooses the game's music each tick and plays it through the sound handler. */
public class MusicTicker {
    private final Minecraft mc;
    private ISound current;
    private MusicType currentType;
    public int field_147676_d = 100;

    public MusicTicker(Minecraft mc) {
        this.mc = mc;
    }

    public void func_73660_a() {
        MusicType type = mc.func_147109_W();
        SoundHandler sounds = mc.func_147118_V();
        if (current != null && (type != currentType || !sounds.func_147692_c(current))) {
            sounds.func_147683_b(current);
            current = null;
            // Here the wait is fixed: the type's minimum after a track ends, or none after the
            // type changes. Minecraft instead picks a random wait.
            field_147676_d = type == currentType ? type.min : 0;
        }
        if (current == null && field_147676_d-- <= 0) {
            current = PositionedSoundRecord.func_147673_a(type.func_148635_a());
            currentType = type;
            sounds.func_147682_a(current);
        }
    }

    /** The kinds of music; a plain class so Forge's EnumHelperClient can add values through the constructor. */
    public static class MusicType {
        public static final MusicType MENU = new MusicType("MENU", new ResourceLocation("minecraft:music.menu"), 20, 600);
        public static final MusicType GAME = new MusicType("GAME", new ResourceLocation("minecraft:music.game"), 12000, 24000);
        public static final MusicType CREDITS = new MusicType("CREDITS", new ResourceLocation("minecraft:music.game.end.credits"), Integer.MAX_VALUE, Integer.MAX_VALUE);

        private final String name;
        private final ResourceLocation location;
        final int min;
        final int max;

        public MusicType(String name, ResourceLocation location, int min, int max) {
            this.name = name;
            this.location = location;
            this.min = min;
            this.max = max;
        }

        public ResourceLocation func_148635_a() {
            return location;
        }

        public String name() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
