// Stand-in for an outside mod's player handler (body heat on hot and cold planets; a transformer patches checkThermalStatus).
package micdoodle8.mods.galacticraft.core.entities.player;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;

public class GCPlayerHandler {
    public static final DamageSource thermal = new DamageSource("thermal");
    /** Each player's body heat: 0 is normal, +-10 hurts. */
    public final Map<EntityPlayerMP, Integer> thermalLevels = new HashMap<EntityPlayerMP, Integer>();

    /**
     * One step of body heat toward the surroundings' temperature (negative: cold). Armour thermal
     * resistance (local 7) at least as high as the temperature lets the heat drift back to 0 instead.
     * Keep the shape: the transformer wraps the first store to local 7 and may jump over the damage line.
     */
    public void checkThermalStatus(EntityPlayerMP player, float temperature) {
        Map<EntityPlayerMP, Integer> levels = thermalLevels;
        Integer stored = levels.get(player);
        int level = stored == null ? 0 : stored.intValue();
        int step = temperature > 0 ? 1 : temperature < 0 ? -1 : 0;
        // A fixed 0 here; Galacticraft adds up the thermal resistance of the armour worn.
        float resistance = 0.0F;
        if (Math.abs(temperature) <= resistance) step = level > 0 ? -1 : level < 0 ? 1 : 0;
        levels.put(player, level + step);
        if (Math.abs(levels.get(player)) >= 10) {
            levels.put(player, 0); player.func_70097_a(thermal, 2.0F);
        }
    }
}
