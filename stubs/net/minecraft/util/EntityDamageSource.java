// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class EntityDamageSource extends DamageSource
{
    protected Entity field_76386_o;

    public EntityDamageSource(String type, Entity source)
    {
        super(type);
        field_76386_o = source;
    }

    public Entity func_76346_g() { return field_76386_o; }

    public boolean func_76350_n()
    {
        return field_76386_o instanceof EntityLivingBase && !(field_76386_o instanceof EntityPlayer);
    }
}
