// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.monster;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Keeps its type (0 normal, 1 wither) and saves it as "SkeletonType". */
public class EntitySkeleton extends EntityMob {
    private int skeletonType;

    public EntitySkeleton(World world) {
        super(world);
        // Unlike Minecraft's skeleton, this constructor adds no AI tasks.
        func_70105_a(0.6F, 1.8F);
    }

    public boolean func_70662_br() { return true; }

    public int func_82202_m() { return skeletonType; }

    public void func_82201_a(int type) {
        skeletonType = type;
        field_70178_ae = type == 1;
        if (type == 1) func_70105_a(0.72F, 2.34F);
        else func_70105_a(0.6F, 1.8F);
    }

    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74774_a("SkeletonType", (byte) skeletonType);
    }

    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        if (tag.func_74764_b("SkeletonType")) func_82201_a(tag.func_74771_c("SkeletonType"));
    }
}
