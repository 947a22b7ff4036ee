// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import io.netty.buffer.ByteBuf;
import java.io.IOException;
import net.minecraft.nbt.NBTTagCompound;

/** Packet data over a netty buffer (here a plain wrapper, not a ByteBuf itself). */
public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) { this.buf = buf; }

    public PacketBuffer writeInt(int v) {
        buf.writeInt(v);
        return this;
    }

    public int readInt() { return buf.readInt(); }

    public void func_150786_a(NBTTagCompound tag) throws IOException { ByteBufUtils.writeTag(buf, tag); }

    public NBTTagCompound func_150793_b() throws IOException { return ByteBufUtils.readTag(buf); }
}
