// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatList {
    public static final Map<String, StatBase> field_75942_a = new HashMap<String, StatBase>();
    public static final List<StatBase> field_75940_b = new ArrayList<StatBase>();
    /**
     * The only stat here, while Minecraft registers many.
     */
    public static final StatBase field_75961_x = new StatBase("stat.damageTaken").func_75971_g();
}
