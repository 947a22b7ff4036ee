/*
 * Each tick the three sphere sizes move by STEP towards targets set by the mode, and the previous
 * values are kept in the prev fields. Only the mode is saved and sent to clients; the sizes are
 * not stored.
 */
package cylatec.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Light aura of light crystals and light portals: up to three spheres (the mode, changed by beam
 * hits through their getLightAuraMode; -1 keeps it) that grow to their size and shrink away.
 */
public class TileEntityLightAura extends TileEntity
{
	public static final float[] SIZES = {1.0F, 1.5F, 2.0F};
	public static final float STEP = 0.05F;

	public float size, prevSize, size2, prevSize2, size3, prevSize3;
	public byte mode = 1;

	public void setMode(byte newMode)
	{
		// Negative values and the current mode are ignored, so no block refresh is requested for
		// them.
		if (newMode < 0 || newMode == mode) return;
		mode = newMode;
		// Only the server asks the world to refresh this block; on clients the mode arrives
		// through onDataPacket.
		if (!field_145850_b.field_72995_K) field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}

	private float approach(float value, int sphere)
	{
		// Sphere i aims at SIZES[i] while mode > i, else at 0: mode 2 gives targets 1.0, 1.5 and
		// 0, and mode 0 shrinks all three away.
		float target = mode > sphere ? SIZES[sphere] : 0.0F;
		// A size moves at most STEP per tick and stops at the target, so 0.98 grows to 1.0, not
		// 1.03, and sphere 1 takes 30 ticks to grow from 0 to 1.5.
		return value < target ? Math.min(value + STEP, target) : Math.max(value - STEP, target);
	}

	@Override
	public void func_145845_h()
	{
		prevSize = size;
		prevSize2 = size2;
		prevSize3 = size3;
		size = approach(size, 0);
		size2 = approach(size2, 1);
		size3 = approach(size3, 2);
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74774_a("mode", mode);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// After loading, the sizes start at 0 and grow back to the targets of the loaded mode.
		mode = tag.func_74771_c("mode");
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74774_a("mode", mode);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		mode = pkt.func_148857_g().func_74771_c("mode");
	}
}
