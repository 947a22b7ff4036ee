/*
 * Screen for an energy tester tile. It wraps the tester's container so that its slots work. Each
 * foreground pass writes the tile's localized name and its current and maximum energy in dark
 * grey. The background pass draws nothing.
 */
package cylatec.client.gui;

import cylatec.tileentity.ContainerEnergyTester;
import cylatec.tileentity.TileEntityEnergyTester;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Screen of GUI id 1: the tester's name, its stored energy and its two slots.
 */
public class GuiEnergyTester extends GuiContainer
{
	private final TileEntityEnergyTester tile;

	public GuiEnergyTester(EntityPlayer player, TileEntityEnergyTester tile)
	{
		super(new ContainerEnergyTester(player, tile));
		this.tile = tile;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		field_146289_q.func_78276_b(I18n.func_135052_a(tile.func_145825_b()), 8, 6, 0x404040);
		// Energy is read from the tile on every draw rather than cached, so the text follows the
		// tile's values while the screen is open.
		field_146289_q.func_78276_b(tile.getEnergy() + " / " + tile.getMaxEnergy() + " RF", 8, 20, 0x404040);
	}

	@Override
	protected void func_146976_a(float partial, int mouseX, int mouseY)
	{
	}
}
