// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.List;

public class AchievementList {
    /**
     * Holds no vanilla achievements.
     */
    public static final List<Achievement> field_76007_e = new ArrayList<Achievement>();
}
