package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

/**
 * Fluid block of the smeltery's molten purple chozo compound.
 */
public class LiquidPurpleChozoCompound extends TConstructLiquid
{
	public LiquidPurpleChozoCompound(Fluid fluid, Material material)
	{
		// Loads this still texture and its "_flowing" counterpart as icons.
		super(fluid, material, "mc3:liquidpurplechozocompound");
	}
}
