package cylatec.tileentity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import cylatec.api.data.DamageType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * State of one door block: its shield (an index into Door.names), open, powered and the owner's lock.
 */
public class TileEntityDoor extends TileEntity
{
	/** Hit bits each shield needs (DamageType); 0 takes any hit. */
	public static final int[] MASKS = {0, DamageType.ELECTRIC, DamageType.ICE, DamageType.HEAT, DamageType.MISSILE, 28, 10,
			0, DamageType.DARK, DamageType.LIGHT, DamageType.DARK | DamageType.LIGHT, DamageType.MISSILE, 28, 10};
	/** Ticks a door stays open after a hit. */
	public static final int OPEN_TICKS = 100;

	public boolean powered, open, locked;
	public UUID playerid;
	public byte mode;
	private int openTicks;

	public void setPower(boolean power)
	{
		powered = power;
	}

	/** The door is open while powered or while a hit's time runs. */
	public void setFlag()
	{
		open = powered || openTicks > 0;
	}

	public boolean canOpen(int damageType)
	{
		// mode indexes MASKS, so it must stay within 0 to 13. The hit must carry every bit of the
		// mask: mask 28 needs 4, 8 and 16, mask 10 needs 2 and 8, and mask 0 passes any hit.
		int mask = MASKS[mode];
		return damageType == DamageType.GUARANTEED || (damageType & mask) == mask;
	}

	/** Opens this block and every door block joined to it in its plane. */
	public void open(EntityLivingBase cause)
	{
		for (TileEntityDoor door : joined())
		{
			// Every joined block gets the full time, so the whole door closes on the same tick.
			door.openTicks = OPEN_TICKS;
			door.setFlag();
			door.update(field_145850_b.field_73010_i);
		}
	}

	/** This block and every door block joined to it in its plane (meta 0: y and z, 1: x and y, 2: x and z, as Door.func_149749_a):
	 * neighbours of the same block and metadata, step by step. */
	public List<TileEntityDoor> joined()
	{
		List<TileEntityDoor> found = new ArrayList<TileEntityDoor>();
		Set<TileEntityDoor> seen = new HashSet<TileEntityDoor>();
		found.add(this);
		seen.add(this);
		int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		// found grows during the loop, so it is walked breadth first; seen keeps each tile once so
		// the walk ends.
		for (int i = 0; i < found.size(); i++)
		{
			TileEntityDoor door = found.get(i);
			int[][] sides = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
			for (int[] s : sides)
			{
				// Skips steps off the plane: meta 0 skips x steps, meta 1 skips z, meta 2 skips y.
				if (s[meta == 0 ? 0 : meta == 1 ? 2 : 1] != 0) continue;
				int x = door.field_145851_c + s[0], y = door.field_145848_d + s[1], z = door.field_145849_e + s[2];
				TileEntity tile = field_145850_b.func_147438_o(x, y, z);
				if (tile instanceof TileEntityDoor && field_145850_b.func_147439_a(x, y, z) == field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e)
						&& field_145850_b.func_72805_g(x, y, z) == meta && seen.add((TileEntityDoor) tile))
					found.add((TileEntityDoor) tile);
			}
		}
		return found;
	}

	/** Sets the shield; a locked door takes it only from its owner. */
	public void setMode(EntityPlayer player, byte type)
	{
		// An unlocked door takes any player's choice; a locked door with no owner id refuses
		// everyone.
		if (locked && !player.func_110124_au().equals(playerid)) return;
		mode = type;
		update(field_145850_b.field_73010_i);
	}

	@Override
	public void func_145845_h()
	{
		// The flag is recomputed and sent only on the tick the count reaches 0.
		if (openTicks > 0 && --openTicks == 0)
		{
			setFlag();
			update(field_145850_b.field_73010_i);
		}
	}

	public void update(List<EntityPlayerMP> list)
	{
		// Client copies never send.
		if (field_145850_b.field_72995_K) return;
		for (EntityPlayerMP player : list)
			if (player.func_70092_e(field_145851_c, field_145848_d, field_145849_e) <= 128 * 128) player.field_71135_a.func_147359_a(func_145844_m());
	}

	/**
	 * Only these fields reach clients; openTicks and the owner are saved to disk but never sent.
	 */
	private NBTTagCompound writeState(NBTTagCompound tag)
	{
		tag.func_74774_a("mode", mode);
		tag.func_74757_a("open", open);
		tag.func_74757_a("powered", powered);
		tag.func_74757_a("locked", locked);
		return tag;
	}

	private void readState(NBTTagCompound tag)
	{
		mode = tag.func_74771_c("mode");
		open = tag.func_74767_n("open");
		powered = tag.func_74767_n("powered");
		locked = tag.func_74767_n("locked");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		writeState(tag);
		tag.func_74768_a("openTicks", openTicks);
		if (playerid != null) tag.func_74778_a("owner", playerid.toString());
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		readState(tag);
		openTicks = tag.func_74762_e("openTicks");
		// Without an owner tag, playerid keeps its current value.
		if (tag.func_74764_b("owner")) playerid = UUID.fromString(tag.func_74779_i("owner"));
	}

	@Override
	public Packet func_145844_m()
	{
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, writeState(new NBTTagCompound()));
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		readState(pkt.func_148857_g());
	}
}
