/*
 * Shows Galacticraft's moon in the MetroidGalaxy map as a tiny icon, and the constructor registers
 * it. Its own angle rot advances by rpt in guiTick, while the earth's angle comes from
 * ShipGuiElements.earth.rot, so the earth entry has to be ticked as well for the moon to keep up
 * with it.
 */
package cylatec.compat.galacticraft;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.ShipGuiElements;
import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;

import net.minecraft.util.ResourceLocation;

public class MoonGC extends MetroidPlanet {

    private static final ResourceLocation moon = new ResourceLocation("mc3", "textures/gui/planets/moon.png");

    // orbit angle around the earth advanced per tick
    public static final double rpt = 0.01308996938995747;

    public double rot = 0;

    public MoonGC(int dim) {
        super("mc3.moon", "Moon", dim);

        MetroidGalaxy.addPlanet(this);
    }

    // position follows the earth's orbit plus the moon's own orbit around it
    @Override
    @SideOnly(Side.CLIENT)
    public double startx(float partialTicks) {
        // The earth's circle has radius 0.175 around 0.499 and the moon's own circle has radius
        // 0.03. The inline constant moves the earth's angle with partialTicks in the same way rpt
        // moves rot. With both angles 0 and partialTicks 0, x is 0.499 + 0.175 + 0.03 = 0.704 and
        // starty gives 0.499.
        return 0.499 + (Math.cos(ShipGuiElements.earth.rot + (partialTicks * 0.0010751735674208892)) * 0.175) + (Math.cos(rot + (partialTicks * MoonGC.rpt)) * 0.03);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double starty(float partialTicks) {
        return 0.499 + (Math.sin(ShipGuiElements.earth.rot + (partialTicks * 0.0010751735674208892)) * 0.175) + (Math.sin(rot + (partialTicks * MoonGC.rpt)) * 0.03);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double size(float partialTicks) {
        // At 0.002, this icon is a tenth the size of Mars's 0.02.
        return 0.002;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void guiTick() {
        rot += MoonGC.rpt;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public ResourceLocation icon() {
        return moon;
    }
}
