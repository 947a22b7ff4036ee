/*
 * Defines a charged plasma bolt with damage type 153, a lifetime of 200, speed 1.0 and the
 * "mc3:power-chargedimpact" hit sound. Its damage is the configured charged plasma value, scaled
 * by whether the target's func_70022_Q() is in the fire or ice lists. Each entity hit has an even
 * chance of a func_70015_d(5) call. After each inherited tick it emits a "flame" effect behind
 * itself.
 */
package cylatec.entity.projectile.plasmamp3;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityChargedMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityChargedPlasmaMP3Bolt extends EntityChargedMetroidBolt
{
	private static final int damageType = 153;
	
	public EntityChargedPlasmaMP3Bolt(World world) 
	{
		super(world);
	}
	
	public EntityChargedPlasmaMP3Bolt(World par1World, EntityLivingBase par2EntityLiving) 
	{
		super(par1World, par2EntityLiving);
	}
	
	public EntityChargedPlasmaMP3Bolt(World par1World, double par2, double par4, double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	public EntityChargedPlasmaMP3Bolt(World par1World, EntityLivingBase par2EntityLiving, float par3) 
	{
		super(par1World, par2EntityLiving, par3);
	}
	
	@Override
	public boolean impactEntity(Entity entityHit, MovingObjectPosition mop) 
	{
		// Math.random() returns a value in [0,1), so this branch runs on about half of hits. The
		// method returns true whether or not the call happens.
		if(Math.random() < 0.5)
		{
			entityHit.func_70015_d(5);
		}
		return true;
	}

	@Override
	public int damageType() 
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) 
	{
		float damage = CommonProxy.plasmaMP3BeamChargedDamage;
		
		// The two checks are independent, so a target in both lists gets 0.5 × 1.5 = 0.75 of the
		// base value. For a base of 10: fire only gives 5, ice only gives 15, both give 7.5.
		if(CommonProxy.firemobs.contains(entityHit.func_70022_Q()))
		{
			damage *= 0.5f;
		}
		
		if(CommonProxy.icemobs.contains(entityHit.func_70022_Q()))
		{
			damage *= 1.5f;
		}
		
		return damage;	
	}

	@Override
	public void func_70071_h_() 
	{
		super.func_70071_h_();
		
		// The effect sits a quarter of the motion vector behind the bolt and is given that motion
		// as its velocity. It runs after the super call, so it reads the fields the inherited tick
		// left.
		this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w * 0.25D, this.field_70163_u - this.field_70181_x * 0.25D, this.field_70161_v - this.field_70179_y * 0.25D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}

	@Override
	public int lifetime() 
	{
		return 200;
	}

	@Override
	public float beamSpeed() 
	{
		return 1.0f;
	}

	@Override
	public String hitSound() 
	{
		return "mc3:power-chargedimpact";
	}
}
