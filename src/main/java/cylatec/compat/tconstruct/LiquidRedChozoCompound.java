package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

/**
 * Fluid block of the smeltery's molten red chozo compound.
 */
public class LiquidRedChozoCompound extends TConstructLiquid
{
	public LiquidRedChozoCompound(Fluid fluid, Material material)
	{
		// The still icon's name; "_flowing" is appended for the flowing one.
		super(fluid, material, "mc3:liquidredchozocompound");
	}
}
