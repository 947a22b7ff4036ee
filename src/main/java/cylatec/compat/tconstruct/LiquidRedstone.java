package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

/**
 * Fluid block of the smeltery's molten redstone.
 */
public class LiquidRedstone extends TConstructLiquid
{
	public LiquidRedstone(Fluid fluid, Material material)
	{
		// Uses this name for still and "_flowing" for flowing.
		super(fluid, material, "mc3:liquidredstone");
	}
}
