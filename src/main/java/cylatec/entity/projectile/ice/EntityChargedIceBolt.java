/*
 * Charged ice bolt built on EntityChargedMetroidBolt. It supplies its damage type, charged damage,
 * impact sound, lifetime of 200 and speed 1. On impact it freezes living targets for 100, twice
 * the value the charged dark bolt passes.
 */
package cylatec.entity.projectile.ice;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityChargedMetroidBolt;
import cylatec.Main;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityChargedIceBolt extends EntityChargedMetroidBolt
{
	private static final int damageType = 73;
	int field_70195_i = 0;

	public EntityChargedIceBolt(World par1World)
	{
		super(par1World);
	}

	public EntityChargedIceBolt(World par1World,
			EntityLivingBase par2EntityLivingBase) 
	{
		super(par1World, par2EntityLivingBase);
	}
	
	public EntityChargedIceBolt(World par1World, double par2, double par4,
			double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	public EntityChargedIceBolt(World par1World,
			EntityLivingBase par2EntityLivingBase, float chargeAmount) 
	{
		super(par1World, par2EntityLivingBase, chargeAmount);
	}

	@Override
	public int damageType() 
	{
		return this.damageType;
	}

	@Override
	public float beamDamage(Entity entity) 
	{
    	float damage = CommonProxy.iceBeamChargedDamage;
    	
    	// The two checks are independent and multiply: 0.5 for icemobs, then 1.5 for firemobs. An
    	// entity in both lists takes 0.75 of the base, so 20 becomes 15.
    	if (CommonProxy.icemobs.contains(entity.func_70022_Q()))
    		damage *= 0.5f;
    	
    	if (CommonProxy.firemobs.contains(entity.func_70022_Q()))
    		damage *= 1.5f;
    	
		return damage;
	}

	@Override
	public String hitSound() 
	{
		return "mc3:ice-chargedimpact";
	}
	
	@Override 
	public boolean impactEntity(Entity entity, boolean doAttack)
	{
		// Freezes only when doAttack is true and the entity is an EntityLivingBase; true is
		// returned in every case.
		if (doAttack && entity instanceof EntityLivingBase)
		{
			Main.pass.freeze((EntityLivingBase)entity, 100);
		}
		
		return true;
	}

	@Override
	public int lifetime() 
	{
		return 200;
	}

	@Override
	public float beamSpeed()
	{
		return 1f;
	}
}
