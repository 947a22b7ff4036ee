/*
 * Shows the asteroid belt in the MetroidGalaxy map as a small icon on a circle, and the
 * constructor registers the instance with the map. guiTick advances rot by rpt each tick, and
 * startx and starty add partialTicks times rpt so the drawn position moves smoothly between ticks.
 */
package cylatec.compat.galacticraft;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class AsteroidGC extends MetroidPlanet {

    private static final ResourceLocation asteroid = new ResourceLocation("mc3", "textures/gui/planets/asteroid.png");

    // orbit angle advanced per tick
    public static final double rpt = 0.00023915900225257255;

    public double rot = 0;

    public AsteroidGC(int dim) {
        super("mc3.asteroid", "Asteroids", dim);

        MetroidGalaxy.addPlanet(this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double startx(float partialTicks) {
        // With rot 0 and partialTicks 0, x is 0.495 + 0.25 = 0.745 and starty gives 0.495, a
        // circle of radius 0.25 around (0.495, 0.495).
        return 0.495 + (Math.cos(rot + (partialTicks * AsteroidGC.rpt)) * 0.25);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double starty(float partialTicks) {
        return 0.495 + (Math.sin(rot + (partialTicks * AsteroidGC.rpt)) * 0.25);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double size(float partialTicks) {
        return 0.01;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void guiTick() {
        rot += AsteroidGC.rpt;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public ResourceLocation icon() {
        return asteroid;
    }
}
