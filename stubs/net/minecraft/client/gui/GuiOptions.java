// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

/** The options screen: remembers the screen it came from and the settings it edits (no buttons of its own here). */
public class GuiOptions extends GuiScreen {
    private final GuiScreen parent;
    private final GameSettings settings;

    public GuiOptions(GuiScreen parent, GameSettings settings) {
        this.parent = parent;
        this.settings = settings;
    }
}
