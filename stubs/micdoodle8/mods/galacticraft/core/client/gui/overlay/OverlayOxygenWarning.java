// Stand-in for an outside mod's HUD overlay (low-oxygen warning; a transformer patches it): drawing does nothing here.
package micdoodle8.mods.galacticraft.core.client.gui.overlay;

public class OverlayOxygenWarning {
    /** How often the warning was drawn. */
    public static int drawn;

    public static void renderOxygenWarningOverlay() {
        drawn++;
    }
}
