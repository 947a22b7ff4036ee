/*
 * A stationary bomb that holds itself at its starting point and calls explode once its counter
 * field_70173_aa reaches 20. explode runs CustomExplosion.causeExplosion and passes damage to any
 * IBlockDamageable block in the bomb's cell or the six cells that share a face with it. Every
 * constructor records the start point in cPosX/Y/Z. Each tick copies that point back over the
 * position before and after the inherited tick, so any movement made by super.func_70071_h_ is
 * undone. The start point reaches NBT through the saved position and reaches the client through
 * the spawn-data buffer.
 */
package cylatec.entity.projectile.bomb;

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

public class EntityBomb extends EntityThrowable implements IEntityAdditionalSpawnData {

	
	/**
	 * Passed as the type argument to IBlockDamageable.damaged for every block this bomb hits.
	 */
	private final static int damageType = 0x2;
	
	private int ticksInAir = 0;
	/**
	 * Anchor coordinates the bomb is pinned to each tick; set by every constructor, by
	 * func_70037_a from the loaded position, and by readSpawnData.
	 */
	private double cPosX = 0;
	private double cPosY = 0;
	private double cPosZ = 0;
	
	public static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/bomb.png");
	
	public EntityBomb(World world)
	{
		super(world);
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
	
	public EntityBomb(World world, EntityLivingBase entity, double x, double y, double z)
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
		this.field_70173_aa++;
		// explode runs before the pinning below, and the rest of this tick still executes after
		// it.
		if (this.field_70173_aa >= 20) this.explode();
		
		float drag = 0.25F;
		
		// the bomb stays where it was placed
		this.field_70165_t = this.cPosX;
		this.field_70163_u = this.cPosY;
		this.field_70161_v = this.cPosZ;
		
		super.func_70071_h_();
		
		// Zeroed after the inherited tick so whatever it set does not carry into the next tick.
		this.field_70159_w = 0;
		this.field_70181_x = 0;
		this.field_70179_y = 0;
		
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}
	
	public void explode()
	{
		if (!this.field_70170_p.field_72995_K)
		{
			int x = MathHelper.func_76128_c(this.field_70165_t);
			int y = MathHelper.func_76128_c(this.field_70163_u);
			int z = MathHelper.func_76128_c(this.field_70161_v);
			
			CustomExplosion.causeExplosion(this.field_70170_p, this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0F, false, false, true, 0.5F);
			
			// The centre cell and its six face neighbours are each passed to doBombDamage, seven
			// cells in all.
			this.doBombDamage(x, y, z);
			this.doBombDamage(x + 1, y, z);
			this.doBombDamage(x - 1, y, z);
			this.doBombDamage(x, y + 1, z);
			this.doBombDamage(x, y - 1, z);
			this.doBombDamage(x, y, z + 1);
			this.doBombDamage(x, y, z - 1);
		}
		// Called outside the check, so it also runs when field_72995_K is true and no damage is
		// done.
		this.func_70106_y();
	}
	
	protected ResourceLocation fun_110774_a(Entity entity)
	{
		return new ResourceLocation("mc3", "powerbolt");
	}

	@Override
	protected void func_70088_a()
	{
		this.field_70165_t = this.cPosX;
		this.field_70163_u = this.cPosY;
		this.field_70161_v = this.cPosZ;
	}
	
	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		this.field_70173_aa = tag.func_74762_e("ticksAlive");
		// super.func_70037_a runs first so the anchor is taken from the loaded position; only the
		// counter is stored separately, under ticksAlive.
		this.cPosX = this.field_70165_t;
		this.cPosY = this.field_70163_u;
		this.cPosZ = this.field_70161_v;
	}

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		tag.func_74768_a("ticksAlive", this.field_70173_aa);
	}

	/**
	 * Empty, so hitting something has no effect; in the code here explode is reached only through
	 * the counter in func_70071_h_.
	 */
	@Override
	protected void func_70184_a(MovingObjectPosition p_70184_1_) {}
	
	private void doBombDamage(int x, int y, int z)
	{
		Block block = this.field_70170_p.func_147439_a(x, y, z);
		
		if (block instanceof IBlockDamageable)
		{
			((IBlockDamageable)block).damaged(this.field_70170_p, x, y, z, damageType, this.func_85052_h());
		}
	}

	public void writeSpawnData(ByteBuf buffer)
	{
		NBTTagCompound tag = new NBTTagCompound();
		// Only the anchor is sent; the counter is not, so a receiving copy counts from its own
		// starting value.
		tag.func_74780_a("X", this.cPosX);
		tag.func_74780_a("Y", this.cPosY);
		tag.func_74780_a("Z", this.cPosZ);
		ByteBufUtils.writeTag(buffer, tag);
	}

	public void readSpawnData(ByteBuf buffer)
	{
		NBTTagCompound tag = ByteBufUtils.readTag(buffer);
		this.cPosX = tag.func_74769_h("X");
		this.cPosY = tag.func_74769_h("Y");
		this.cPosZ = tag.func_74769_h("Z");
	}
	
}
