/*
 * A light bolt built on EntityMetroidBolt, overriding its hooks with damage code 2049, a lifetime
 * of 200, speed 1.0 and a chance-based func_70015_d effect on entity hits.
 */
package cylatec.entity.projectile.light;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityLightBolt extends EntityMetroidBolt 
{
	private final static int damageType = 2049;
	
	public EntityLightBolt(World world) { super(world); }
	public EntityLightBolt(World world, EntityLivingBase shooter) { super(world, shooter); }
	public EntityLightBolt(World world, double x, double y, double z) { super(world, x, y, z); } 
	
	@Override
	public int damageType() { return damageType; }
	@Override
	public float beamDamage(Entity target) 
	{
		// Base damage comes from CommonProxy.lightBeamDamage. It is raised by half for targets
		// whose func_70022_Q() string is in darkmobs, so 4 becomes 6.
		float beamdamage = CommonProxy.lightBeamDamage;
		if(CommonProxy.darkmobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 1.5F;
		return beamdamage; 
	}
	@Override
	public String hitSound() { return "mc3:light-impact"; }
	@Override
	public int lifetime() { return 200; }
	@Override
	public float beamSpeed() { return 1.0F; }
	
	
	@Override
	public boolean impactEntity(Entity entity, MovingObjectPosition mop) 
	{
		// Uses the entity's own random, so about 40% of hits call func_70015_d(2). The hit returns
		// true either way.
		if(field_70146_Z.nextDouble() < 0.40) entity.func_70015_d(2);
		return true;
	}
	
	@Override
	public byte getLightAuraMode(byte currentMode) { return (byte) (currentMode <= 2 ? 2: -1); }
}
