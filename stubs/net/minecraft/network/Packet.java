// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.network;

import java.io.IOException;

public abstract class Packet {
    public abstract void func_148837_a(PacketBuffer buf) throws IOException;

    public abstract void func_148840_b(PacketBuffer buf) throws IOException;

    public abstract void func_148833_a(INetHandler handler);
}
