// Stand-in for an outside mod's settings (red planet dimension id): only what this mod reads.
package micdoodle8.mods.galacticraft.planets.mars;

public class ConfigManagerMars {
    public static int dimensionIDMars = -29;
}
