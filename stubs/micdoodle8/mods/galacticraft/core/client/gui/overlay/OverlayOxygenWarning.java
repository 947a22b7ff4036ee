// Stand-in for an outside mod's HUD overlay (low-oxygen warning; a transformer patches it): drawing does nothing here.
package micdoodle8.mods.galacticraft.core.client.gui.overlay;

public class OverlayOxygenWarning {
    public static void renderOxygenWarningOverlay() {
    }
}
