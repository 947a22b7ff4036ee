// Stand-in for an outside mod's content (tool items and the crafting materials item): only what this mod calls.
package tconstruct.tools;

import net.minecraft.item.Item;
import tconstruct.library.tools.ToolCore;

public class TinkerTools {
    public static ToolCore cleaver = new ToolCore();
    /** Crafting materials; the damage value picks the material. */
    public static Item materials = new Item();
}
