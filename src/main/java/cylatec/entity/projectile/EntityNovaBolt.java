/*
 * Nova beam bolt on EntityMetroidBolt that leaves a "flame" trail after each parent tick.
 * Attacking hits have a 10% chance (from Math.random) to call func_70015_d(5). Its damage is
 * scaled by the CommonProxy fire and ice mob lists.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityNovaBolt extends EntityMetroidBolt {

	private static final int damageType = 0xB1;

	public EntityNovaBolt(World world) {
		super(world);
	}
	
	public EntityNovaBolt(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}
	
	public EntityNovaBolt(World world, double posX, double posY, double posZ) {
		super(world, posX, posY, posZ);
	}
	
	@Override
	public boolean impactEntity(Entity ent, boolean hit) {
		if (hit && Math.random() < 0.1D) {
			ent.func_70015_d(5);
		}
		return true;
	}
	
	/**
	 * Returns true for every block and side, ignoring all its arguments.
	 */
	public boolean impactBlock(Block hit, int posX, int posY, int posZ, int side) {
		return true;
	}

	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		// The two checks stack: damage is halved for firemobs, then multiplied by 1.5 for icemobs.
		// An id in both lists takes 0.75 times, so novaBeamDamage 8 gives 6.
		float damage = CommonProxy.novaBeamDamage;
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
		// Spawned after the parent tick, a quarter of one tick's motion behind the bolt's
		// position, moving with the bolt's velocity.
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
