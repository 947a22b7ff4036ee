/*
 * Homing missile based on EntitySeeker. Each tick it steers with seek(0.125) and runs the parent
 * tick. It then either explodes, once func_70128_L has been set, or leaves a "flame" particle
 * trail. The explosion has strength 0.5F, and a hit deals CommonProxy.missileDamage.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;
import cylatec.world.CustomExplosion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityMissile extends EntitySeeker {

	private static final int damageType = 4;
	
	public EntityMissile(World world) {
		super(world);
	}

	public EntityMissile(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	public EntityMissile(World world, EntityPlayer thrower) {
		super(world, thrower);
	}

	public EntityMissile(World world, EntityLivingBase thrower, EntityLivingBase target) {
		super(world, thrower, target);
	}

	public EntityMissile(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	public EntityMissile(World world, double x, double y, double z, EntityLivingBase target) {
		super(world, x, y, z, target);
	}

	@Override
	public void func_70071_h_() {
		seek(0.125);
		super.func_70071_h_();
		// func_70128_L is checked after the parent tick, so a missile ended during that tick
		// explodes at its last position instead of spawning a trail particle.
		if (this.field_70128_L) {
			Explode();
		} else {
			// The particle spawns a quarter of one tick's motion behind the missile and takes the
			// missile's velocity; motion (0.8, 0, 0) puts it 0.2 back on x.
			this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w * 0.25D, this.field_70163_u - this.field_70181_x * 0.25D, this.field_70161_v - this.field_70179_y * 0.25D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		}
	}

	private void Explode() {
		// Blocks may be damaged only when the "mobGriefing" game rule is on and field_72995_K is
		// false; otherwise false is passed as doBlockDamage.
		boolean doBlockDamage = field_70170_p.func_82736_K().func_82766_b("mobGriefing") && !field_70170_p.field_72995_K;
		// func_85052_h() is passed as the explosion's source entity, with strength 0.5F against 3F
		// in EntitySuperMissile.
		CustomExplosion.causeExplosion(field_70170_p, func_85052_h(), field_70165_t, field_70163_u, field_70161_v, 0.5F, doBlockDamage, false, false, 1.0F);
		this.func_70106_y();
	}

	protected ResourceLocation fun_110774_a(Entity par1Entity) {
		return new ResourceLocation("mc3", "entitymissile");
	}
	
	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		return CommonProxy.missileDamage;
	}

	@Override
	public String hitSound() {
		return "mc3:missile-impact";
	}

	@Override
	public int lifetime() {
		return 200;
	}

	@Override
	public float beamSpeed() {
		return 1F;
	}
	
}
