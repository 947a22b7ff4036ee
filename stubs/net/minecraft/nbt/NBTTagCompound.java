// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase
{
    /**
     * Keeps insertion order, so tags are written in the order they were set; Minecraft's compound
     * uses a HashMap, whose order is not fixed.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

    public byte func_74732_a() { return 10; }


    public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }




    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    public boolean func_150297_b(String key, int type)
    {
        NBTBase tag = tags.get(key);
        return tag != null && (tag.func_74732_a() == type || type == 99 && tag instanceof NBTPrimitive);
    }

    public void func_74774_a(String key, byte v) { tags.put(key, new NBTPrimitive((byte) 1, v)); }

    public void func_74777_a(String key, short v) { tags.put(key, new NBTPrimitive((byte) 2, v)); }

    public void func_74768_a(String key, int v) { tags.put(key, new NBTPrimitive((byte) 3, v)); }

    public void func_74772_a(String key, long v) { tags.put(key, new NBTPrimitive((byte) 4, v)); }

    public void func_74776_a(String key, float v) { tags.put(key, new NBTPrimitive((byte) 5, v)); }

    public void func_74780_a(String key, double v) { tags.put(key, new NBTPrimitive((byte) 6, v)); }

    public void func_74778_a(String key, String v) { tags.put(key, new NBTTagString(v)); }

    public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }

    private Number number(String key)
    {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).value : Integer.valueOf(0);
    }

    public byte func_74771_c(String key) { return number(key).byteValue(); }

    public short func_74765_d(String key) { return number(key).shortValue(); }

    public int func_74762_e(String key) { return number(key).intValue(); }

    public long func_74763_f(String key) { return number(key).longValue(); }

    public float func_74760_g(String key) { return number(key).floatValue(); }

    public double func_74769_h(String key) { return number(key).doubleValue(); }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key)
    {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key)
    {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type)
    {
        NBTBase tag = tags.get(key);
        if (tag instanceof NBTTagList)
        {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
        }
        return new NBTTagList();
    }

    public NBTBase func_74737_b()
    {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    void func_74734_a(DataOutput out) throws IOException
    {
        for (Map.Entry<String, NBTBase> e : tags.entrySet())
        {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().func_74734_a(out);
        }
        out.writeByte(0);
    }

    public boolean equals(Object o) { return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags); }

    public int hashCode() { return tags.hashCode(); }

    /**
     * Gives the map's form, {key=value, ...}, where Minecraft writes {key:value,...}.
     */
    public String toString() { return tags.toString(); }
}
