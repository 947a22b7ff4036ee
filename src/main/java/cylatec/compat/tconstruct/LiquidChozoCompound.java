package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

/**
 * Fluid block of the smeltery's molten chozo compound.
 */
public class LiquidChozoCompound extends TConstructLiquid
{
	public LiquidChozoCompound(Fluid fluid, Material material)
	{
		// The icons are this name and this name plus "_flowing".
		super(fluid, material, "mc3:liquidchozocompound");
	}
}
