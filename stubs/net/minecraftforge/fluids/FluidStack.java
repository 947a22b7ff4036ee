// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.fluids;

public class FluidStack {
    public int amount;
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public FluidStack copy() {
        return new FluidStack(fluid, amount);
    }

    /**
     * Ignores NBT tags, unlike Forge, which also requires equal tags.
     */
    public boolean isFluidEqual(FluidStack other) {
        return other != null && other.fluid == fluid;
    }
}
