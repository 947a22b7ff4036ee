// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.common;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class ForgeHooks {
    // Posts LivingAttackEvent on MinecraftForge.EVENT_BUS; true when a handler cancelled the attack.
    public static boolean onLivingAttack(EntityLivingBase entity, DamageSource source, float amount) {
        LivingAttackEvent event = new LivingAttackEvent(entity, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        return event.isCanceled();
    }
}
