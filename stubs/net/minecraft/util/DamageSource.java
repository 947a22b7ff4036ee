// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.Explosion;

public class DamageSource
{
    public static DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
    public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
    public static DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    public static DamageSource field_82728_o = new DamageSource("anvil");
    public static DamageSource field_82729_p = new DamageSource("fallingBlock");

    public String field_76373_n;
    private boolean bypassesArmor, absolute, fire, harmsCreative;

    public DamageSource(String type)
    {
        field_76373_n = type;
    }

    public DamageSource func_76348_h() { bypassesArmor = true; return this; }

    public DamageSource func_151518_m() { absolute = true; return this; }

    public DamageSource func_76359_i() { harmsCreative = true; return this; }

    public DamageSource func_76361_j() { fire = true; return this; }

    public boolean func_76363_c() { return bypassesArmor; }

    public boolean func_151517_h() { return absolute; }

    public boolean func_76347_k() { return fire; }

    public boolean func_76357_e() { return harmsCreative; }

    public boolean func_76350_n() { return false; }

    public Entity func_76346_g() { return null; }

    public Entity func_76364_f() { return func_76346_g(); }


    /**
     * Minecraft marks both results as explosion damage and makes the placerless one scale with
     * difficulty. This stub has no explosion flag at all, and func_76350_n stays false for the
     * placerless source.
     */
    public static DamageSource func_94539_a(Explosion explosion)
    {
        EntityLivingBase placer = explosion == null ? null : explosion.func_94613_c();
        return placer == null ? new DamageSource("explosion") : new EntityDamageSource("explosion.player", placer);
    }
}
