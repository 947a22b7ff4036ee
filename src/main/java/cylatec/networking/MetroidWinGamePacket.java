/*
 * Carries a credits key as a UTF-8 string. The client looks the key up in CreditsRegistry and
 * opens a GuiCredits with the data found; the handler ignores the message on any other side.
 */
package cylatec.networking;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.Main;
import cylatec.api.data.CreditsRegistry;
import cylatec.client.gui.GuiCredits;

import net.minecraft.client.Minecraft;

/**
 * Server to client: show the credits registered under the key; closing them (or an unregistered key) sends
 * MetroidRespawnPacket.
 */
public class MetroidWinGamePacket implements IMessage
{
	private String key;

	public MetroidWinGamePacket() {}

	public MetroidWinGamePacket(String key)
	{
		this.key = key;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		key = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, key);
	}

	@SideOnly(Side.CLIENT)
	private void handleClientSide()
	{
		// The lookup runs on the client, so the key has to be registered in the client's
		// CreditsRegistry, not only in the server's.
		CreditsRegistry.CreditsData data = CreditsRegistry.getData(key);
		// Credits nothing registered: no screen, the player comes back at once.
		if (data == null) Main.network.sendToServer(new MetroidRespawnPacket());
		else Minecraft.func_71410_x().func_147108_a(new GuiCredits(data));
	}

	public static class Handler implements IMessageHandler<MetroidWinGamePacket, IMessage>
	{
		@Override
		public IMessage onMessage(MetroidWinGamePacket message, MessageContext ctx)
		{
			// Handled at once on receipt, and no reply message is returned.
			if (ctx.side == Side.CLIENT) message.handleClientSide();
			return null;
		}
	}
}
