// Stand-in for an outside mod's API (tool-forging mod's main class): only what this mod calls.
package tconstruct;

import java.util.Random;

public class TConstruct {
    public static Random random = new Random();
}
