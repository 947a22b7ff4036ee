// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIHurtByTarget extends EntityAITarget {
    /**
     * callHelp is ignored; Minecraft alerts nearby creatures of the same class.
     */
    public EntityAIHurtByTarget(EntityCreature owner, boolean callHelp) {
        super(owner, false);
        func_75248_a(1);
    }

    public boolean func_75250_a() { return func_75296_a(field_75299_d.func_70643_av(), false); }

    public void func_75249_e() { field_75299_d.func_70624_b(field_75299_d.func_70643_av()); }
}
