/*
 * Defines a charged power bolt with damage type 25, a lifetime of 200, speed 1.0 and the
 * "mc3:power-chargedimpact" sound. All behaviour beyond these values comes from
 * EntityChargedMetroidBolt, which every constructor forwards to.
 */
package cylatec.entity.projectile.power;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityChargedMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityChargedPowerBolt extends EntityChargedMetroidBolt
{
	private static final int damageType = 25;
	
	public EntityChargedPowerBolt(World par1World) 
	{
		super(par1World);
	}
	
	public EntityChargedPowerBolt(World par1World, EntityLivingBase par2EntityLiving) 
	{
		super(par1World, par2EntityLiving);
	}
	
	public EntityChargedPowerBolt(World par1World, double par2, double par4, double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	public EntityChargedPowerBolt(World par1World, EntityLivingBase par2EntityLiving, float par3) 
	{
		super(par1World, par2EntityLiving, par3);
	}
	
	@Override
	public int damageType() 
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) 
	{
		// The target is ignored, so every entity hit receives the same configured charged value.
		return CommonProxy.powerBeamChargedDamage;
	}

	@Override
	public String hitSound() 
	{
		return "mc3:power-chargedimpact";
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
}
