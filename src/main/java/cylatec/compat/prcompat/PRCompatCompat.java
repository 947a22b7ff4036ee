package cylatec.compat.prcompat;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

/**
 * The other mod's molten redstone, shared with the smeltery compat when that mod is loaded.
 */
public class PRCompatCompat {

    /**
     * Returns null when no fluid of that name is registered.
     */
    public static Fluid getLiquidRedstone() {
        // registered by that mod under the same name the smeltery compat would use
        return FluidRegistry.getFluid("liquidredstone");
    }
}
