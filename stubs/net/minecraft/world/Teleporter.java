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



}
