/*
 * Describes the galaxy entry drawn at a fixed point (0.49, 0.54) with size 0.025, so partialTicks
 * is ignored. The constructor registers it with MetroidGalaxyRegistry.addElement, not with
 * addPlanet.
 */
package cylatec.planets.milkyway;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidGalaxyRegistry;

import net.minecraft.util.ResourceLocation;

public class MilkyWay extends MetroidGalaxy {

	private static final ResourceLocation milkyway = new ResourceLocation("mc3", "textures/gui/galaxies/milkyway.png");
	
	public MilkyWay() {
		super("mc3.milkyway", "Milky Way Galaxy");
		MetroidGalaxyRegistry.addElement(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double startx(float partialTicks) {
		return 0.49;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double starty(float partialTicks) {
		return 0.54;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double size(float partialTicks) {
		return 0.025;
	}
	
	/**
	 * Unlike the position and size methods, icon has no SideOnly mark, so it is kept on both
	 * sides.
	 */
	@Override
	public ResourceLocation icon() {
		return milkyway;
	}

}
