// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Teleporter
{
    protected final WorldServer field_85192_a;

    public Teleporter(WorldServer world)
    {
        field_85192_a = world;
    }

    /** Portal building is world generation: the entity stays where the transfer put it. */
    public void func_77185_a(Entity entity, double x, double y, double z, float yaw)
    {
    }

    public boolean func_77184_b(Entity entity, double x, double y, double z, float yaw)
    {
        return false;
    }

    public boolean func_85188_a(Entity entity)
    {
        return false;
    }

    public void func_85189_a(long time)
    {
    }
}
