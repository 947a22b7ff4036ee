// Stand-in for an outside mod's API (a tool part item whose damage value is its material id): only what this mod calls.
package tconstruct.library.tools;

import net.minecraft.item.Item;

public class DynamicToolPart extends Item {
}
