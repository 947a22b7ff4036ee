// Stand-in for an outside mod's settings (asteroid belt dimension id): only what this mod reads.
package micdoodle8.mods.galacticraft.planets.asteroids;

public class ConfigManagerAsteroids {
    public static int dimensionIDAsteroids = -30;
}
