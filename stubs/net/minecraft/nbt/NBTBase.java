// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    abstract void func_74734_a(DataOutput out) throws IOException;

    static NBTBase read(byte id, DataInput in) throws IOException
    {
        switch (id)
        {
            case 1: return new NBTPrimitive(id, in.readByte());
            case 2: return new NBTPrimitive(id, in.readShort());
            case 3: return new NBTPrimitive(id, in.readInt());
            case 4: return new NBTPrimitive(id, in.readLong());
            case 5: return new NBTPrimitive(id, in.readFloat());
            case 6: return new NBTPrimitive(id, in.readDouble());
            case 8: return new NBTTagString(in.readUTF());
            case 9:
                NBTTagList list = new NBTTagList();
                byte type = in.readByte();
                for (int i = in.readInt(); i > 0; i--) list.func_74742_a(read(type, in));
                return list;
            case 10:
                NBTTagCompound tag = new NBTTagCompound();
                for (byte t = in.readByte(); t != 0; t = in.readByte())
                {
                    String key = in.readUTF();
                    tag.func_74782_a(key, read(t, in));
                }
                return tag;
            // Byte arrays (7) and int arrays (11) also land here and throw, though Minecraft reads
            // both.
            default: throw new IOException("Unknown tag type " + id);
        }
    }

    /** Byte, short, int, long, float and double values (ids 1 to 6). */
    public static class NBTPrimitive extends NBTBase
    {
        private final byte id;
        final Number value;

        NBTPrimitive(byte id, Number value)
        {
            this.id = id;
            this.value = value;
        }

        public byte func_74732_a() { return id; }

        public NBTBase func_74737_b() { return this; }

        void func_74734_a(DataOutput out) throws IOException
        {
            switch (id)
            {
                case 1: out.writeByte(value.byteValue()); break;
                case 2: out.writeShort(value.shortValue()); break;
                case 3: out.writeInt(value.intValue()); break;
                case 4: out.writeLong(value.longValue()); break;
                case 5: out.writeFloat(value.floatValue()); break;
                default: out.writeDouble(value.doubleValue());
            }
        }

        public boolean equals(Object o) { return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == id && ((NBTPrimitive) o).value.equals(value); }

        public int hashCode() { return value.hashCode(); }

        /**
         * Gives the bare number, where Minecraft adds a type suffix such as b, s, L, f or d.
         */
        public String toString() { return String.valueOf(value); }
    }
}
