// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;

public class S35PacketUpdateTileEntity extends Packet {
    private int x;
    private int y;
    private int z;
    private int type;
    private NBTTagCompound tag;

    public S35PacketUpdateTileEntity() {
    }

    public S35PacketUpdateTileEntity(int x, int y, int z, int type, NBTTagCompound tag) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void func_148837_a(PacketBuffer buf) throws IOException {
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
        type = buf.readInt();
        tag = buf.func_150793_b();
    }

    @Override
    public void func_148840_b(PacketBuffer buf) throws IOException {
        buf.writeInt(x).writeInt(y).writeInt(z).writeInt(type);
        buf.func_150786_a(tag);
    }

    /**
     * Empty here, while Minecraft passes the packet to the client's handler, which updates the
     * tile entity.
     */
    @Override
    public void func_148833_a(INetHandler handler) {
    }

    public int func_148856_c() { return x; }

    public int func_148855_d() { return y; }

    public int func_148854_e() { return z; }

    public int func_148853_f() { return type; }

    public NBTTagCompound func_148857_g() { return tag; }
}
