// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.monster;

import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityEnderman extends EntityMob {
    public EntityEnderman(World world) {
        super(world);
        func_70105_a(0.6F, 2.9F);
    }

    /** Projectiles make it teleport away instead of hurting it. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_85032_ar()) return false;
        if (source instanceof EntityDamageSourceIndirect) {
            teleportRandomly();
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    private boolean teleportRandomly() {
        for (int i = 0; i < 64; i++) {
            double x = field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * 64.0D, y = field_70163_u + field_70146_Z.nextInt(64) - 32, z = field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * 64.0D;
            int bx = MathHelper.func_76128_c(x), by = MathHelper.func_76128_c(y), bz = MathHelper.func_76128_c(z);
            // Only a spot already on solid ground counts; Minecraft moves each try down to the
            // ground and rejects spots with liquid or collisions.
            if (field_70170_p.func_147437_c(bx, by, bz) && field_70170_p.func_147437_c(bx, by + 1, bz) && field_70170_p.func_147437_c(bx, by + 2, bz) && !field_70170_p.func_147437_c(bx, by - 1, bz)) {
                func_70107_b(bx + 0.5D, by, bz + 0.5D);
                return true;
            }
        }
        return false;
    }
}
