/*
 * Places the asteroid belt on a client-side map as a point circling (0.495, 0.495) at radius 0.25.
 * Each guiTick adds rpt to the angle rot, and the position methods read that angle. The
 * constructor registers the instance via MetroidGalaxy.addPlanet, and the belt reports that it
 * cannot be visited.
 */
package cylatec.planets.milkyway;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class Asteroid extends MetroidPlanet {

	private static final ResourceLocation asteroid = new ResourceLocation("mc3", "textures/gui/planets/asteroid.png");

	public static final double rpt = 0.00023915900225257255;
	
	public double rot;
	
	public Asteroid() {
		super("mc3.asteroid", "Asteroids", 0);
	
		MetroidGalaxy.addPlanet(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double startx(float partialTicks) {
		// Example: with rot 0 and partialTicks 0 this gives x = 0.495 + 0.25 = 0.745. Adding
		// partialTicks times rpt supplies the part of the next step that guiTick has not yet
		// applied.
		return (0.495+(0.25*Math.cos(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double starty(float partialTicks) {
		return (0.495+(0.25*Math.sin(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double size(float partialTicks) {
		return 0.01;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void guiTick() {
		rot += rpt;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation icon() {
		return asteroid;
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
