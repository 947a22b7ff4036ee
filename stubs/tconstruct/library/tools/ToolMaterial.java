// Stand-in for an outside mod's API (a tool material's stats): only what this mod calls.
package tconstruct.library.tools;

public class ToolMaterial {
    public final String materialName;
    public final String localizationString;
    public final int harvestLevel;
    public final int durability;
    public final int miningspeed;
    public final int attack;
    public final float handleModifier;
    public final int reinforced;
    public final float stonebound;
    public final String tipStyle;
    public final int primaryColor;

    public ToolMaterial(String name, String localizationString, int harvestLevel, int durability, int miningspeed, int attack,
            float handleModifier, int reinforced, float stonebound, String tipStyle, int primaryColor) {
        this.materialName = name;
        this.localizationString = localizationString;
        this.harvestLevel = harvestLevel;
        this.durability = durability;
        this.miningspeed = miningspeed;
        this.attack = attack;
        this.handleModifier = handleModifier;
        this.reinforced = reinforced;
        this.stonebound = stonebound;
        this.tipStyle = tipStyle;
        this.primaryColor = primaryColor;
    }

    public String name() { return materialName; }
}
