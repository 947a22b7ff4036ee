// Stand-in for an outside mod's HUD overlay (oxygen tank gauges; a transformer patches it): drawing does nothing here.
package micdoodle8.mods.galacticraft.core.client.gui.overlay;

public class OverlayOxygenTanks {
    public static void renderOxygenTankIndicator(int oxygenInTank1, int oxygenInTank2) {
    }
}
