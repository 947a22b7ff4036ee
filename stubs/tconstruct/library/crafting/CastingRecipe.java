// Stand-in for an outside mod's API (one casting-table or basin recipe): only what this mod calls.
package tconstruct.library.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class CastingRecipe {
    public final ItemStack output;
    public final FluidStack castingMetal;
    /** The item the fluid is poured onto, or null for none; consumeCast: whether it is used up. */
    public final ItemStack cast;
    public final boolean consumeCast;
    public final int coolTime;

    public CastingRecipe(ItemStack output, FluidStack castingMetal, ItemStack cast, boolean consumeCast, int coolTime) {
        this.output = output;
        this.castingMetal = castingMetal;
        this.cast = cast;
        this.consumeCast = consumeCast;
        this.coolTime = coolTime;
    }

    public ItemStack getResult() { return output; }
}
