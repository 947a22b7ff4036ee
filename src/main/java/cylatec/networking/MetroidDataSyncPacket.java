/*
 * Copies mod state for a living entity from server to clients. A plain living entity sends only
 * its id, frozen and darkRes. A player also sends morph, screw, ship, hyper type, boost, phazon,
 * charge and, when present, the unlocked log-book entries. The player flag written after the
 * shared fields tells the reader whether the player block follows. On the client, handle looks the
 * entity up by id and writes the values into its MC3Data or MC3DataPlayer.
 */
package cylatec.networking;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.HyperType;
import cylatec.MC3Data;
import cylatec.MC3DataPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class MetroidDataSyncPacket implements IMessage
{

	private int entityId;
	private boolean player;

	private boolean morph = false;
	private boolean screw = false;
	private boolean hasShip = false;

	private int frozen;
	private byte hyper;
	private byte boost;
	private byte darkRes;
	private float phazon;
	private byte charge;
	/** The player's unlocked log-book entries, when they changed; else null. */
	private String[] entries;

	/**
	 * Used for receiving; fromBytes overwrites these defaults.
	 */
	public MetroidDataSyncPacket()
	{
		entityId = 0;
		player = false;
		boost = 0;
		frozen = 0;
	}

	/**
	 * Leaves player false, so only the id, frozen and darkRes are written.
	 */
	public MetroidDataSyncPacket(EntityLivingBase entity)
	{
		entityId = entity.func_145782_y();
		MC3Data data = MC3Data.get(entity);
		frozen = data.frozen;
		darkRes = data.darkRes;
	}

	public MetroidDataSyncPacket(EntityPlayer player)
	{
		entityId = player.func_145782_y();
		MC3DataPlayer data = MC3DataPlayer.get(player);
		morph = data.morph;
		screw = data.screw;
		boost = data.boost;
		frozen = data.frozen;
		darkRes = data.darkRes;
		// Hyper type travels as its ordinal and is turned back with HyperType.values(), so the
		// enum's constant order must be the same on both sides.
		hyper = (byte) data.hyperType.ordinal();
		phazon = data.phazon;
		hasShip = data.hasShip;
		charge = data.charge;
		entries = data.takeEntries();
		this.player = true;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		entityId = buf.readInt();
		frozen = buf.readInt();
		darkRes = buf.readByte();
		player = buf.readBoolean();
		if (player)
		{
			hasShip = buf.readBoolean();
			morph = buf.readBoolean();
			screw = buf.readBoolean();
			hyper = buf.readByte();
			boost = buf.readByte();
			phazon = buf.readFloat();
			charge = buf.readByte();
			if (buf.readBoolean())
			{
				// The length is read as a short, matching writeShort, so the list only round-trips
				// when it has at most 32767 entries.
				entries = new String[buf.readShort()];
				for (int i = 0; i < entries.length; i++) entries[i] = ByteBufUtils.readUTF8String(buf);
			}
		}
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(entityId);
		buf.writeInt(frozen);
		// Writes exactly one byte, matching the readByte in fromBytes.
		buf.writeBytes(new byte[] { darkRes });
		buf.writeBoolean(player);
		if (player)
		{
			buf.writeBoolean(hasShip);
			buf.writeBoolean(morph);
			buf.writeBoolean(screw);
			buf.writeBytes(new byte[] { hyper });
			buf.writeByte(boost);
			buf.writeFloat(phazon);
			buf.writeByte(charge);
			// This flag lets the reader tell an empty list apart from no change; with null, no
			// length or strings follow.
			buf.writeBoolean(entries != null);
			if (entries != null)
			{
				buf.writeShort(entries.length);
				for (String e : entries) ByteBufUtils.writeUTF8String(buf, e);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	private void handle()
	{
		// If the id is unknown to the client world, the lookup gives no EntityLivingBase and the
		// message is ignored.
		Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
		if (entity instanceof EntityLivingBase)
		{
			if (entity instanceof EntityPlayer)
			{
				EntityPlayer player = (EntityPlayer) entity;
				MC3DataPlayer data = MC3DataPlayer.get(player);
				data.morph = morph;
				data.screw = screw;
				data.hyperType = HyperType.values()[hyper];
				// boost just dropped below full: cap the step height again
				if (boost < 100 && data.boost >= 100 && player.field_70138_W > 0.5F)
					player.field_70138_W = 0.5F;
				data.boost = boost;
				data.frozen = frozen;
				data.darkRes = darkRes;
				data.phazon = phazon;
				data.hasShip = hasShip;
				// Charge is not overwritten on the player instance held in field_71439_g, so only
				// other players' charge comes from the server.
				if (player != Minecraft.func_71410_x().field_71439_g)
					data.charge = charge;
				// Only a non-null list replaces the entries; a sync without changes leaves them as
				// they are.
				if (entries != null) data.setEntries(entries);
			}
			else
			{
				MC3Data data = MC3Data.get((EntityLivingBase) entity);
				data.frozen = frozen;
				data.darkRes = darkRes;
			}
		}
	}

	public static class Handler implements IMessageHandler<MetroidDataSyncPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidDataSyncPacket message, MessageContext ctx)
		{
			message.handle();
			return null;
		}

	}

}
