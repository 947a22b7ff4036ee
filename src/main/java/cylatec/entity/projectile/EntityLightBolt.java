/*
 * Light beam bolt built on EntityMetroidBolt. It supplies fixed values: 200-tick lifetime, speed 1
 * and its own sound. Its damage rises by half against ids in CommonProxy.darkmobs, attacking hits
 * have a 40% chance to call func_70015_d(2), and requested aura modes are mapped to 2 or -1.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityLightBolt extends EntityMetroidBolt {

	private static final int damageType = 0x0801;
	
	public EntityLightBolt(World world) {
		super(world);
	}
	
	public EntityLightBolt(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}
	
	public EntityLightBolt(World world, double posX, double posY, double posZ) {
		super(world, posX, posY, posZ);
	}

	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		// Base damage comes from config; a darkmob takes 1.5 times it, so lightBeamDamage 4
		// becomes 6.
		float damage = CommonProxy.lightBeamDamage;
		
		if (CommonProxy.darkmobs.contains(entityHit.func_70022_Q())) {
			damage *= 1.5F;
		}
		
		return damage;
	}

	@Override
	public String hitSound() {
		return "mc3:light-impact";
	}

	@Override
	public int lifetime() {
		return 200;
	}

	@Override
	public float beamSpeed() {
		return 1F;
	}
	
	@Override
	public boolean impactEntity(Entity entityHit, boolean doAttack) {
		// The roll uses the entity's own field_70146_Z random and happens only when doAttack is
		// true; the method returns true either way.
		if (doAttack && field_70146_Z.nextDouble() < 0.40D) {
			entityHit.func_70015_d(2);
		}
		return true;
	}

	@Override
	public byte getLightAuraMode(byte newMode) {
		// Any requested mode up to 2, negative bytes included, maps to 2; 3 and above give -1.
		return (byte) (newMode <= 2 ? 2 : -1);
	}
}
