// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

public class ResourceLocation
{
    private final String domain, path;

    /**
     * A null domain throws and an empty one stays empty here. Minecraft's ResourceLocation uses
     * minecraft for either.
     */
    public ResourceLocation(String domain, String path)
    {
        this.domain = domain.toLowerCase();
        this.path = path;
    }

    public ResourceLocation(String name)
    {
        int i = name.indexOf(':');
        this.domain = i < 0 ? "minecraft" : name.substring(0, i).toLowerCase();
        this.path = i < 0 ? name : name.substring(i + 1);
    }

    public String func_110623_a() { return path; }

    public String func_110624_b() { return domain; }

    public String toString() { return func_110624_b() + ':' + func_110623_a(); }

    public boolean equals(Object o)
    {
        return o instanceof ResourceLocation && func_110624_b().equals(((ResourceLocation) o).func_110624_b()) && func_110623_a().equals(((ResourceLocation) o).func_110623_a());
    }

    public int hashCode() { return 31 * domain.hashCode() + path.hashCode(); }
}
