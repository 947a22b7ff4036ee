package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

/**
 * Fluid block of the smeltery's molten lapis.
 */
public class LiquidLapis extends TConstructLiquid
{
	public LiquidLapis(Fluid fluid, Material material)
	{
		// Still icon under this name; the flowing icon adds "_flowing".
		super(fluid, material, "mc3:liquidlapis");
	}
}
