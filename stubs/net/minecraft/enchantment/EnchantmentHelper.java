// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.enchantment;

import net.minecraft.entity.EntityLivingBase;

// No enchantments exist here, so every enchantment level is 0.
public class EnchantmentHelper {
    public static boolean func_77510_g(EntityLivingBase entity) {
        return false;
    }

    public static boolean func_77502_d(EntityLivingBase entity) {
        return false;
    }
}
