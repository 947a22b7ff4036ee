/*
 * Places Jupiter on the client-side map as a point circling (0.475, 0.475) at radius 0.29, drawn
 * at size 0.05. Each guiTick adds rpt to the angle rot, and the position methods add partialTicks
 * times rpt on top of it. The constructor registers the instance with MetroidGalaxy.addPlanet, and
 * Jupiter reports that it cannot be visited and that the player is not there.
 */
package cylatec.planets.milkyway;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class Jupiter extends MetroidPlanet {

	private static final ResourceLocation jupiter = new ResourceLocation("mc3", "textures/gui/planets/jupiter.png");
	
	public static final double rpt = 0.00009063841298131697;
	
	public double rot;
	
	public Jupiter() {
		super("mc3.jupiter", "jupiter", 0);
	
		MetroidGalaxy.addPlanet(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double startx(float partialTicks) {
		// Example: with rot 0 and partialTicks 0 this gives x = 0.475 + 0.29 = 0.765, the
		// rightmost point of the circle.
		return (0.475+(0.29*Math.cos(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double starty(float partialTicks) {
		return (0.475+(0.29*Math.sin(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double size(float partialTicks) {
		return 0.05;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void guiTick() {
		rot += rpt;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation icon() {
		return jupiter;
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
