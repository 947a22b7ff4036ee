package cylatec.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;

/**
 * A planet of the ship map, bound to a dimension. By default it can be travelled to and shows the
 * player when the player is in its dimension.
 */
public abstract class MetroidPlanet extends MetroidShipGuiElement
{
	public final int dimension;

	public MetroidPlanet(String id, String name, int dimension)
	{
		super(id, name);
		this.dimension = dimension;
	}

	@Override
	public boolean canBeVisted()
	{
		// Planets are visitable unless a subclass returns false.
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean playerHere()
	{
		// Reads the client player's dimension, so it needs a loaded world with a player.
		return Minecraft.func_71410_x().field_71439_g.field_71093_bK == dimension;
	}
}
