/*
 * A server play handler that intercepts S35PacketUpdateTileEntity packets and hands them, with the
 * inherited field_147369_b, to MetroidImitationUpdateTileEntityPacket.sendPacketToPlayer. Every
 * other packet goes to the parent unchanged.
 */
package cylatec.utils;

import cylatec.networking.MetroidImitationUpdateTileEntityPacket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;

public class ImitationNetHandlerPlayServer extends NetHandlerPlayServer {
	public ImitationNetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player) {
		super(server, manager, player);
	}

	@Override
	public void func_147359_a(Packet packet) {
		if (packet instanceof S35PacketUpdateTileEntity) {
			// Packets taking this branch never reach super.func_147359_a.
			MetroidImitationUpdateTileEntityPacket.sendPacketToPlayer((S35PacketUpdateTileEntity) packet,
					field_147369_b);
		} else {
			super.func_147359_a(packet);
		}
	}
}
