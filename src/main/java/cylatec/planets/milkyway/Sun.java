/*
 * Places the Sun at a fixed point (0.47, 0.47) with size 0.06. It has no rot and does not override
 * guiTick, so partialTicks is ignored and the Sun never moves. The constructor registers it with
 * MetroidGalaxy.addPlanet, and the Sun reports that it cannot be visited and that the player is
 * not there.
 */
package cylatec.planets.milkyway;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class Sun extends MetroidPlanet {
	
	private static final ResourceLocation sun = new ResourceLocation("mc3", "textures/gui/planets/sun.png");
	
	public Sun() {
		super("mc3.sun", "Sun", 0);
		
		MetroidGalaxy.addPlanet(this);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double startx(float partialTicks) {
		return 0.47;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double starty(float partialTicks) {
		return 0.47;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double size(float partialTicks) {
		return 0.06;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation icon() {
		return sun;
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
