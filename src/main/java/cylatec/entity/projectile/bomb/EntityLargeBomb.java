/*
 * Shared behaviour for stationary bombs whose blast grows over time; subclasses supply radii, the
 * vertical weight ratioS, damage values, a block resistance limit and two tick counts through
 * abstract methods. Each tick pins the bomb to cPosX/Y/Z. Once field_70173_aa reaches ticksCharge,
 * explode runs once per tick with a radius that grows with the counter, until the counter reaches
 * ticksExplode and func_70106_y is called. Each pass damages entities inside a squashed ellipsoid
 * and, where field_72995_K is false, damages or removes blocks inside the same shape.
 */
package cylatec.entity.projectile.bomb;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.List;

import cylatec.api.block.IBlockDamageable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class EntityLargeBomb extends EntityThrowable implements IEntityAdditionalSpawnData {

	private double cPosX = 0;
	private double cPosY = 0;
	private double cPosZ = 0;
	
	public EntityLargeBomb(World world)
	{
		super(world);
		cPosX = this.field_70165_t;
		cPosY = this.field_70163_u;
		cPosZ = this.field_70161_v;
		this.field_70158_ak = true;
	}
	
	public EntityLargeBomb(World world, double x, double y, double z)
	{
		super(world, x, y, z);
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		cPosX = x;
		cPosY = y;
		cPosZ = z;
		this.field_70158_ak = true;
	}
	
	public EntityLargeBomb(World world, EntityLivingBase entity)
	{
		super(world, entity);
		cPosX = entity.field_70165_t;
		cPosY = entity.field_70163_u;
		cPosZ = entity.field_70161_v;
		this.field_70165_t = entity.field_70165_t;
		this.field_70163_u = entity.field_70163_u;
		this.field_70161_v = entity.field_70161_v;
		this.field_70158_ak = true;
	}
	
	public EntityLargeBomb(World world, EntityLivingBase entity, double x, double y, double z)
	{
		super(world, entity);
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		cPosX = x;
		cPosY = y;
		cPosZ = z;
		this.field_70158_ak = true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public int func_70070_b(float p_70070_1_)
	{
		return 255;
	}
	
	@Override
	public void func_70071_h_()
	{
		this.field_70173_aa++;
		// At tick ticksExplode both calls happen in this order, so the last blast pass runs just
		// before func_70106_y.
		if (this.field_70173_aa >= this.ticksCharge()) this.explode();
		
		if (this.field_70173_aa >= this.ticksExplode()) this.func_70106_y();
		
		// the bomb stays where it was placed
		this.field_70165_t = this.cPosX;
		this.field_70163_u = this.cPosY;
		this.field_70161_v = this.cPosZ;
		
		// Zeroed on both sides of the inherited tick: before it so it starts from zero, and after
		// it so nothing it set carries over.
		this.field_70159_w = 0;
		this.field_70181_x = 0;
		this.field_70179_y = 0;
		
		super.func_70071_h_();
		
		this.field_70159_w = 0;
		this.field_70181_x = 0;
		this.field_70179_y = 0;
		
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}
	
	public abstract int hRadius();
	public abstract int vRadius();
	
	/**
	 * Weight on the squared vertical distance; with 2.25 the shape reaches hrad / 1.5 up and down.
	 */
	public abstract double ratioS();
	
	public abstract int maxDamage();
	
	public abstract int getDamageType();
	public abstract float getDamage();
	public abstract DamageSource getDamageSource();
	
	public abstract int ticksExplode();
	public abstract int ticksCharge();
	
	@SideOnly(Side.CLIENT)
	public abstract ResourceLocation texture();
	
	@Override
	public boolean shouldRenderInPass(int pass)
	{
		return pass == 1;
	}
	
	public void explode()
	{
		// the blast grows with the time since charging finished
		double scale = ((double)(this.field_70173_aa - this.ticksCharge())) / ((double)this.ticksExplode());
		
		double hrad = this.hRadius() * scale;
		double vrad = this.vRadius() * scale;
		
		List<Entity> list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - hrad, this.field_70163_u - vrad, this.field_70161_v - hrad, this.field_70165_t + hrad, this.field_70163_u + vrad, this.field_70161_v + hrad));
		// The entity from func_85052_h is taken out of the list so it is not hit.
		list.remove(this.func_85052_h());
		
		for (Entity entity : list)
		{
			// distance to the nearest side of the bounding box on each axis, zero if the bomb lies between both sides
			double dis = entity.field_70121_D.field_72336_d - this.field_70165_t;
			// Example: a box spanning x 2 to 3 with the bomb at x 0 gives two positive differences
			// and disx = 2; a box spanning -1 to 1 gives differences of opposite sign and disx =
			// 0.
			double disx = (dis < 0) ^ (entity.field_70121_D.field_72340_a - this.field_70165_t < 0) ? 0 : Math.min(Math.abs(dis), Math.abs(entity.field_70121_D.field_72340_a - this.field_70165_t));
			dis = entity.field_70121_D.field_72337_e - this.field_70163_u;
			double disy = (dis < 0) ^ (entity.field_70121_D.field_72338_b - this.field_70163_u < 0) ? 0 : Math.min(Math.abs(dis), Math.abs(entity.field_70121_D.field_72338_b - this.field_70163_u));
			dis = entity.field_70121_D.field_72334_f - this.field_70161_v;
			double disz = (dis < 0) ^ (entity.field_70121_D.field_72339_c - this.field_70161_v < 0) ? 0 : Math.min(Math.abs(dis), Math.abs(entity.field_70121_D.field_72339_c - this.field_70161_v));
			
			// The ellipsoid fits the query box when hRadius squared equals vRadius squared times
			// ratioS, as with 9, 6 and 2.25, since 6 * 6 * 2.25 = 81.
			if (disx * disx + disz * disz + disy * disy * this.ratioS() <= hrad * hrad)
			{
				entity.field_70172_ad = 0;
				if (entity instanceof EntityLivingBase)
				{
					MC3EntityHelper.damageEntity((EntityLivingBase)entity, this.getDamageSource(), this.getDamage());
				} 
				else
				{
					entity.func_70097_a(this.getDamageSource(), this.getDamage());
				}
				
				// Players keep field_70159_w, field_70181_x and field_70179_y; every other hit
				// entity has them zeroed.
				if (!(entity instanceof EntityPlayer))
				{
					entity.field_70159_w = 0;
					entity.field_70181_x = 0;
					entity.field_70179_y = 0;
				}
			}
		}
		
		// The entity damage above runs whatever field_72995_K is; block changes happen only when
		// it is false.
		if (!this.field_70170_p.field_72995_K)
		{
			int mnX = MathHelper.func_76128_c(this.cPosX - hrad);
			int mnY = MathHelper.func_76128_c(this.cPosY - vrad);
			int mnZ = MathHelper.func_76128_c(this.cPosZ - hrad);
			int mxX = MathHelper.func_76128_c(this.cPosX + hrad);
			int mxY = MathHelper.func_76128_c(this.cPosY + vrad);
			int mxZ = MathHelper.func_76128_c(this.cPosZ + hrad);
			
			// The vertical cell range is clamped to 0 through 255; the horizontal bounds are not
			// clamped.
			if (mnY < 0) mnY = 0;
			if (mxY > 255) mxY = 255;
			
			// Read once per pass; it gates only block removal, not damage to IBlockDamageable
			// blocks.
			boolean mobGriefing = this.field_70170_p.func_82736_K().func_82766_b("mobGriefing");
			
			// The full box is rescanned on every pass from ticksCharge to ticksExplode, so cells
			// handled in earlier passes are tested again.
			for (int y = mnY; y <= mxY; y++)
			{
				for (int x = mnX; x <= mxX; x++)
				{
					for (int z = mnZ; z <= mxZ; z++)
					{
						// Offsets are measured from the integer cell coordinate, not from cell +
						// 0.5.
						double oX = (x - this.cPosX);
						double oY = (y - this.cPosY);
						double oZ = (z - this.cPosZ);
						
						if (oX * oX + oZ * oZ + oY * oY * this.ratioS() <= hrad * hrad)
						{
							Block block = this.field_70170_p.func_147439_a(x, y, z);
							if (block != Blocks.field_150350_a)
							{
								// Damageable blocks always get damaged with getDamageType and are
								// never removed here. Other blocks are removed only if
								// func_149712_f is not -1 and their explosion resistance is at
								// most maxDamage.
								if (block instanceof IBlockDamageable)
									((IBlockDamageable)block).damaged(this.field_70170_p, x, y, z, this.getDamageType(), this.func_85052_h());
								else if (mobGriefing && block.func_149712_f(this.field_70170_p, x, y, z) != -1 && block.getExplosionResistance(this, this.field_70170_p, x, y, z, this.field_70165_t, this.field_70163_u, this.field_70161_v) <= this.maxDamage())
								{
									this.field_70170_p.func_147468_f(x, y, z);
								}
							}
						}
					}
				}
			}
		}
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
		this.field_70145_X = true;
	}
	
	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		tag.func_74768_a("life", this.field_70173_aa);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		// super.func_70037_a runs first so the anchor comes from the loaded position.
		this.cPosX = this.field_70165_t;
		this.cPosY = this.field_70163_u;
		this.cPosZ = this.field_70161_v;
		this.field_70173_aa = tag.func_74762_e("life");
	}
	
	public void writeSpawnData(ByteBuf buffer)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74780_a("X", this.cPosX);
		tag.func_74780_a("Y", this.cPosY);
		tag.func_74780_a("Z", this.cPosZ);
		// The counter is sent with the anchor so the receiving copy resumes at the same tick of
		// its timeline.
		tag.func_74768_a("life", this.field_70173_aa);
		ByteBufUtils.writeTag(buffer, tag);
	}

	public void readSpawnData(ByteBuf buffer)
	{
		NBTTagCompound tag = ByteBufUtils.readTag(buffer);
		this.cPosX = tag.func_74769_h("X");
		this.cPosY = tag.func_74769_h("Y");
		this.cPosZ = tag.func_74769_h("Z");
		this.field_70173_aa = tag.func_74762_e("life");
	}
	
	/**
	 * Empty, so an impact has no effect; only the counter in func_70071_h_ drives explode.
	 */
	@Override
	protected void func_70184_a(MovingObjectPosition p_70184_1_) {}
}
