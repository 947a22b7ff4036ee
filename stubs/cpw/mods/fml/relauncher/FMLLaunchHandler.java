// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.relauncher;

import net.minecraft.launchwrapper.Launch;

/** The side the launch was started for (Launch records it before the coremod plugins load). */
public class FMLLaunchHandler {
    public static Side side() {
        Object s = Launch.blackboard.get("fml.side");
        return s == null ? Side.SERVER : Side.valueOf((String) s);
    }
}
