// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The display size divided by the largest GUI scale that still leaves at least 320x240. */
public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;

    public ScaledResolution(Minecraft mc, int width, int height) {
        // Unlike Minecraft, ignores the GUI scale setting.
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        scaleFactor = scale;
        scaledWidth = (int) Math.ceil((double) width / scale);
        scaledHeight = (int) Math.ceil((double) height / scale);
    }

    public int func_78326_a() { return scaledWidth; }

    public int func_78328_b() { return scaledHeight; }

}
