// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/** A named key with a pressed state and a count of presses, set through the static key events. */
public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
    private final String description;
    private final String category;
    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    /** A key went down or up: every binding on that key follows it. */
    public static void func_74510_a(int keyCode, boolean down) {
        // Every binding follows; the game updates only one binding per key code.
        for (KeyBinding binding : ALL) {
            if (binding.keyCode == keyCode) {
                binding.pressed = down;
            }
        }
    }

    /** A key press arrived: every binding on that key counts one press. */
    public static void func_74507_a(int keyCode) {
        for (KeyBinding binding : ALL) {
            if (binding.keyCode == keyCode) {
                binding.pressTime++;
            }
        }
    }

    public boolean func_151470_d() {
        return pressed;
    }

    /** True once for each counted press. */
    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }



}
