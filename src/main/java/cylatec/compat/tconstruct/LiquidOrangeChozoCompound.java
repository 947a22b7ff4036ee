package cylatec.compat.tconstruct;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

/**
 * Fluid block of the smeltery's molten orange chozo compound.
 */
public class LiquidOrangeChozoCompound extends TConstructLiquid
{
	public LiquidOrangeChozoCompound(Fluid fluid, Material material)
	{
		// Registers this texture name plus a "_flowing" variant for its flow.
		super(fluid, material, "mc3:liquidorangechozocompound");
	}
}
