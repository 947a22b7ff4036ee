package cylatec.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.util.ResourceLocation;

/**
 * An entry of the ship map (GuiShip): a galaxy or a planet. Position and size are fractions of the
 * square map.
 */
public abstract class MetroidShipGuiElement
{
	public final String id;
	private final String name;

	public MetroidShipGuiElement(String id, String name)
	{
		this.id = id;
		this.name = name;
	}

	/**
	 * Left edge as a fraction of the map width. partialTicks lets a moving entry be drawn between
	 * ticks.
	 */
	@SideOnly(Side.CLIENT)
	public abstract double startx(float partialTicks);

	@SideOnly(Side.CLIENT)
	public abstract double starty(float partialTicks);

	/**
	 * One value serves both width and height, since the map is square.
	 */
	@SideOnly(Side.CLIENT)
	public abstract double size(float partialTicks);

	/**
	 * Not client-only, so server code may call it too.
	 */
	public abstract ResourceLocation icon();

	@SideOnly(Side.CLIENT)
	public boolean playerHere()
	{
		return false;
	}

	public boolean canBeVisted()
	{
		return false;
	}

	public String name()
	{
		return name;
	}

	/**
	 * Adds tooltip lines for this entry; the default adds none.
	 */
	@SideOnly(Side.CLIENT)
	public void addInfo(List<String> info) {}

	/** Called when a ship map opens. */
	@SideOnly(Side.CLIENT)
	public void guiInit() {}

	/** Called once per client tick while a ship map is open. */
	@SideOnly(Side.CLIENT)
	public void guiTick() {}
}
