// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition
{
    public int field_72311_b, field_72312_c, field_72309_d, field_72310_e = -1;
    public Entity field_72308_g;

    public MovingObjectPosition(int x, int y, int z, int side)
    {
        field_72311_b = x; field_72312_c = y; field_72309_d = z; field_72310_e = side;
    }

    /**
     * Fills the block fields with the floored entity position. Minecraft's leaves them unset and
     * records the exact position as the hit vector.
     */
    public MovingObjectPosition(Entity entity)
    {
        field_72308_g = entity;
        field_72311_b = MathHelper.func_76128_c(entity.field_70165_t);
        field_72312_c = MathHelper.func_76128_c(entity.field_70163_u);
        field_72309_d = MathHelper.func_76128_c(entity.field_70161_v);
    }
}
