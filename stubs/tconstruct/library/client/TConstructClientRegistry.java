// Stand-in for an outside mod's client API (which texture set draws a material): only what this mod calls.
package tconstruct.library.client;

import java.util.HashMap;
import java.util.Map;

public class TConstructClientRegistry {
    /** material id -> {texture domain, render name, "true" when the default folder is used} */
    public static final Map<Integer, String[]> renderMappings = new HashMap<Integer, String[]>();

    public static void addMaterialRenderMapping(int materialId, String domain, String renderName, boolean useDefaultFolder) {
        renderMappings.put(materialId, new String[] {domain, renderName, String.valueOf(useDefaultFolder)});
    }
}
