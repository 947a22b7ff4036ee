// Stand-in for an outside mod's API (pipes that accept pushed items): only what this mod calls.
package buildcraft.api.transport;

import buildcraft.api.core.EnumColor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

public interface IInjectable {
    /** Returns how many items of the stack were (or, when doAdd is false, would be) taken. */
    int injectItem(ItemStack stack, boolean doAdd, ForgeDirection from, EnumColor color);
}
