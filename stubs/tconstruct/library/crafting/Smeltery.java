// Stand-in for an outside mod's API (smeltery melting and alloy recipes): only what this mod calls.
package tconstruct.library.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class Smeltery {
    /** What an item melts into, at which temperature, and which block shows it in the smeltery. */
    public static class Melting {
        public final ItemStack input;
        public final Block renderBlock;
        public final int renderMeta;
        public final int temperature;
        public final FluidStack result;

        public Melting(ItemStack input, Block renderBlock, int renderMeta, int temperature, FluidStack result) {
            this.input = input;
            this.renderBlock = renderBlock;
            this.renderMeta = renderMeta;
            this.temperature = temperature;
            this.result = result;
        }
    }

    public static final List<Melting> meltings = new ArrayList<Melting>();
    /** Each alloy: the result, then the fluids mixed for it. */
    public static final List<FluidStack[]> alloys = new ArrayList<FluidStack[]>();

    public static void addMelting(ItemStack input, Block block, int metadata, int temperature, FluidStack liquid) {
        meltings.add(new Melting(input, block, metadata, temperature, liquid));
    }

    public static void addMelting(Block block, int metadata, int temperature, FluidStack liquid) {
        addMelting(new ItemStack(block, 1, metadata), block, metadata, temperature, liquid);
    }

    /** Melts at the fluid type's base temperature plus the difference, shown as the type's block. */
    public static void addMelting(FluidType type, ItemStack input, int temperatureDifference, int fluidAmount) {
        addMelting(input, type.renderBlock, type.renderMeta, type.baseTemperature + temperatureDifference, new FluidStack(type.fluid, fluidAmount));
    }

    public static void addAlloyMixing(FluidStack result, FluidStack... mix) {
        FluidStack[] entry = new FluidStack[mix.length + 1];
        entry[0] = result;
        System.arraycopy(mix, 0, entry, 1, mix.length);
        alloys.add(entry);
    }

    /** The melting registered for this item and damage value, or null. */
    public static Melting getMelting(ItemStack stack) {
        for (Melting m : meltings)
            if (m.input.func_77973_b() == stack.func_77973_b() && m.input.func_77960_j() == stack.func_77960_j()) return m;
        return null;
    }
}
