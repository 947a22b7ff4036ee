package cylatec.compat.waila;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;

import net.minecraft.item.ItemStack;

/**
 * Shows a damageable block as the block it imitates, whatever the imitation option says, so the
 * tooltip doesn't give it away.
 */
public class DamageBlockDataProvider extends ImitationBlockDataProvider
{
    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
        // Ignores the waila.mc3.imitation option; still null when nothing is imitated.
        return imitated(accessor);
    }
}
