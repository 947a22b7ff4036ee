// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.gui;

/** The server list screen: remembers the screen it came from (no server list here: sockets are not rebuilt). */
public class GuiMultiplayer extends GuiScreen {
    private final GuiScreen parent;

    public GuiMultiplayer(GuiScreen parent) {
        this.parent = parent;
    }
}
