/*
 * Places Neptune on the client-side map as a point circling (0.48, 0.48) at radius 0.48, drawn at
 * size 0.04. Each guiTick adds rpt to the angle rot, and the position methods interpolate with
 * partialTicks times rpt. The constructor registers the instance with MetroidGalaxy.addPlanet, and
 * Neptune reports that it cannot be visited and that the player is not there.
 */
package cylatec.planets.milkyway;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class Neptune extends MetroidPlanet {

	private static final ResourceLocation neptune = new ResourceLocation("mc3", "textures/gui/planets/neptune.png");

	/**
	 * This is the smallest step of the orbiting bodies here, so Neptune moves slowest on the map.
	 */
	public static final double rpt = 0.000006525191613750359;
	
	public double rot;
	
	public Neptune() {
		super("mc3.neptune", "neptune", 0);
	
		MetroidGalaxy.addPlanet(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double startx(float partialTicks) {
		// Because the radius equals the centre offset, x and y range from 0 to 0.96.
		return (0.48+(0.48*Math.cos(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double starty(float partialTicks) {
		return (0.48+(0.48*Math.sin(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double size(float partialTicks) {
		return 0.04;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void guiTick() {
		rot += rpt;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation icon() {
		return neptune;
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
