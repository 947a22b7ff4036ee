package net.minecraft.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

/**
 * Sits in GuiScreen's package to reach its protected hovering-text method.
 */
@SideOnly(Side.CLIENT)
public class MC3GUIHelper
{

	/**
	 * Lets callers outside this package draw hovering text without subclassing GuiScreen.
	 */
	public static void drawHoverText(GuiScreen screen, List<String> lines, int x, int y)
	{
		screen.drawHoveringText(lines, x, y, screen.field_146289_q);
	}

}
