/*
 * Places Mars on the client-side map as a point circling (0.49, 0.49) at radius 0.225, drawn at
 * size 0.02. Each guiTick adds rpt to the angle rot, and the position methods interpolate with
 * partialTicks times rpt. The constructor registers the instance with MetroidGalaxy.addPlanet, and
 * Mars reports that it cannot be visited and that the player is not there.
 */
package cylatec.planets.milkyway;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class Mars extends MetroidPlanet {

	private static final ResourceLocation mars = new ResourceLocation("mc3", "textures/gui/planets/mars.png");

	public static final double rpt = 0.0005716143838409376;
	
	public double rot;
	
	public Mars() {
		super("mc3.mars", "Mars", 0);
	
		MetroidGalaxy.addPlanet(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double startx(float partialTicks) {
		// Example: with rot 0 and partialTicks 0 this gives x = 0.49 + 0.225 = 0.715, while starty
		// gives 0.49.
		return (0.49+(0.225*Math.cos(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double starty(float partialTicks) {
		return (0.49+(0.225*Math.sin(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double size(float partialTicks) {
		return 0.02;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void guiTick() {
		rot += rpt;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation icon() {
		return mars;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean canBeVisted() {
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean playerHere() {
		return false;
	}
}
