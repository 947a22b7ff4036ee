// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ContainerBeacon;
import net.minecraft.inventory.Slot;
import net.minecraft.network.play.client.C17PacketCustomPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntityBeacon;

/** The server's handler for one player's connection. Packets to the client are not carried (no socket). */
public class NetHandlerPlayServer implements INetHandler {
    public final NetworkManager field_147371_a;
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player) {
        field_147371_a = manager;
        field_147369_b = player;
        player.field_71135_a = this;
        manager.func_150719_a(this);
    }

    public void func_147359_a(Packet packet) {
    }

    /** A client's channel message. "MC|Beacon" (primary and secondary effect ids) is the beacon screen's choice: it takes effect when the open beacon's payment slot holds an item, which it uses up. */
    public void func_147349_a(C17PacketCustomPayload packet) {
        // Every other channel is ignored here; the game also handles its book, trade, command
        // block and item name channels.
        if (!"MC|Beacon".equals(packet.func_149559_c()) || !(field_147369_b.field_71070_bA instanceof ContainerBeacon)) return;
        ByteBuf data = Unpooled.wrappedBuffer(packet.func_149558_e());
        int primary = data.readInt(), secondary = data.readInt();
        ContainerBeacon container = (ContainerBeacon) field_147369_b.field_71070_bA;
        Slot slot = container.func_75139_a(0);
        if (!slot.func_75216_d()) return;
        slot.func_75209_a(1);
        TileEntityBeacon tile = container.func_148327_e();
        tile.func_146001_d(primary);
        tile.func_146004_e(secondary);
        tile.func_70296_d();
    }
}
