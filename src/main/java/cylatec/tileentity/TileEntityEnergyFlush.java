package cylatec.tileentity;

import cofh.api.energy.IEnergyReceiver;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Takes all RF it is offered, from every side, and keeps none of it.
 */
public class TileEntityEnergyFlush extends TileEntity implements IEnergyReceiver
{
	@Override
	public boolean canUpdate()
	{
		return false;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
	{
		// Takes the whole offer, simulated or not, and stores nothing, so the energy is gone.
		return maxReceive;
	}

	@Override
	public int getEnergyStored(ForgeDirection from)
	{
		return 0;
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from)
	{
		// Reports itself empty with an unlimited ceiling, so it always looks able to take more.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from)
	{
		return true;
	}
}
