// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.network;

/** One connection's end; no socket here, it only keeps its handler. */
public class NetworkManager {
    private INetHandler handler;

    public NetworkManager(boolean clientSide) {
    }

    public void func_150719_a(INetHandler handler) { this.handler = handler; }

}
