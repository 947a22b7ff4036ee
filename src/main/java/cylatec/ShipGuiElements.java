package cylatec;

import cylatec.planets.milkyway.Asteroid;
import cylatec.planets.milkyway.Earth;
import cylatec.planets.milkyway.Jupiter;
import cylatec.planets.milkyway.Mars;
import cylatec.planets.milkyway.Mercury;
import cylatec.planets.milkyway.MilkyWay;
import cylatec.planets.milkyway.Moon;
import cylatec.planets.milkyway.Neptune;
import cylatec.planets.milkyway.Saturn;
import cylatec.planets.milkyway.Sun;
import cylatec.planets.milkyway.Uranus;
import cylatec.planets.milkyway.Venus;

/**
 * The built-in ship map entries. Each registers itself when built, in the drawing order; the
 * compat in compat.galacticraft later removes moon, mars and asteroid and sets them null.
 */
public class ShipGuiElements
{
	public static Earth earth;
	public static Moon moon;
	public static Mars mars;
	public static Asteroid asteroid;

	public static void init()
	{
		// Build order is registration order, which is also the map's drawing order, so the galaxy
		// comes first and the sun before the planets.
		new MilkyWay();
		new Sun();
		new Mercury();
		new Venus();
		// These four are kept in fields so that code running after init can still reach them. The
		// others can only be reached through the lists they add themselves to.
		earth = new Earth();
		moon = new Moon();
		mars = new Mars();
		asteroid = new Asteroid();
		new Jupiter();
		new Saturn();
		new Uranus();
		new Neptune();
	}
}
