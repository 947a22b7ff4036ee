/*
 * Through ItemRefill, using this drops an EntityMissileRefill at the given coordinates; the base
 * class spends the item.
 */
package cylatec.items;

import cylatec.entity.item.EntityMissileRefill;
import cylatec.entity.item.EntityRefill;

import net.minecraft.world.World;

/**
 * Missile refill.
 */
public class Missile extends ItemRefill
{
    public Missile()
    {
        super("mc3:missile_refill");
    }

    @Override
    protected EntityRefill refill(World world, double x, double y, double z)
    {
        return new EntityMissileRefill(world, x, y, z);
    }
}
