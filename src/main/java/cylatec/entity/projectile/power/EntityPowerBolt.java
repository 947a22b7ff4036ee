/*
 * Defines a plain power bolt with damage type 17, a lifetime of 200, speed 1.0 and the
 * "mc3:power-impact" sound, on top of EntityMetroidBolt. It also supplies a texture location in
 * the "mc3" domain.
 */
package cylatec.entity.projectile.power;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityPowerBolt extends EntityMetroidBolt
{
	private static final int damageType = 17;
	
	public EntityPowerBolt(World par1World) 
	{
		super(par1World);
	}
	
	public EntityPowerBolt(World par1World, double par2, double par4, double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	public EntityPowerBolt(World par1World, EntityLivingBase par2EntityLiving) 
	{
		super(par1World, par2EntityLiving);
	}
	 
	protected ResourceLocation fun_110774_a(Entity entity)
	{
		return new ResourceLocation("mc3", "powerbolt");
	}

	@Override
	public int damageType() 
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) 
	{
		// The same flat configured damage applies to every target.
		return CommonProxy.powerBeamDamage;
	}

	@Override
	public String hitSound() 
	{
		return "mc3:power-impact";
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
