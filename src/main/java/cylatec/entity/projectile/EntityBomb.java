/*
 * Stationary bomb that stays pinned at a fixed point and goes off once its tick counter reaches
 * 20. Each tick forces the position back to cPosX/Y/Z and clears motion, so the inherited
 * throwable update cannot move it. On the server, explode causes a CustomExplosion and damages the
 * seven blocks at and face-adjacent to its block if they implement IBlockDamageable. The tick
 * count is saved to NBT, and the pinned point is sent to clients as spawn data.
 */
package cylatec.entity.projectile;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import cylatec.api.block.IBlockDamageable;
import cylatec.world.CustomExplosion;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityBomb extends EntityThrowable implements IEntityAdditionalSpawnData
{
	private static final int damageType = 2;
	private int ticksInAir = 0;
	 /** Fixed position the bomb is held at. */
    private double cPosX = 0;
    private double cPosY = 0;
    private double cPosZ = 0;
    public static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/bomb.png");
	
	public EntityBomb(World par1World) 
	{ 
		super(par1World);
		 // The pin copies whatever position super set up. The cPos fields are assigned only after
		 // super returns, so any overridden method called from inside super sees them as 0.
		 this.cPosX = this.field_70165_t;
	     this.cPosY = this.field_70163_u;
	     this.cPosZ = this.field_70161_v;
	     
	}
	
	public EntityBomb(World world, double x, double y, double z)
	{
		super(world);
		this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        this.cPosX = x;
        this.cPosY = y;
        this.cPosZ = z;
	}
	
	public EntityBomb(World world, EntityLivingBase entity) 
	{
		super(world, entity);
		this.cPosX = entity.field_70165_t;
        this.cPosY = entity.field_70163_u;
        this.cPosZ = entity.field_70161_v;

        this.field_70165_t = entity.field_70165_t;
        this.field_70163_u = entity.field_70163_u;
        this.field_70161_v = entity.field_70161_v;
	}
	
	public EntityBomb(World world, EntityLivingBase entity,
			double x, double y, double z) 
	{
		super(world, entity);
		this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        this.cPosX = x;
        this.cPosY = y;
        this.cPosZ = z;
	}

	
	@Override
	 public void func_70071_h_()
	    {
	        // The counter goes up before the check, so explode runs on the tick the value first
	        // reaches 20; it is tested again on later ticks while the entity is still updated.
	        this.field_70173_aa++;
	        
	        if (this.field_70173_aa >= 20)
		        explode();
	        
	        float f5 = 0.25F;
	        // Resetting the position before super runs means its update starts from the pin, not
	        // from any drift of the previous tick.
	        this.field_70165_t = this.cPosX;
	        this.field_70163_u = this.cPosY;
	        this.field_70161_v = this.cPosZ;

	        
			super.func_70071_h_();
			 
	        // After super, motion is zeroed and the position is set back to the pin, undoing any
	        // movement super applied.
	        this.field_70159_w = 0.0D;
	        this.field_70181_x = 0.0D;
	        this.field_70179_y = 0.0D;
	        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	    }
	
	protected void func_70184_a(MovingObjectPosition movingObjectPosition)
    {
    }
	
	public void explode()
	{
		// Explosion and block damage run only when field_72995_K is false; func_70106_y is called
		// on both sides.
		if (!this.field_70170_p.field_72995_K)
		{
			int x = MathHelper.func_76128_c(field_70165_t);
			int y = MathHelper.func_76128_c(field_70163_u);
			int z = MathHelper.func_76128_c(field_70161_v);
			cylatec.world.CustomExplosion.causeExplosion(this.field_70170_p, this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 1F, false , false, true, 0.5F);
			// Hits the centre block and its six face neighbours, one step along each axis;
			// diagonal blocks are not touched.
			doBombDamage(x, y, z);
			doBombDamage(x + 1, y, z);
			doBombDamage(x - 1, y, z);
			doBombDamage(x, y + 1, z);
			doBombDamage(x, y - 1, z);
			doBombDamage(x, y, z + 1);
			doBombDamage(x, y, z - 1);
		}
		this.func_70106_y();
	}
	
	protected ResourceLocation fun_110774_a(Entity entity)
    {
    	return new ResourceLocation("mc3", "powerbolt"); 
    }
	
	
	@Override
    protected void func_70088_a()
    {
        // Uses the pinned fields; those are still 0 if this runs before a constructor body has set
        // them.
        this.field_70165_t = this.cPosX;
        this.field_70163_u = this.cPosY;
        this.field_70161_v = this.cPosZ;
    }

    @Override
    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    public void func_70037_a(NBTTagCompound p_70037_1_)
    {
        super.func_70037_a(p_70037_1_);
        this.field_70173_aa = p_70037_1_.func_74762_e("ticksAlive");
        // The pin is rebuilt from the position super just loaded, so a reloaded bomb stays where
        // it was saved.
        this.cPosX = this.field_70165_t;
        this.cPosY = this.field_70163_u;
        this.cPosZ = this.field_70161_v;
    }

    @Override
    /**
     * (Abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void func_70014_b(NBTTagCompound p_70014_1_)
    {
        super.func_70014_b(p_70014_1_);
        p_70014_1_.func_74768_a("ticksAlive", this.field_70173_aa);
    }
    
    public void writeSpawnData(ByteBuf buffer)
    {
        NBTTagCompound writeTag = new NBTTagCompound();
        // Packs the three pin coordinates into one tag under keys X, Y and Z; readSpawnData must
        // read the same keys.
        writeTag.func_74780_a("X", this.cPosX);
        writeTag.func_74780_a("Y", this.cPosY);
        writeTag.func_74780_a("Z", this.cPosZ);
        ByteBufUtils.writeTag(buffer, writeTag);
    }

    public void readSpawnData(ByteBuf buffer)
    {
        NBTTagCompound readTag = ByteBufUtils.readTag(buffer);
        // The client copy takes the server's pin, so both sides hold the same point each tick.
        this.cPosX = readTag.func_74769_h("X");
        this.cPosY = readTag.func_74769_h("Y");
        this.cPosZ = readTag.func_74769_h("Z");
    }
    
    private void doBombDamage(int x, int y, int z)
    {
    	Block block = this.field_70170_p.func_147439_a(x, y, z);
		// Blocks that do not implement IBlockDamageable are skipped; the rest get damageType 2 and
		// the same func_85052_h() result that was passed to the explosion.
		if (block instanceof IBlockDamageable)
		{
			((IBlockDamageable)block).damaged(this.field_70170_p, x, y, z, this.damageType, this.func_85052_h());
		}
    }
}
