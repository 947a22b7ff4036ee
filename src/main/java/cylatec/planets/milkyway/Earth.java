/*
 * Places Earth on the client-side map as a point circling (0.485, 0.485) at radius 0.175, and
 * guiTick adds rpt to the angle rot on each call. Moon follows Earth by reading this rot through
 * ShipGuiElements.earth and by using this rpt. Since canBeVisted and playerHere are not
 * overridden, both come from MetroidPlanet.
 */
package cylatec.planets.milkyway;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class Earth extends MetroidPlanet {

	private static final ResourceLocation overworld = new ResourceLocation("mc3", "textures/gui/planets/earth.png");
	
	public static final double rpt = 0.0010751735674208892;
	
	/**
	 * This is an angle in radians for Math.cos and Math.sin. It is public because Moon reads it,
	 * so changing its scale also moves the Moon's path.
	 */
	public double rot;
	
	public Earth() {
		super("mc3.earth", "Earth", 0);
	
		MetroidGalaxy.addPlanet(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double startx(float partialTicks) {
		return (0.485+(0.175*Math.cos(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double starty(float partialTicks) {
		return (0.485+(0.175*Math.sin(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double size(float partialTicks) {
		return 0.03;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void guiTick() {
		rot += rpt;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation icon() {
		return overworld;
	}
	
}
