/*
 * Shows Mars in the MetroidGalaxy map as an icon on a circle of radius 0.225 around (0.49, 0.49),
 * and the constructor registers it with the map. guiTick advances rot by rpt, and startx and
 * starty add partialTicks times rpt to place the icon between ticks.
 */
package cylatec.compat.galacticraft;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class MarsGC extends MetroidPlanet {

    private static final ResourceLocation mars = new ResourceLocation("mc3", "textures/gui/planets/mars.png");

    // orbit angle advanced per tick
    public static final double rpt = 0.0005716143838409376;

    public double rot = 0;

    public MarsGC(int dim) {
        super("mc3.mars", "Mars", dim);

        MetroidGalaxy.addPlanet(this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double startx(float partialTicks) {
        // With rot 0 and partialTicks 0, x is 0.715 and starty gives 0.49; at a rot of pi/2 the
        // icon sits at x 0.49, y 0.715.
        return 0.49 + (Math.cos(rot + (partialTicks * MarsGC.rpt)) * 0.225);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double starty(float partialTicks) {
        return 0.49 + (Math.sin(rot + (partialTicks * MarsGC.rpt)) * 0.225);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double size(float partialTicks) {
        // The icon size is fixed at 0.02, twice the asteroid icon's 0.01.
        return 0.02;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void guiTick() {
        rot += MarsGC.rpt;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public ResourceLocation icon() {
        return mars;
    }
}
