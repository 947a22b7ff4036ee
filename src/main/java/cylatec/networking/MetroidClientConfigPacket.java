/*
 * Carries three client display booleans to the server, which only logs them under the sender's
 * name. getConfigPacket copies the current values from the ClientProxy statics, and fromBytes has
 * to read them in the order toBytes writes them.
 */
package cylatec.networking;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.Main;
import cylatec.client.ClientProxy;

/**
 * Client to server: the client's display settings, in answer to the server's config and after
 * the options screen is saved. The server logs them.
 */
public class MetroidClientConfigPacket implements IMessage
{
	/**
	 * A snapshot taken when the packet is built; later changes in ClientProxy need a new packet.
	 */
	private boolean useModels, useVariaModelMH, beamSwap;

	public MetroidClientConfigPacket() {}

	/**
	 * Client-only because it reads ClientProxy; the server cannot call it.
	 */
	@SideOnly(Side.CLIENT)
	public static MetroidClientConfigPacket getConfigPacket()
	{
		MetroidClientConfigPacket packet = new MetroidClientConfigPacket();
		packet.useModels = ClientProxy.useModels;
		packet.useVariaModelMH = ClientProxy.useVariaModelMH;
		packet.beamSwap = ClientProxy.beamSwap;
		return packet;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The order must match toBytes: models, varia model, beam swap. Swapping two reads would
		// swap the logged values without any error.
		useModels = buf.readBoolean();
		useVariaModelMH = buf.readBoolean();
		beamSwap = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(useModels);
		buf.writeBoolean(useVariaModelMH);
		buf.writeBoolean(beamSwap);
	}

	public static class Handler implements IMessageHandler<MetroidClientConfigPacket, IMessage>
	{
		@Override
		public IMessage onMessage(MetroidClientConfigPacket message, MessageContext ctx)
		{
			// A message handled on the client side is ignored, and no reply is sent either way.
			if (ctx.side == Side.SERVER)
				Main.logger.info("Client configuration of " + ctx.getServerHandler().field_147369_b.func_70005_c_() + ": models " + message.useModels + ", varia model " + message.useVariaModelMH + ", beam swap " + message.beamSwap);
			return null;
		}
	}
}
