// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
    /**
     * The game's array holds every key binding, not three.
     */
    public KeyBinding[] field_74324_K = {field_74312_F, field_74313_G, field_74314_A};
    public int field_74320_O;
    public boolean field_74347_j = true;
    public String field_74363_ab = "en_US";
}
