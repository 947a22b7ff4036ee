// Stand-in for an outside mod's API (a smeltery fluid with its block look and base melting temperature): only what this mod calls.
package tconstruct.library.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraftforge.fluids.Fluid;

public class FluidType {
    public static final Map<String, FluidType> fluidTypes = new LinkedHashMap<String, FluidType>();

    public final Block renderBlock;
    public final int renderMeta;
    public final int baseTemperature;
    public final Fluid fluid;
    public final boolean isToolpart;

    public FluidType(Block block, int meta, int baseTemperature, Fluid fluid, boolean isToolpart) {
        this.renderBlock = block;
        this.renderMeta = meta;
        this.baseTemperature = baseTemperature;
        this.fluid = fluid;
        this.isToolpart = isToolpart;
    }

    public static void registerFluidType(String name, Block block, int meta, int baseTemperature, Fluid fluid, boolean isToolpart) {
        fluidTypes.put(name, new FluidType(block, meta, baseTemperature, fluid, isToolpart));
    }

    public static FluidType getFluidType(Fluid fluid) {
        for (FluidType t : fluidTypes.values())
            if (t.fluid == fluid) return t;
        return null;
    }
}
