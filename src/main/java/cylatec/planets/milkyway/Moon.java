/*
 * Places the Moon on the client-side map as a small circle of radius 0.03 whose centre rides
 * Earth's orbit. startx and starty add Earth's term, built from ShipGuiElements.earth.rot and
 * Earth.rpt, to the Moon's own term built from rot and rpt. The Moon's guiTick advances only its
 * own rot, so Earth's motion appears here only if that Earth instance is ticked as well.
 */
package cylatec.planets.milkyway;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.ShipGuiElements;
import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class Moon extends MetroidPlanet {

	private static final ResourceLocation moon = new ResourceLocation("mc3", "textures/gui/planets/moon.png");

	/**
	 * This step is about twelve times Earth's rpt, so the Moon circles Earth many times for each
	 * Earth orbit.
	 */
	public static final double rpt = 0.01308996938995747;
	
	public double rot;
	
	public Moon() {
		super("mc3.moon", "Moon", 0);
	
		MetroidGalaxy.addPlanet(this);
	}
	
	// Follows Earth's orbit and circles around it
	@SideOnly(Side.CLIENT)
	@Override
	public double startx(float partialTicks) {
		// Example: with both angles 0 and partialTicks 0 this gives x = 0.499 + 0.175 + 0.03 =
		// 0.704.
		return (0.499+((0.175*Math.cos(ShipGuiElements.earth.rot+(partialTicks*Earth.rpt))))+(0.03*Math.cos(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double starty(float partialTicks) {
		return (0.499+(0.175*Math.sin(ShipGuiElements.earth.rot+(partialTicks*Earth.rpt)))+(0.03*Math.sin(rot+(partialTicks*rpt))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double size(float partialTicks) {
		return 0.002;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void guiTick() {
		rot += rpt;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation icon() {
		return moon;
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
