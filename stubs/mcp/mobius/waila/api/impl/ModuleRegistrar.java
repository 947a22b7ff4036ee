// Stand-in for an outside mod's registrar (tooltip overlay): keeps what mods register and finds it again.
package mcp.mobius.waila.api.impl;

import cpw.mods.fml.common.event.FMLInterModComms;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

public class ModuleRegistrar implements IWailaRegistrar, IWailaConfigHandler {
    private static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

    /** key -> option value; category of each key in configCategories. */
    public final Map<String, Boolean> config = new LinkedHashMap<String, Boolean>();
    public final Map<String, String> configCategories = new LinkedHashMap<String, String>();
    private final Map<Class<?>, List<IWailaDataProvider>> stack = new LinkedHashMap<Class<?>, List<IWailaDataProvider>>();
    private final Map<Class<?>, List<IWailaDataProvider>> body = new LinkedHashMap<Class<?>, List<IWailaDataProvider>>();
    private final Map<Class<?>, List<IWailaDataProvider>> nbt = new LinkedHashMap<Class<?>, List<IWailaDataProvider>>();

    public static ModuleRegistrar instance() { return INSTANCE; }

    /** Runs each "register" message sent to "Waila": a static method "pkg.Class.method" taking the registrar. */
    public void runCallbacks() throws ReflectiveOperationException {
        for (FMLInterModComms.IMCMessage m : FMLInterModComms.fetchMessages("Waila")) {
            if (!"register".equals(m.key)) continue;
            String s = m.getStringValue();
            int dot = s.lastIndexOf('.');
            Method cb = Class.forName(s.substring(0, dot)).getMethod(s.substring(dot + 1), IWailaRegistrar.class);
            cb.invoke(null, this);
        }
    }

    public void addConfig(String modName, String key, boolean defaultValue) {
        configCategories.put(key, modName);
        if (!config.containsKey(key)) config.put(key, defaultValue);
    }

    public boolean getConfig(String key) {
        Boolean v = config.get(key);
        return v != null && v;
    }

    public void registerStackProvider(IWailaDataProvider provider, Class<?> target) { add(stack, provider, target); }

    public void registerBodyProvider(IWailaDataProvider provider, Class<?> target) { add(body, provider, target); }

    public void registerNBTProvider(IWailaDataProvider provider, Class<?> target) { add(nbt, provider, target); }

    /** The providers registered for a class that the target (a block or tile entity) is an instance of. */
    public List<IWailaDataProvider> getStackProviders(Object target) { return find(stack, target); }

    public List<IWailaDataProvider> getBodyProviders(Object target) { return find(body, target); }

    public List<IWailaDataProvider> getNBTProviders(Object target) { return find(nbt, target); }

    private static void add(Map<Class<?>, List<IWailaDataProvider>> map, IWailaDataProvider provider, Class<?> target) {
        List<IWailaDataProvider> list = map.get(target);
        if (list == null) map.put(target, list = new ArrayList<IWailaDataProvider>());
        list.add(provider);
    }

    private static List<IWailaDataProvider> find(Map<Class<?>, List<IWailaDataProvider>> map, Object target) {
        List<IWailaDataProvider> found = new ArrayList<IWailaDataProvider>();
        for (Map.Entry<Class<?>, List<IWailaDataProvider>> e : map.entrySet())
            if (e.getKey().isInstance(target)) found.addAll(e.getValue());
        return found;
    }
}
