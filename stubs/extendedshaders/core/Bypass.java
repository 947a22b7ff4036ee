// Stand-in for an outside mod's GL state hook (a transformer rewrites calls to it): no GL here, it only keeps which states are on.
package extendedshaders.core;

import java.util.HashSet;
import java.util.Set;

public class Bypass {
    public static final Set<Integer> enabled = new HashSet<Integer>();

    public static void glEnable(int cap) { enabled.add(cap); }

    public static void glDisable(int cap) { enabled.remove(cap); }
}
