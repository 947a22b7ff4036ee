// Stand-in for an outside mod's helper (extra mob drops): only what this mod calls.
package tconstruct.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class ItemHelper {
    /** Adds the stack to the event's drops, at the dying entity's position. */
    public static void addDrops(LivingDropsEvent event, ItemStack stack) {
        EntityLivingBase e = event.entityLiving;
        event.drops.add(new EntityItem(e.field_70170_p, e.field_70165_t, e.field_70163_u, e.field_70161_v, stack));
    }
}
