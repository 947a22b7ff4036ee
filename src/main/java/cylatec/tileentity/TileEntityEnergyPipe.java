package cylatec.tileentity;

import cofh.api.energy.IEnergyReceiver;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Keeps no RF: what a neighbour pushes into it goes straight on to the receivers beside it (other
 * pipes too), never back to the side it came from.
 */
public class TileEntityEnergyPipe extends TileEntity implements IEnergyReceiver
{
	/** Set while passing energy on, so a ring of pipes does not hand it round for ever. */
	private boolean passing;

	@Override
	public boolean canUpdate()
	{
		return false;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
	{
		// A call that comes back to this pipe through a ring of pipes while it is passing takes
		// nothing.
		if (passing) return 0;
		passing = true;
		int given = 0;
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS)
		{
			TileEntity tile = field_145850_b.func_147438_o(field_145851_c + dir.offsetX, field_145848_d + dir.offsetY, field_145849_e + dir.offsetZ);
			// Skips the side the energy came from and stops once the whole offer is handed out;
			// each neighbour is told the energy comes from its opposite side.
			if (dir != from && given < maxReceive && tile instanceof IEnergyReceiver)
				given += ((IEnergyReceiver) tile).receiveEnergy(dir.getOpposite(), maxReceive - given, simulate);
		}
		passing = false;
		// Returns only what the neighbours took; simulate is passed on, so a simulated offer moves
		// nothing.
		return given;
	}

	@Override
	public int getEnergyStored(ForgeDirection from)
	{
		return 0;
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from)
	{
		return 0;
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from)
	{
		return true;
	}
}
