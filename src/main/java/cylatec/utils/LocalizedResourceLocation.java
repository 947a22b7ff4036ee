/*
 * A resource location whose path is pre + code + post. The code is read from
 * Minecraft.func_71410_x().field_71474_y.field_74363_ab and lowercased each time the path, string,
 * equality or hash is computed. The parent is constructed with en_US in that slot, but the
 * overridden getters ignore it, so the location follows changes to that field without being
 * recreated.
 */
package cylatec.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class LocalizedResourceLocation extends ResourceLocation
{
    private final String domain;
    private final String pre;
    private final String post;

    public LocalizedResourceLocation(String domain, String pre, String post)
    {
        // With pre "lang/" and post ".txt", the parent path is lang/en_US.txt, while func_110623_a
        // returns lang/de_de.txt once that field holds de_DE.
        super(domain, pre + "en_US" + post);
        this.domain = domain;
        this.pre = pre;
        this.post = post;
    }

    @Override
    public String func_110623_a()
    {
        return this.pre + Minecraft.func_71410_x().field_71474_y.field_74363_ab.toLowerCase() + this.post;
    }

    @Override
    public String func_110624_b()
    {
        return this.domain;
    }
    
    @Override
    public String toString()
    {
        return this.domain + ':' + this.pre + Minecraft.func_71410_x().field_71474_y.field_74363_ab.toLowerCase() + this.post;
    }

    @Override
    public boolean equals(Object p_equals_1_)
    {
        if (this == p_equals_1_)
        {
            return true;
        }
        else if (!(p_equals_1_ instanceof ResourceLocation))
        {
            return false;
        }
        else
        {
            ResourceLocation resourcelocation = (ResourceLocation) p_equals_1_;
            // Like the path getter, equals and hashCode use the lowercased language code,
            // so they agree with func_110623_a for mixed-case codes.
            return this.domain.equals(resourcelocation.func_110624_b()) && (this.pre + Minecraft.func_71410_x().field_71474_y.field_74363_ab.toLowerCase() + this.post).equals(resourcelocation.func_110623_a());
        }
    }

    @Override
    public int hashCode()
    {
        // The hash depends on the field at call time, so it changes whenever the field changes.
        return 31 * this.domain.hashCode() + (this.pre + Minecraft.func_71410_x().field_71474_y.field_74363_ab.toLowerCase() + this.post).hashCode();
    }
}
