// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;

/** Puts entity classes in EntityList, so they can be made by name. Tracking settings are not used here. */
public class EntityRegistry {
    @SuppressWarnings("unchecked")
    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod,
            int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        String name = Loader.instance().activeModId() + "." + entityName;
        // A class already known is skipped; FML also logs an error.
        if (EntityList.field_75626_c.containsKey(entityClass)) return;
        EntityList.field_75625_b.put(name, entityClass);
        EntityList.field_75626_c.put(entityClass, name);
    }


}
