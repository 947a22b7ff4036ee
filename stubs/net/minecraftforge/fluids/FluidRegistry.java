// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;

public class FluidRegistry {
    private static final Map<String, Fluid> fluids = new LinkedHashMap<String, Fluid>();

    // False when a fluid of that name is already registered; the first one stays.
    public static boolean registerFluid(Fluid fluid) {
        if (fluids.containsKey(fluid.getName()))
            return false;
        fluids.put(fluid.getName(), fluid);
        return true;
    }


    public static Fluid getFluid(String name) {
        return fluids.get(name);
    }

    /**
     * Forge matches only each fluid's set block, never IFluidBlock.
     */
    public static Fluid lookupFluidForBlock(Block block) {
        if (block instanceof IFluidBlock)
            return ((IFluidBlock) block).getFluid();
        for (Fluid fluid : fluids.values())
            if (block != null && fluid.getBlock() == block)
                return fluid;
        return null;
    }
}
