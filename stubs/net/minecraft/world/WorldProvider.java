// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.world;

public class WorldProvider
{
    public World field_76579_a;
    public int field_76574_g;

    /**
     * Only stores the world; Minecraft also sets up lighting and the chunk manager here.
     */
    public void func_76558_a(World world)
    {
        field_76579_a = world;
    }

    public void setDimension(int dimension)
    {
        field_76574_g = dimension;
    }
}
