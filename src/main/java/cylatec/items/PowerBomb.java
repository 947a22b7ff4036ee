/*
 * Supplies ItemRefill with an EntityPowerBombRefill to spawn at the coordinates it passes in; the
 * base class handles the rest of the use.
 */
package cylatec.items;

import cylatec.entity.item.EntityPowerBombRefill;
import cylatec.entity.item.EntityRefill;

import net.minecraft.world.World;

/**
 * Power-bomb refill.
 */
public class PowerBomb extends ItemRefill
{
    public PowerBomb()
    {
        super("mc3:powerbomb_refill");
    }

    @Override
    protected EntityRefill refill(World world, double x, double y, double z)
    {
        return new EntityPowerBombRefill(world, x, y, z);
    }
}
