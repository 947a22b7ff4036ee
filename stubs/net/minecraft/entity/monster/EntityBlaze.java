// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/** Fire does not hurt it. */
public class EntityBlaze extends EntityMob {
    public EntityBlaze(World world) {
        super(world);
        // Experience stays five; Minecraft's blaze gives ten.
        field_70178_ae = true;
        func_70105_a(0.6F, 1.8F);
    }
}
