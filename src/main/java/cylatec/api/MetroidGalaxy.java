package cylatec.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

/**
 * A galaxy of the ship map. Its planets are one list for all galaxies; the map ticks only the
 * registry's elements, so a galaxy passes init and ticks on to the planets.
 */
public abstract class MetroidGalaxy extends MetroidShipGuiElement
{
	/**
	 * Static, so every galaxy shares one list. A planet added twice is held, and ticked, twice.
	 */
	private static final ArrayList<MetroidPlanet> planets = new ArrayList<MetroidPlanet>();

	public MetroidGalaxy(String id, String name)
	{
		super(id, name);
	}

	public static void addPlanet(MetroidPlanet planet)
	{
		planets.add(planet);
	}

	public static void removePlanet(MetroidPlanet planet)
	{
		// Removes only the first match.
		planets.remove(planet);
	}

	public static int registeredPlanets()
	{
		return planets.size();
	}

	public static MetroidPlanet getPlanet(int i)
	{
		// Throws for an index outside 0 to registeredPlanets() - 1.
		return planets.get(i);
	}

	public static boolean hasPlanet(MetroidPlanet planet)
	{
		return planets.contains(planet);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean playerHere()
	{
		// The galaxy shows the player if any planet does.
		for (MetroidPlanet planet : planets)
			if (planet.playerHere())
				return true;
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void guiInit()
	{
		for (MetroidPlanet planet : planets)
			planet.guiInit();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void guiTick()
	{
		for (MetroidPlanet planet : planets)
			planet.guiTick();
	}
}
