// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;
    protected int luminosity = 0;
    protected int density = 1000;
    protected int temperature = 300;
    protected int viscosity = 1000;
    protected Block block;
    protected IIcon stillIcon;
    protected IIcon flowingIcon;

    public Fluid(String fluidName) {
        this.fluidName = fluidName.toLowerCase();
        this.unlocalizedName = fluidName;
    }

    public String getName() {
        return fluidName;
    }

    public Fluid setUnlocalizedName(String name) {
        unlocalizedName = name;
        return this;
    }


    public Fluid setLuminosity(int luminosity) {
        this.luminosity = luminosity;
        return this;
    }

    public Fluid setDensity(int density) {
        this.density = density;
        return this;
    }

    public Fluid setViscosity(int viscosity) {
        this.viscosity = viscosity;
        return this;
    }

    /**
     * Forge keeps an already set different block and logs a warning; this stub overwrites it.
     */
    public Fluid setBlock(Block block) {
        this.block = block;
        return this;
    }


    public int getDensity() {
        return density;
    }

    public int getViscosity() {
        return viscosity;
    }

    public int getTemperature() {
        return temperature;
    }

    public Block getBlock() {
        return block;
    }

    public Fluid setStillIcon(IIcon icon) {
        stillIcon = icon;
        return this;
    }

    public Fluid setFlowingIcon(IIcon icon) {
        flowingIcon = icon;
        return this;
    }


}
