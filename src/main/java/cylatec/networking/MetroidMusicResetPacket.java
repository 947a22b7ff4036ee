package cylatec.networking;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

/**
 * Server to client after a portal trip: the playing sounds stop, so the music of the new place
 * starts.
 */
public class MetroidMusicResetPacket implements IMessage
{
	/**
	 * No payload: the message itself is the whole signal.
	 */
	@Override
	public void fromBytes(ByteBuf buf) {}

	@Override
	public void toBytes(ByteBuf buf) {}

	@SideOnly(Side.CLIENT)
	private void handleClientSide()
	{
		Minecraft.func_71410_x().func_147118_V().func_147690_c();
	}

	public static class Handler implements IMessageHandler<MetroidMusicResetPacket, IMessage>
	{
		@Override
		public IMessage onMessage(MetroidMusicResetPacket message, MessageContext ctx)
		{
			// Only the client's sounds are touched; on the server the message does nothing.
			if (ctx.side == Side.CLIENT) message.handleClientSide();
			return null;
		}
	}
}
