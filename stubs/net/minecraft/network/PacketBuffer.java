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

    public PacketBuffer writeBytes(byte[] bytes) {
        buf.writeBytes(bytes);
        return this;
    }

    public PacketBuffer readBytes(byte[] bytes) {
        buf.readBytes(bytes);
        return this;
    }

    public void func_150785_a(String s) throws IOException { ByteBufUtils.writeUTF8String(buf, s); }

    /**
     * maxLength is ignored here, while Minecraft throws an IOException for a longer string.
     */
    public String func_150789_c(int maxLength) throws IOException { return ByteBufUtils.readUTF8String(buf); }

    public void func_150786_a(NBTTagCompound tag) throws IOException { ByteBufUtils.writeTag(buf, tag); }

    public NBTTagCompound func_150793_b() throws IOException { return ByteBufUtils.readTag(buf); }
}
