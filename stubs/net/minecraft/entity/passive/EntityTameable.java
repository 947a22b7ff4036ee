// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.passive;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal {
    private String owner = "";

    public EntityTameable(World world) { super(world); }

    /**
     * Tamed here means a non-empty owner, unlike Minecraft's separate tamed flag.
     */
    public boolean func_70909_n() { return !owner.isEmpty(); }

    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74778_a("OwnerUUID", owner);
    }

    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        owner = tag.func_74779_i("OwnerUUID");
    }
}
