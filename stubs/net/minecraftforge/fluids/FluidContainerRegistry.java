// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class FluidContainerRegistry {
    public static final int BUCKET_VOLUME = 1000;
    private static final List<FluidStack> fluids = new ArrayList<FluidStack>();
    private static final List<ItemStack> filled = new ArrayList<ItemStack>();
    private static final List<ItemStack> empty = new ArrayList<ItemStack>();

    public static boolean registerFluidContainer(Fluid fluid, ItemStack filledContainer, ItemStack emptyContainer) {
        return registerFluidContainer(new FluidStack(fluid, BUCKET_VOLUME), filledContainer, emptyContainer);
    }

    public static boolean registerFluidContainer(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer) {
        if (stack == null || filledContainer == null || indexOf(filled, filledContainer) >= 0)
            return false;
        fluids.add(stack.copy());
        filled.add(filledContainer);
        empty.add(emptyContainer);
        // This only records the entry, unlike Forge, which also posts a container-registered event
        // on its bus.
        return true;
    }



    private static int indexOf(List<ItemStack> list, ItemStack stack) {
        for (int i = 0; i < list.size(); i++)
            if (same(list.get(i), stack))
                return i;
        return -1;
    }

    private static boolean same(ItemStack a, ItemStack b) {
        return a != null && b != null && a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j();
    }
}
