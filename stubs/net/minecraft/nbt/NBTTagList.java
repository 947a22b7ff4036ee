// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte type = 0;

    public byte func_74732_a() { return 9; }

    public void func_74742_a(NBTBase tag)
    {
        if (type == 0) type = tag.func_74732_a();
        else if (type != tag.func_74732_a()) return;
        tags.add(tag);
    }

    public int func_74745_c() { return tags.size(); }

    public int func_150303_d() { return type; }

    /**
     * In this stub an index that holds no string tag gives an empty string, while Minecraft gives
     * the element's text form.
     */
    public String func_150307_f(int i)
    {
        return i >= 0 && i < tags.size() && type == 8 ? ((NBTTagString) tags.get(i)).func_150285_a_() : "";
    }

    public NBTTagCompound func_150305_b(int i)
    {
        return i >= 0 && i < tags.size() && type == 10 ? (NBTTagCompound) tags.get(i) : new NBTTagCompound();
    }

    public NBTBase func_74737_b()
    {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) copy.func_74742_a(tag.func_74737_b());
        return copy;
    }

    void func_74734_a(DataOutput out) throws IOException
    {
        out.writeByte(type);
        out.writeInt(tags.size());
        for (NBTBase tag : tags) tag.func_74734_a(out);
    }

    public boolean equals(Object o) { return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(tags); }

    public int hashCode() { return tags.hashCode(); }

    public String toString() { return tags.toString(); }
}
