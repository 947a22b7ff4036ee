/*
 * Places Venus on the client-side map as a point circling (0.485, 0.485) at radius 0.13, drawn at
 * size 0.03. Each guiTick adds rpt to the angle rot, and the position methods interpolate with
 * partialTicks times rpt. The constructor registers the instance with MetroidGalaxy.addPlanet, and
 * Venus reports that it cannot be visited and that the player is not there.
 */
package cylatec.planets.milkyway;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class Venus extends MetroidPlanet {

	private static final ResourceLocation venus = new ResourceLocation("mc3", "textures/gui/planets/venus.png");

	public static final double rpt = 0.0017476594646138146;
	
	public double rot;
	
	public Venus() {
		super("mc3.venus", "Venus", 0);
	
		MetroidGalaxy.addPlanet(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double startx(float partialTicks) {
		// Example: with rot 0 and partialTicks 0 this gives x = 0.485 + 0.13 = 0.615, while starty
		// gives 0.485.
		return (0.485+(0.13*Math.cos(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double starty(float partialTicks) {
		return (0.485+(0.13*Math.sin(rot+(partialTicks*rpt))));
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
		return venus;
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
