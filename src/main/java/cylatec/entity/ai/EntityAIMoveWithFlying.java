package cylatec.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityMoveHelper;

/**
 * Move to the target entity of an EntityCreature while flying
 */
public class EntityAIMoveWithFlying extends EntityAIBase
{
    private EntityCreature theEntity;
    private double movePosX;
    private double movePosY;
    private double movePosZ;
    private double movementSpeed;
    
    private static final String __OBFID = "CL_00001598";

    public EntityAIMoveWithFlying(EntityCreature entity, double speed)
    {
        this.theEntity = entity;
        this.movementSpeed = speed;
        // Mutex bit 1, so this task never runs alongside other tasks that use bit 1.
        this.func_75248_a(1);
    }
    
    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
        EntityMoveHelper entitymovehelper = this.theEntity.func_70605_aq();
        
        // An idle move helper starts the task toward the target at once.
        boolean idle = !entitymovehelper.func_75640_a();
        
        double x = entitymovehelper.field_75646_b - this.theEntity.field_70165_t;
        double y = entitymovehelper.field_75647_c - this.theEntity.field_70163_u;
        double z = entitymovehelper.field_75644_d - this.theEntity.field_70161_v;
        // Squared distance to the move helper's destination. 3600 is 60 blocks, so the task starts
        // when that point is within 1 block or beyond 60.
        double distSq = x * x + y * y + z * z;
        
        EntityLivingBase target = theEntity.func_70638_az();
        
        if(target == null)
            return false;
        
        this.movePosX = target.field_70165_t;
        this.movePosY = target.field_70163_u;
        this.movePosZ = target.field_70161_v;
        return idle || distSq < 1 || distSq > 3600;
    }
    
    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
        // Runs until the navigator has no path left.
        return !this.theEntity.func_70661_as().func_75500_f();
    }
    
    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
        this.theEntity.func_70661_as().func_75492_a(this.movePosX, this.movePosY, this.movePosZ, this.movementSpeed);
    }
}
