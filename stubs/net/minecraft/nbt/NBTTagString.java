// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
    private final String data;

    public NBTTagString(String data)
    {
        this.data = data;
    }

    public byte func_74732_a() { return 8; }

    /**
     * Returns this same tag, while Minecraft's copy makes a new tag.
     */
    public NBTBase func_74737_b() { return this; }

    void func_74734_a(DataOutput out) throws IOException { out.writeUTF(data); }

    public String func_150285_a_() { return data; }

    public boolean equals(Object o) { return o instanceof NBTTagString && ((NBTTagString) o).data.equals(data); }

    public int hashCode() { return data.hashCode(); }

    public String toString() { return '"' + data + '"'; }
}
