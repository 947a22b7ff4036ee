/*
 * Each tick the server chooses a target, sets isMining and the target position, and requests a
 * sync only when these change. Both sides then aim the head at the target, but only the server
 * counts ticks, breaks the block and spends energy. Energy enters through receiveEnergy, is capped
 * at MAX_ENERGY, and is saved together with the on/off control mode.
 */
package cylatec.tileentity;

import buildcraft.api.tiles.IControllable;

import cofh.api.energy.IEnergyReceiver;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Mines the area below it, layer by layer, from the top down: every MINE_TICKS ticks, paid with
 * COST RF, the next breakable block within RANGE is broken and its drops come out on top of the
 * laser. The head turns towards the block being mined.
 */
public class TileEntityMiningLaser extends TileEntity implements IControllable, IEnergyReceiver, IEnergyStorage
{
	public static final int RANGE = 4, COST = 400, MAX_ENERGY = 4000, MAX_RECEIVE = 200, MINE_TICKS = 20;

	public float rotationYaw, prevRotationYaw, rotationPitch, prevRotationPitch;
	public boolean isMining;
	public int miningX, miningY, miningZ;
	private int energy, ticks;
	private Mode mode = Mode.On;

	@Override
	public void func_145845_h()
	{
		prevRotationYaw = rotationYaw;
		prevRotationPitch = rotationPitch;
		if (!field_145850_b.field_72995_K)
		{
			boolean wasMining = isMining;
			int oldX = miningX, oldY = miningY, oldZ = miningZ;
			// Mining needs mode On, at least COST RF and a target. findTarget runs on every server
			// tick, so a block removed by anything else is passed over on the next scan.
			isMining = mode == Mode.On && energy >= COST && findTarget();
			// A packet is requested only when the state or the target changes, not on every tick.
			if (isMining != wasMining || miningX != oldX || miningY != oldY || miningZ != oldZ)
				field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
		}
		// On the client, isMining and the target come from onDataPacket.
		if (!isMining) return;
		double dx = miningX - field_145851_c, dy = miningY - field_145848_d, dz = miningZ - field_145849_e;
		// The yaw is in radians, measured from the z axis towards x, and the pitch is negative for
		// lower targets. Example: for a target 3 blocks down and 4 east, yaw is atan2(4, 0) = π/2
		// and pitch is atan2(-3, 4) ≈ -0.64.
		rotationYaw = (float) Math.atan2(dx, dz);
		rotationPitch = (float) Math.atan2(dy, Math.sqrt(dx * dx + dz * dz));
		// Clients return after aiming. The server breaks one block each MINE_TICKS (20) ticks, and
		// since ticks is not saved, the count starts again from 0 after loading.
		if (field_145850_b.field_72995_K || ++ticks < MINE_TICKS) return;
		ticks = 0;
		Block block = field_145850_b.func_147439_a(miningX, miningY, miningZ);
		int meta = field_145850_b.func_72805_g(miningX, miningY, miningZ);
		// The drops are taken with fortune 0 and spawned one block above the laser's centre,
		// before the block itself is removed.
		for (ItemStack stack : block.getDrops(field_145850_b, miningX, miningY, miningZ, meta, 0))
			field_145850_b.func_72838_d(new EntityItem(field_145850_b, field_145851_c + 0.5D, field_145848_d + 1.5D, field_145849_e + 0.5D, stack));
		field_145850_b.func_147468_f(miningX, miningY, miningZ);
		// This cannot go below 0, because isMining was set this tick only when energy >= COST.
		energy -= COST;
	}

	/** The first breakable block below, from the top layer down; false when the area is mined out. */
	private boolean findTarget()
	{
		// Scans from the layer just below down to y = 1 (y = 0 is never checked) over a 9x9
		// square, x first and then z. The first hit is therefore on the highest layer that holds a
		// block, at the lowest x and then the lowest z.
		for (int y = field_145848_d - 1; y > 0; y--)
			for (int x = field_145851_c - RANGE; x <= field_145851_c + RANGE; x++)
				for (int z = field_145849_e - RANGE; z <= field_145849_e + RANGE; z++)
				{
					Block block = field_145850_b.func_147439_a(x, y, z);
					// Air and blocks with negative hardness are skipped; any other block counts as
					// a target.
					if (block.isAir(field_145850_b, x, y, z) || block.func_149712_f(field_145850_b, x, y, z) < 0) continue;
					miningX = x;
					miningY = y;
					miningZ = z;
					return true;
				}
		return false;
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74757_a("Mining", isMining);
		tag.func_74768_a("MiningX", miningX);
		tag.func_74768_a("MiningY", miningY);
		tag.func_74768_a("MiningZ", miningZ);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		NBTTagCompound tag = pkt.func_148857_g();
		isMining = tag.func_74767_n("Mining");
		miningX = tag.func_74762_e("MiningX");
		miningY = tag.func_74762_e("MiningY");
		miningZ = tag.func_74762_e("MiningZ");
	}

	@Override
	public Mode getControlMode()
	{
		return mode;
	}

	@Override
	public void setControlMode(Mode mode)
	{
		this.mode = mode;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
	{
		// Takes at most MAX_RECEIVE (200) per call and no more than the free space: with 3900
		// stored, an offer of 500 takes 100. A simulated call reports this amount without storing
		// it.
		int taken = Math.min(MAX_ENERGY - energy, Math.min(MAX_RECEIVE, maxReceive));
		if (!simulate) energy += taken;
		return taken;
	}

	@Override
	public int getEnergyStored(ForgeDirection from)
	{
		return energy;
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from)
	{
		return MAX_ENERGY;
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from)
	{
		return true;
	}

	@Override
	public int getEnergy()
	{
		return energy;
	}

	@Override
	public int getMaxEnergy()
	{
		return MAX_ENERGY;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("Energy", energy);
		// Only Off is recorded, so any other control mode loads back as On.
		tag.func_74757_a("Off", mode == Mode.Off);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		energy = tag.func_74762_e("Energy");
		mode = tag.func_74767_n("Off") ? Mode.Off : Mode.On;
	}
}
