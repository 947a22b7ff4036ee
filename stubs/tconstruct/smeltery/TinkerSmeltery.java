// Stand-in for an outside mod's content (smeltery fluids and the metal pattern item): only what this mod calls.
package tconstruct.smeltery;

import net.minecraft.item.Item;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import tconstruct.library.util.IPattern;

public class TinkerSmeltery {
    /** The metal casts (ingot cast at damage 0). */
    public static class MetalPattern extends Item implements IPattern {
    }

    public static Item metalPattern = new MetalPattern();
    public static Fluid moltenIronFluid = molten("iron.molten");
    public static Fluid moltenGoldFluid = molten("gold.molten");
    public static Fluid moltenAlubrassFluid = molten("aluminumbrass.molten");

    private static Fluid molten(String name) {
        Fluid fluid = new Fluid(name);
        FluidRegistry.registerFluid(fluid);
        return fluid;
    }
}
