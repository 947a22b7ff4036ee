// Stand-in for an outside mod's API (tool materials and casting tables): only what this mod calls.
package tconstruct.library;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import tconstruct.library.crafting.LiquidCasting;
import tconstruct.library.tools.ToolMaterial;

public class TConstructRegistry {
    public static final Map<Integer, ToolMaterial> toolMaterials = new HashMap<Integer, ToolMaterial>();
    /** Materials that get every default tool part. */
    public static final List<Integer> defaultToolPartMaterials = new ArrayList<Integer>();
    /** material id -> {draw speed, flight speed}; material id -> {mass, fragility} */
    public static final Map<Integer, float[]> bowMaterials = new HashMap<Integer, float[]>();
    public static final Map<Integer, float[]> arrowMaterials = new HashMap<Integer, float[]>();
    private static final LiquidCasting basinCasting = new LiquidCasting();
    private static final LiquidCasting tableCasting = new LiquidCasting();

    public static LiquidCasting getBasinCasting() { return basinCasting; }

    public static LiquidCasting getTableCasting() { return tableCasting; }

    /**
     * Silently replaces a material already under that id, unlike the library, which throws when
     * the id is taken.
     */
    public static void addtoolMaterial(int materialId, ToolMaterial material) {
        toolMaterials.put(materialId, material);
    }

    public static ToolMaterial getMaterial(int materialId) { return toolMaterials.get(materialId); }

    public static void addDefaultToolPartMaterial(int materialId) {
        if (!defaultToolPartMaterials.contains(materialId)) defaultToolPartMaterials.add(materialId);
    }

    public static void addBowMaterial(int materialId, int drawSpeed, float flightSpeed) {
        bowMaterials.put(materialId, new float[] {drawSpeed, flightSpeed});
    }

    public static void addArrowMaterial(int materialId, float mass, float fragility) {
        arrowMaterials.put(materialId, new float[] {mass, fragility});
    }
}
