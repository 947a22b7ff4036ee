/*
 * Defines an uncharged plasma bolt with damage type 145, a lifetime of 200 and speed 1.0. It uses
 * the configured plasma beam damage, halved for entities in the fire list and raised by half for
 * those in the ice list. A "flame" effect trails it each tick, and an entity it hits has a
 * one-in-ten chance of a func_70015_d(5) call.
 */
package cylatec.entity.projectile.plasmamp3;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityPlasmaMP3Bolt extends EntityMetroidBolt
{
	private static final int damageType = 145;
	
	public EntityPlasmaMP3Bolt(World par1World) 
	{
		super(par1World);
	}
	
	public EntityPlasmaMP3Bolt(World par1World, EntityLivingBase par2EntityLiving) 
	{
		super(par1World, par2EntityLiving);
	}
	
	public EntityPlasmaMP3Bolt(World par1World, double par2, double par4, double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	@Override
	public boolean impactEntity(Entity entityHit, MovingObjectPosition mop) 
	{
		// A threshold of 0.1 against Math.random()'s [0,1) range fires on about one hit in ten.
		// The method returns true in both outcomes.
		if(Math.random() < 0.1)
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
		float damage = CommonProxy.plasmaMP3BeamDamage;
		
		// The multipliers stack: an entity in both lists takes 0.75 of the base, e.g. 8 becomes 4
		// × 1.5 = 6.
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
		
		// Runs after the inherited tick and places the effect a quarter of the motion vector
		// behind the current position.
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
