/*
 * Stronger homing missile on EntitySeeker, with the same tick order as EntityMissile. It runs
 * seek(0.125), then the parent update, then a 3F explosion once func_70128_L is set, or otherwise
 * a "flame" trail. Hit damage comes from CommonProxy.powerBeamComboDamage and its speed is 0.75.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;
import cylatec.world.CustomExplosion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntitySuperMissile extends EntitySeeker {

	private static final int damageType = 0x1D;
	
	public EntitySuperMissile(World world) {
		super(world);
	}
	
	public EntitySuperMissile(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	public EntitySuperMissile(World world, EntityPlayer thrower) {
		super(world, thrower);
	}
	
	public EntitySuperMissile(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	public void func_70071_h_() {
		seek(0.125);
		super.func_70071_h_();
		if (this.field_70128_L) {
			Explode();
		} else {
			// The offset is 0.2 of one tick's motion, against 0.25 in EntityMissile.
			this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w * 0.2D, this.field_70163_u - this.field_70181_x * 0.2D, this.field_70161_v - this.field_70179_y * 0.2D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		}
	}
	
	private void Explode() {
		// With "mobGriefing" off, or with field_72995_K true, false is passed and the explosion is
		// asked not to damage blocks.
		boolean doBlockDamage = field_70170_p.func_82736_K().func_82766_b("mobGriefing") && !field_70170_p.field_72995_K;
		// Strength 3F is six times the 0.5F of the plain missile.
		CustomExplosion.causeExplosion(field_70170_p, func_85052_h(), field_70165_t, field_70163_u, field_70161_v, 3F, doBlockDamage, false, false, 1.0F);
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
		return CommonProxy.powerBeamComboDamage;
	}

	@Override
	public int lifetime() {
		return 200;
	}

	@Override
	public float beamSpeed() {
		return 0.75F;
	}
	
	@Override
	public String hitSound() {
		return "mc3:power-comboimpact";
	}
}
