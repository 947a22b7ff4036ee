// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.network;

import io.netty.buffer.Unpooled;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;

/** The client's side of the connection; the host has no socket, so its manager may be null. */
public class NetHandlerPlayClient {
    private final NetworkManager manager;

    public NetHandlerPlayClient(NetworkManager manager) {
        this.manager = manager;
    }

    public NetworkManager func_147298_b() {
        return manager;
    }

    /** Sends the packet to the server (in-process): written, read into a fresh packet, which the player's server handler takes. */
    public void func_147297_a(Packet packet) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        // Dropped without a server or player; Minecraft queues it on the network manager.
        if (server == null || server.player == null) return;
        try {
            PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
            packet.func_148840_b(buf);
            Packet copy = packet.getClass().newInstance();
            copy.func_148837_a(buf);
            copy.func_148833_a(server.player.field_71135_a);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
