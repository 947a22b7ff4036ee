package cylatec.api;

import java.util.ArrayList;

/**
 * The entries of the ship map's top view, in the order they were added.
 */
public class MetroidGalaxyRegistry
{
	/**
	 * A list, not a map: an element added twice appears twice, and there is no way to remove one.
	 */
	private static final ArrayList<MetroidShipGuiElement> elements = new ArrayList<MetroidShipGuiElement>();

	public static void addElement(MetroidShipGuiElement element)
	{
		elements.add(element);
	}

	public static int registeredElements()
	{
		return elements.size();
	}

	public static MetroidShipGuiElement getElement(int i)
	{
		// Throws for an index outside 0 to registeredElements() - 1.
		return elements.get(i);
	}

	public static boolean hasElement(MetroidShipGuiElement element)
	{
		return elements.contains(element);
	}
}
