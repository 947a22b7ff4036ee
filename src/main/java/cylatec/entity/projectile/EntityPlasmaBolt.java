/*
 * Short-lived plasma bolt on EntityMetroidBolt with a 20-tick lifetime and a "flame" trail each
 * tick. Damage is scaled by the fire and ice mob lists, and attacking hits have a 40% chance to
 * call func_70015_d(100).
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlasmaBolt extends EntityMetroidBolt {

	private static final int damageType = 0x81;

	public EntityPlasmaBolt(World world) {
		super(world);
	}
	
	public EntityPlasmaBolt(World world, EntityLivingBase shooter) {
		super(world, shooter);
	}
	
	public EntityPlasmaBolt(World world, double x, double y, double z) {
		super(world, x, y, z);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w * 0.25D, this.field_70163_u - this.field_70181_x * 0.25D, this.field_70161_v - this.field_70179_y * 0.25D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}
	
	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		// Scaling matches the nova bolt: plasmaBeamDamage 10 gives 5 for a firemob, 15 for an
		// icemob and 7.5 for an id in both lists.
		float damage = CommonProxy.plasmaBeamDamage;
		if (CommonProxy.firemobs.contains(entityHit.func_70022_Q())) {
			damage *= 0.5F;
		}
		if (CommonProxy.icemobs.contains(entityHit.func_70022_Q())) {
			damage *= 1.5F;
		}
		return damage;
	}

	@Override
	public String hitSound() {
		return "mc3:plasma-impact";
	}

	@Override
	public int lifetime() {
		// A tenth of the 200 used by the power, nova and MP3 plasma bolts.
		return 20;
	}

	@Override
	public float beamSpeed() {
		return 1F;
	}
	
	@Override
	public boolean impactEntity(Entity ent, boolean hit) {
		// This roll uses the entity's own field_70146_Z random rather than Math.random, and
		// returns true whether or not it succeeds.
		if (hit && this.field_70146_Z.nextDouble() < 0.4D) {
			ent.func_70015_d(100);
		}
		return true;
	}
}
