// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseAttributeMap {
    private final Map<String, IAttributeInstance> byName = new LinkedHashMap<String, IAttributeInstance>();

    public IAttributeInstance func_111150_b(IAttribute attribute) {
        IAttributeInstance instance = byName.get(attribute.func_111108_a());
        // Registering a name twice returns the existing instance here; Minecraft throws.
        if (instance == null) byName.put(attribute.func_111108_a(), instance = new ModifiableAttributeInstance(attribute));
        return instance;
    }

    public IAttributeInstance func_111151_a(IAttribute attribute) { return byName.get(attribute.func_111108_a()); }
    public IAttributeInstance func_111152_a(String name) { return byName.get(name); }
    public Collection<IAttributeInstance> func_111146_a() { return byName.values(); }
}
