// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools
{
    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException
    {
        out.writeByte(10);
        out.writeUTF("");
        tag.func_74734_a(out);
    }

    public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException
    {
        if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
        in.readUTF();
        return (NBTTagCompound) NBTBase.read((byte) 10, in);
    }
}
