// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntitySilverfish extends EntityMob {
    public EntitySilverfish(World world) {
        super(world);
        func_70105_a(0.3F, 0.7F);
    }
}
