// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.network;

import net.minecraft.network.NetworkManager;

/** The client's side of the connection; the host has no socket, so its manager may be null. */
public class NetHandlerPlayClient {
    private final NetworkManager manager;

    public NetHandlerPlayClient(NetworkManager manager) {
        this.manager = manager;
    }

    public NetworkManager func_147298_b() {
        return manager;
    }
}
