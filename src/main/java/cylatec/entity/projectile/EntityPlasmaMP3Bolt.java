/*
 * Plasma bolt variant on EntityMetroidBolt that keeps the plasma fire and ice damage rules but
 * reads CommonProxy.plasmaMP3BeamDamage. It lives 200 ticks and trails "flame" particles.
 * Attacking hits have a 10% chance to call func_70015_d(5).
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlasmaMP3Bolt extends EntityMetroidBolt {

	private static final int damageType = 0x91;
	
	public EntityPlasmaMP3Bolt(World world) {
		super(world);
	}
	
	public EntityPlasmaMP3Bolt(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}
	
	public EntityPlasmaMP3Bolt(World world, double posX, double posY, double posZ) {
		super(world, posX, posY, posZ);
	}
	
	@Override
	public boolean impactEntity(Entity ent, boolean hit) {
		// Math.random gives a value in [0, 1), so a roll below 0.1 succeeds one time in ten; the
		// method returns true even when hit is false.
		if (hit && Math.random() < 0.1D) {
			ent.func_70015_d(5);
		}
		return true;
	}
	
	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		// The multipliers stack: plasmaMP3BeamDamage 6 becomes 3 for a firemob, 9 for an icemob
		// and 4.5 for both.
		float damage = CommonProxy.plasmaMP3BeamDamage;
		if (CommonProxy.firemobs.contains(entityHit.func_70022_Q())) {
			damage *= 0.5F;
		}
		if (CommonProxy.icemobs.contains(entityHit.func_70022_Q())) {
			damage *= 1.5F;
		}
		return damage;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// The trail particle spawns a quarter of one tick's motion behind the bolt and moves with
		// the bolt's velocity.
		this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w * 0.25D, this.field_70163_u - this.field_70181_x * 0.25D, this.field_70161_v - this.field_70179_y * 0.25D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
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
	public String hitSound() {
		return "mc3:power-chargedimpact";
	}
	
}
