/*
 * Fluid block for a smeltery fluid. It registers a still icon from its texture name and a flowing
 * icon with "_flowing" appended, then hands both to its fluid. The still icon is returned for the
 * top and bottom faces and the flowing icon for the sides.
 */
package cylatec.compat.tconstruct;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

/**
 * Fluid block of a smeltery fluid; its still and flowing icons go to the fluid too.
 */
public class TConstructLiquid extends BlockFluidClassic
{
	private final String texture;
	@SideOnly(Side.CLIENT)
	protected IIcon stillIcon;
	@SideOnly(Side.CLIENT)
	protected IIcon flowingIcon;

	public TConstructLiquid(Fluid fluid, Material material, String texture)
	{
		super(fluid, material);
		this.texture = texture;
	}

	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		return (side == 0 || side == 1) ? stillIcon : flowingIcon;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register)
	{
		stillIcon = register.func_94245_a(texture);
		flowingIcon = register.func_94245_a(texture + "_flowing");
		// The icons are stored on the fluid as well as the block, so code that reads the fluid's
		// icons gets these same two.
		this.getFluid().setStillIcon(stillIcon);
		this.getFluid().setFlowingIcon(flowingIcon);
	}
}
