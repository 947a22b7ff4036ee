// Stand-in for an outside mod's API (event posted when an entity runs out of breathable air): only what this mod calls.
package micdoodle8.mods.galacticraft.api.event.oxygen;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.EntityLivingBase;

public abstract class GCCoreOxygenSuffocationEvent extends Event {
    public final EntityLivingBase entity;

    public GCCoreOxygenSuffocationEvent(EntityLivingBase entity) {
        this.entity = entity;
    }

    /** Posted before the entity takes suffocation damage; cancelling it spares the entity. */
    @Cancelable
    public static class Pre extends GCCoreOxygenSuffocationEvent {
        public Pre(EntityLivingBase entity) {
            super(entity);
        }
    }
}
