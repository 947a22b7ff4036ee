/*
 * Copies the position, action and tag out of a vanilla S35PacketUpdateTileEntity into a message
 * sent to one player. On the client, the handler finds the TileEntityImitation at that position,
 * takes its simulated tile and rebuilds an S35 packet for that tile's onDataPacket. Nothing
 * happens if the tile there is not an imitation or has no simulated tile.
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
import cylatec.tileentity.TileEntityImitation;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Server to client: a tile entity update sent by the tile an imitation block simulates. The client
 * hands it to the simulated tile of the imitation block at that place.
 */
public class MetroidImitationUpdateTileEntityPacket implements IMessage
{
	/**
	 * action is the vanilla packet's int, passed back unchanged so that the simulated tile can
	 * branch on it as it would on a vanilla update.
	 */
	private int x, y, z, action;
	private NBTTagCompound tag;

	public MetroidImitationUpdateTileEntityPacket() {}

	public MetroidImitationUpdateTileEntityPacket(S35PacketUpdateTileEntity packet)
	{
		x = packet.func_148856_c();
		y = packet.func_148855_d();
		z = packet.func_148854_e();
		action = packet.func_148853_f();
		tag = packet.func_148857_g();
	}

	/**
	 * Wraps the vanilla packet and sends it over Main.network to the given player only.
	 */
	public static void sendPacketToPlayer(S35PacketUpdateTileEntity packet, EntityPlayerMP player)
	{
		Main.network.sendTo(new MetroidImitationUpdateTileEntityPacket(packet), player);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Four ints, then the tag, in the order toBytes writes them.
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		action = buf.readInt();
		tag = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		buf.writeInt(action);
		ByteBufUtils.writeTag(buf, tag);
	}

	@SideOnly(Side.CLIENT)
	private void handleClientSide()
	{
		TileEntity te = Minecraft.func_71410_x().field_71441_e.func_147438_o(x, y, z);
		if (te instanceof TileEntityImitation)
		{
			TileEntity simulated = ((TileEntityImitation) te).getTileEntity();
			// The network manager argument is null, so the simulated tile's onDataPacket must not
			// depend on it.
			if (simulated != null) simulated.onDataPacket(null, new S35PacketUpdateTileEntity(x, y, z, action, tag));
		}
	}

	public static class Handler implements IMessageHandler<MetroidImitationUpdateTileEntityPacket, IMessage>
	{
		@Override
		public IMessage onMessage(MetroidImitationUpdateTileEntityPacket message, MessageContext ctx)
		{
			if (ctx.side == Side.CLIENT) message.handleClientSide();
			return null;
		}
	}
}
