// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.fluids;

public interface IFluidBlock {
    Fluid getFluid();
}
