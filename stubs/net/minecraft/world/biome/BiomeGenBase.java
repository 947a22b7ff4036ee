// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.world.biome;

public class BiomeGenBase
{
    public static final BiomeGenBase[] field_76773_a = new BiomeGenBase[256];
    /**
     * Minecraft makes Plains a BiomeGenPlains; here it is bare.
     */
    public static final BiomeGenBase field_76772_c = new BiomeGenBase(1).func_76735_a("Plains");

    public final int field_76756_M;
    public String field_76791_y;

    public BiomeGenBase(int id)
    {
        field_76756_M = id;
        field_76773_a[id] = this;
    }

    public BiomeGenBase func_76735_a(String name)
    {
        field_76791_y = name;
        return this;
    }
}
