// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.network.play.client;

import java.io.IOException;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;

/** Bytes on a named channel, from the client to the server. */
public class C17PacketCustomPayload extends Packet {
    private String field_149562_a;
    private int field_149560_b;
    private byte[] field_149561_c;

    public C17PacketCustomPayload() {
    }

    public C17PacketCustomPayload(String channel, byte[] data) {
        field_149562_a = channel;
        field_149561_c = data;
        field_149560_b = data.length;
    }

    @Override
    public void func_148837_a(PacketBuffer buf) throws IOException {
        field_149562_a = buf.func_150789_c(20);
        // The payload length travels as an int here, while Minecraft sends it as a short.
        field_149560_b = buf.readInt();
        field_149561_c = new byte[field_149560_b];
        buf.readBytes(field_149561_c);
    }

    @Override
    public void func_148840_b(PacketBuffer buf) throws IOException {
        buf.func_150785_a(field_149562_a);
        buf.writeInt(field_149560_b);
        buf.writeBytes(field_149561_c);
    }

    @Override
    public void func_148833_a(INetHandler handler) {
        ((NetHandlerPlayServer) handler).func_147349_a(this);
    }

    public String func_149559_c() { return field_149562_a; }

    public byte[] func_149558_e() { return field_149561_c; }
}
