// Stand-in for an outside mod's HUD overlay (oxygen tank gauges; a transformer patches it): drawing does nothing here.
package micdoodle8.mods.galacticraft.core.client.gui.overlay;

public class OverlayOxygenTanks {
    /** How often the gauges were drawn. */
    public static int drawn;

    public static void renderOxygenTankIndicator(int oxygenInTank1, int oxygenInTank2) {
        drawn++;
    }
}
