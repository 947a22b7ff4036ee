// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
    private Entity indirect;

    public EntityDamageSourceIndirect(String type, Entity direct, Entity indirect)
    {
        super(type, direct);
        this.indirect = indirect;
    }

    public Entity func_76364_f() { return field_76386_o; }

    public Entity func_76346_g() { return indirect; }
}
