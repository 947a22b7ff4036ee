// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    protected int field_70728_aV;
    private final ItemStack[] equipment = new ItemStack[5];
    private final EntityMoveHelper moveHelper;
    private final PathNavigate navigator;
    private EntityLivingBase attackTarget;

    public EntityLiving(World world) {
        super(world);
        moveHelper = new EntityMoveHelper(this);
        navigator = new PathNavigate(this, world);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
    }

    /**
     * Vanilla also ages the entity, runs the despawn check, clears the sensing cache and updates
     * the look and jump helpers here, while this stub does none of these.
     */
    protected void func_70619_bc() {
        field_70703_bu = false;
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        navigator.func_75501_e();
        moveHelper.func_75641_c();
    }

    public EntityMoveHelper func_70605_aq() { return moveHelper; }
    public PathNavigate func_70661_as() { return navigator; }
    public EntityLivingBase func_70638_az() { return attackTarget; }
    public void func_70624_b(EntityLivingBase target) { attackTarget = target; }

    /**
     * Vanilla also requires no colliding entities and no liquid in the box.
     */
    public boolean func_70601_bi() { return field_70170_p.func_72945_a(this, field_70121_D).isEmpty(); }
    public Entity func_110166_bE() { return null; }
    public boolean func_110167_bD() { return false; }
    public boolean func_130002_c(EntityPlayer player) { return false; }

    public ItemStack func_70694_bm() { return equipment[0]; }
    public ItemStack func_71124_b(int slot) { return equipment[slot]; }
    public void func_70062_b(int slot, ItemStack stack) { equipment[slot] = stack; }

    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        for (int i = 0; i < equipment.length; i++)
            if (equipment[i] != null) tag.func_74782_a("Equipment" + i, equipment[i].func_77955_b(new NBTTagCompound()));
    }

    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        for (int i = 0; i < equipment.length; i++)
            equipment[i] = tag.func_74764_b("Equipment" + i) ? ItemStack.func_77949_a(tag.func_74775_l("Equipment" + i)) : null;
    }
}
