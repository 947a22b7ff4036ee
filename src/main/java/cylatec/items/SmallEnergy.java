/*
 * Gives ItemRefill an EntitySmallEnergyRefill to drop at the given coordinates; the base class
 * does the side check and spends one item.
 */
package cylatec.items;

import cylatec.entity.item.EntitySmallEnergyRefill;
import cylatec.entity.item.EntityRefill;

import net.minecraft.world.World;

/**
 * Small energy refill.
 */
public class SmallEnergy extends ItemRefill
{
    public SmallEnergy()
    {
        super("mc3:small_energy");
    }

    @Override
    protected EntityRefill refill(World world, double x, double y, double z)
    {
        return new EntitySmallEnergyRefill(world, x, y, z);
    }
}
