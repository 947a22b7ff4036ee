package cylatec.networking;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Client to server when the credits close: the player, taken out of the world by /mc3win, comes
 * back in the same dimension, keeping everything as after the vanilla end credits.
 */
public class MetroidRespawnPacket implements IMessage
{
	@Override
	public void fromBytes(ByteBuf buf) {}

	@Override
	public void toBytes(ByteBuf buf) {}

	public static class Handler implements IMessageHandler<MetroidRespawnPacket, IMessage>
	{
		@Override
		public IMessage onMessage(MetroidRespawnPacket message, MessageContext ctx)
		{
			// Only the server handles this message.
			if (ctx.side == Side.SERVER)
			{
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				// The respawn runs only while field_70128_L is set, so a repeated packet does
				// nothing; true takes the same path as leaving the end credits, so the player
				// keeps everything.
				if (player.field_70128_L) MinecraftServer.func_71276_C().func_71203_ab().func_72368_a(player, player.field_71093_bK, true);
			}
			return null;
		}
	}
}
