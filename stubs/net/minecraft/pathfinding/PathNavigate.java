// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** No path finding: the entity heads straight for its target through its move helper. */
public class PathNavigate
{
    private final EntityLiving entity;
    protected World world;
    private double[] target;

    public PathNavigate(EntityLiving entity, World world)
    {
        this.entity = entity;
        this.world = world;
    }

    public boolean func_75492_a(double x, double y, double z, double speed)
    {
        // This always succeeds here, while the game returns false when it finds no path.
        target = new double[] {x, y, z, speed};
        return true;
    }

    public boolean func_75500_f()
    {
        return target == null;
    }


    /** One tick toward the target; arriving within a block horizontally ends the path. */
    public void func_75501_e()
    {
        if (target == null) return;
        double dx = target[0] - entity.field_70165_t, dz = target[2] - entity.field_70161_v;
        if (dx * dx + dz * dz < 1.0D) target = null;
        else entity.func_70605_aq().func_75642_a(target[0], target[1], target[2], target[3]);
    }
}
