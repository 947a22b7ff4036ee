// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.common;

import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

// Provider types (id -> WorldProvider class), dimensions (id -> provider type) and the loaded worlds.
public class DimensionManager {
    private static final Map<Integer, Class<? extends WorldProvider>> providers = new Hashtable<Integer, Class<? extends WorldProvider>>();
    private static final Map<Integer, Boolean> keepLoaded = new Hashtable<Integer, Boolean>();
    private static final Map<Integer, Integer> dimensions = new TreeMap<Integer, Integer>();
    private static final Map<Integer, WorldServer> worlds = new TreeMap<Integer, WorldServer>();

    public static boolean registerProviderType(int id, Class<? extends WorldProvider> provider, boolean keep) {
        if (providers.containsKey(id))
            return false;
        providers.put(id, provider);
        keepLoaded.put(id, keep);
        return true;
    }

    public static void registerDimension(int id, int providerType) {
        if (!providers.containsKey(providerType))
            throw new IllegalArgumentException("No provider type " + providerType + " for dimension " + id);
        if (dimensions.containsKey(id))
            throw new IllegalArgumentException("Dimension " + id + " is already registered");
        dimensions.put(id, providerType);
    }


    public static boolean isDimensionRegistered(int id) {
        return dimensions.containsKey(id);
    }

    public static int getProviderType(int dim) {
        Integer type = dimensions.get(dim);
        if (type == null)
            throw new IllegalArgumentException("Dimension " + dim + " is not registered");
        return type;
    }


    public static WorldProvider createProviderFor(int dim) {
        try {
            WorldProvider provider = providers.get(getProviderType(dim)).newInstance();
            provider.field_76574_g = dim;
            return provider;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create the provider of dimension " + dim, e);
        }
    }

    public static Integer[] getStaticDimensionIDs() {
        return dimensions.keySet().toArray(new Integer[0]);
    }



    public static WorldServer getWorld(int id) {
        return worlds.get(id);
    }


    // A null world unloads the dimension.
    public static void setWorld(int id, WorldServer world) {
        // Here only the id-to-world map changes, while Forge's setWorld also rebuilds the server's
        // list of loaded worlds and logs the load or unload.
        if (world == null)
            worlds.remove(id);
        else
            worlds.put(id, world);
    }
}
