// Stand-in for an outside mod's API (a casting table's or basin's recipe list): only what this mod calls.
package tconstruct.library.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class LiquidCasting {
    private final List<CastingRecipe> recipes = new ArrayList<CastingRecipe>();

    public void addCastingRecipe(ItemStack output, FluidStack metal, ItemStack cast, boolean consumeCast, int delay) {
        recipes.add(new CastingRecipe(output, metal, cast, consumeCast, delay));
    }

    /** The cast is kept. */
    public void addCastingRecipe(ItemStack output, FluidStack metal, ItemStack cast, int delay) {
        addCastingRecipe(output, metal, cast, false, delay);
    }

    public List<CastingRecipe> getCastingRecipes() { return recipes; }
}
