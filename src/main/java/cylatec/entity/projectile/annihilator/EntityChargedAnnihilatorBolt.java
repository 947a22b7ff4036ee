/*
 * Charged annihilator bolt built on EntityChargedMetroidBolt. It supplies the base class with its
 * damage type, charged damage, charged impact sound, lifetime of 200, speed 1 and light aura mode
 * 3. Unlike the uncharged bolt, it adds no seeking.
 */
package cylatec.entity.projectile.annihilator;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityChargedMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityChargedAnnihilatorBolt extends EntityChargedMetroidBolt
{
	private static final int damageType = 3081;

	public EntityChargedAnnihilatorBolt(World par1World)
	{
		super(par1World);
	}
	
	public EntityChargedAnnihilatorBolt(World par1World,
			EntityLivingBase par2EntityLivingBase) 
	{
		super(par1World, par2EntityLivingBase);
	}
	
	public EntityChargedAnnihilatorBolt(World par1World,
			EntityLivingBase par2EntityLivingBase, float chargeAmount) 
	{
		// chargeAmount is passed through unchanged to EntityChargedMetroidBolt.
		super(par1World, par2EntityLivingBase, chargeAmount);
	}

	public EntityChargedAnnihilatorBolt(World par1World, double par2, double par4,
			double par6) 
	{
		super(par1World, par2, par4, par6);
	}

	@Override
	public int damageType() 
	{
		return this.damageType;
	}

	@Override
	public float beamDamage(Entity entity) 
	{
    	// Uses the charged annihilator damage from CommonProxy, raised by half for any entity
    	// listed in darkmobs; a base of 20 gives 30.
    	float damage = CommonProxy.annihilatorBeamChargedDamage;
    	
    	if (CommonProxy.darkmobs.contains(entity.func_70022_Q()))
    		damage *= 1.5f;
    	
		return damage;
	}

	@Override
	public String hitSound() 
	{
		return "mc3:annihilator-chargedimpact";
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

	@Override
	public byte getLightAuraMode(byte currentMode) 
	{
		return 3;
	}
}
