// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

/** Base of the mod lifecycle events passed to @Mod.EventHandler methods. */
public abstract class FMLEvent {
    public Side getSide() { return FMLCommonHandler.instance().getSide(); }
}
