/*
 * Gives ItemRefill an EntityLargeEnergyRefill to spawn at the coordinates it passes in; the base
 * class does the side check and the stack count.
 */
package cylatec.items;

import cylatec.entity.item.EntityLargeEnergyRefill;
import cylatec.entity.item.EntityRefill;

import net.minecraft.world.World;

/**
 * Large energy refill.
 */
public class LargeEnergy extends ItemRefill
{
    public LargeEnergy()
    {
        super("mc3:large_energy");
    }

    @Override
    protected EntityRefill refill(World world, double x, double y, double z)
    {
        return new EntityLargeEnergyRefill(world, x, y, z);
    }
}
