/*
 * Places Saturn on the client-side map as a point circling (0.45, 0.45) at radius 0.37, drawn at
 * size 0.10, the largest here. Each guiTick adds rpt to the angle rot, and the position methods
 * interpolate with partialTicks times rpt. The constructor registers the instance with
 * MetroidGalaxy.addPlanet, and Saturn reports that it cannot be visited and that the player is not
 * there.
 */
package cylatec.planets.milkyway;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class Saturn extends MetroidPlanet {

	private static final ResourceLocation saturn = new ResourceLocation("mc3", "textures/gui/planets/saturn.png");

	public static final double rpt = 0.00003649958933903933;
	
	public double rot;
	
	public Saturn() {
		super("mc3.saturn", "saturn", 0);
	
		MetroidGalaxy.addPlanet(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double startx(float partialTicks) {
		// x and y range from 0.45 - 0.37 = 0.08 to 0.45 + 0.37 = 0.82.
		return (0.45+(0.37*Math.cos(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double starty(float partialTicks) {
		return (0.45+(0.37*Math.sin(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double size(float partialTicks) {
		return 0.10;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void guiTick() {
		rot += rpt;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation icon() {
		return saturn;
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
