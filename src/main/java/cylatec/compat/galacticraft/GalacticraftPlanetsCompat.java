/*
 * Replaces the mod's own Mars and asteroid entries in MetroidGalaxy with MarsGC and AsteroidGC,
 * using the dimension IDs from Galacticraft's Mars and asteroid configs.
 */
package cylatec.compat.galacticraft;

import cylatec.ShipGuiElements;
import cylatec.api.MetroidGalaxy;

import micdoodle8.mods.galacticraft.planets.asteroids.ConfigManagerAsteroids;
import micdoodle8.mods.galacticraft.planets.mars.ConfigManagerMars;

public class GalacticraftPlanetsCompat {

    public static int marsID;
    public static int asteroidID;

    public static MarsGC mars;
    public static AsteroidGC asteroid;

    public static void runCompat() {

        marsID = ConfigManagerMars.dimensionIDMars;
        asteroidID = ConfigManagerAsteroids.dimensionIDAsteroids;

        // Each old entry is removed and its ShipGuiElements field cleared before its replacement
        // is built, because the constructors add themselves to the galaxy.
        MetroidGalaxy.removePlanet(ShipGuiElements.mars);

        ShipGuiElements.mars = null;

        mars = new MarsGC(marsID);

        MetroidGalaxy.removePlanet(ShipGuiElements.asteroid);

        ShipGuiElements.asteroid = null;

        asteroid = new AsteroidGC(asteroidID);
    }
}
