/*
 * Supplies ItemRefill with an EntityUltraEnergyRefill at the given coordinates; the base class
 * does the side check and spends the item.
 */
package cylatec.items;

import cylatec.entity.item.EntityUltraEnergyRefill;
import cylatec.entity.item.EntityRefill;

import net.minecraft.world.World;

/**
 * Ultra energy refill.
 */
public class UltraEnergy extends ItemRefill
{
    public UltraEnergy()
    {
        super("mc3:ultra_energy");
    }

    @Override
    protected EntityRefill refill(World world, double x, double y, double z)
    {
        return new EntityUltraEnergyRefill(world, x, y, z);
    }
}
