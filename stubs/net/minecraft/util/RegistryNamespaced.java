// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

/** Keeps objects under an id and a name and finds them by either. */
public class RegistryNamespaced
{
    private final Map<String, Object> byName = new HashMap<String, Object>();
    private final Map<Object, String> names = new HashMap<Object, String>();
    private final Map<Integer, Object> byId = new HashMap<Integer, Object>();
    /**
     * Matches objects by equals and hashCode. Minecraft's object-to-id map compares objects by
     * identity.
     */
    private final Map<Object, Integer> ids = new HashMap<Object, Integer>();

    private static String full(String name)
    {
        return name.indexOf(':') < 0 ? "minecraft:" + name : name;
    }

    public void func_148756_a(int id, String name, Object obj)
    {
        byName.put(full(name), obj);
        names.put(obj, full(name));
        byId.put(id, obj);
        ids.put(obj, id);
    }

    public Object func_82594_a(String name) { return byName.get(full(name)); }

    public Object func_148754_a(int id) { return byId.get(id); }

    public int func_148757_b(Object obj)
    {
        Integer id = ids.get(obj);
        return id == null ? -1 : id;
    }

    public String func_148750_c(Object obj) { return names.get(obj); }

    public boolean func_148741_d(String name) { return byName.containsKey(full(name)); }
}
