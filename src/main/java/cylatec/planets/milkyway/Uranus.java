/*
 * Places Uranus on the client-side map as a point circling (0.46, 0.46) at radius 0.43, drawn at
 * size 0.08. Each guiTick adds rpt to the angle rot, and the position methods interpolate with
 * partialTicks times rpt. The constructor registers the instance with MetroidGalaxy.addPlanet, and
 * Uranus reports that it cannot be visited and that the player is not there.
 */
package cylatec.planets.milkyway;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class Uranus extends MetroidPlanet {

	private static final ResourceLocation uranus = new ResourceLocation("mc3", "textures/gui/planets/uranus.png");

	public static final double rpt = 0.0000127962944327264;
	
	public double rot;
	
	public Uranus() {
		super("mc3.uranus", "uranus", 0);
	
		MetroidGalaxy.addPlanet(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double startx(float partialTicks) {
		// x and y range from 0.46 - 0.43 = 0.03 to 0.46 + 0.43 = 0.89.
		return (0.46+(0.43*Math.cos(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double starty(float partialTicks) {
		return (0.46+(0.43*Math.sin(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double size(float partialTicks) {
		return 0.08;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void guiTick() {
		rot += rpt;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation icon() {
		return uranus;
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
