package cylatec.compat.tconstruct;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

/**
 * Fluid block of the smeltery's molten red chozo compound.
 */
public class LiquidRedChozoCompound extends BlockFluidClassic
{
	@SideOnly(Side.CLIENT)
	protected IIcon stillIcon;
	@SideOnly(Side.CLIENT)
	protected IIcon flowingIcon;

	public LiquidRedChozoCompound(Fluid fluid, Material material)
	{
		super(fluid, material);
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
		stillIcon = register.func_94245_a("mc3:liquidredchozocompound");
		flowingIcon = register.func_94245_a("mc3:liquidredchozocompound_flowing");
		this.getFluid().setStillIcon(stillIcon);
		this.getFluid().setFlowingIcon(flowingIcon);
	}
}
