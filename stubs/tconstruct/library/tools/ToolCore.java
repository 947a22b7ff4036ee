// Stand-in for an outside mod's API (a tool built from parts; its parts' materials sit in the stack tag "InfiTool"): only what this mod calls.
package tconstruct.library.tools;

import net.minecraft.item.Item;

public class ToolCore extends Item {
}
