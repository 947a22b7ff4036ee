/*
 * Charged dark bolt built on EntityChargedMetroidBolt. It supplies its damage type, charged
 * damage, impact sound, lifetime of 200, speed 1 and light aura mode 0. On impact it freezes
 * living targets.
 */
package cylatec.entity.projectile.dark;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityChargedMetroidBolt;
import cylatec.Main;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityChargedDarkBolt extends EntityChargedMetroidBolt
{
	private static final int damageType = 1033;
	
	public EntityChargedDarkBolt(World par1World)
	{
		super(par1World);
	}
	
	public EntityChargedDarkBolt(World par1World,
			EntityLivingBase par2EntityLivingBase) 
	{
		super(par1World, par2EntityLivingBase);
	}

	public EntityChargedDarkBolt(World par1World, double par2, double par4,
			double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	public EntityChargedDarkBolt(World par1World,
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
		float damage = CommonProxy.darkBeamChargedDamage;
    	
    	// Entities in darkmobs take half damage here, the reverse of the annihilator bolts; a base
    	// of 12 gives 6.
    	if (CommonProxy.darkmobs.contains(entity.func_70022_Q()))
    		damage *= 0.5f;
    	
		return damage;
	}

	@Override
	public String hitSound() 
	{
		return "mc3:dark-chargedimpact";
	}

	@Override
	public int lifetime() 
	{
		return 200;
	}

	@Override
	public float beamSpeed() {
		return 1f;
	}
	
	@Override
	public byte getLightAuraMode(byte currentMode)
	{
		return 0;
	}
	
	@Override
	public boolean impactEntity(Entity entity, boolean doAttack)
	{
		// Only when doAttack is true and the entity is an EntityLivingBase is it passed to
		// Main.pass.freeze with 50. True is returned either way.
		if (doAttack && entity instanceof EntityLivingBase)
		{
			Main.pass.freeze((EntityLivingBase)entity, 50);
		}
		
		return true;
	}
}
