/*
 * Sends one charge byte from client to server, where Handler stores it, capped, in the sending
 * player's MC3DataPlayer data.
 */
package cylatec.networking;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;

import net.minecraft.entity.player.EntityPlayer;

public class MetroidClientDataPacket implements IMessage
{

	private byte charge;

	public MetroidClientDataPacket() {}

	public MetroidClientDataPacket(byte charge)
	{
		this.charge = charge;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		charge = buf.readByte();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeByte(charge);
	}

	/**
	 * Caps only from above: 55 is stored as 40, while a negative byte such as -3 passes through
	 * unchanged.
	 */
	private void handle(EntityPlayer player)
	{
		// A full charge is 40, as the client counts it.
		MC3DataPlayer.get(player).charge = (byte) Math.min(40, charge);
	}

	public static class Handler implements IMessageHandler<MetroidClientDataPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidClientDataPacket message, MessageContext ctx)
		{
			// The player comes from the server handler, so this only fits packets received on the
			// server, and returning null sends no reply.
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			message.handle(player);
			return null;
		}

	}

}
