// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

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
}
