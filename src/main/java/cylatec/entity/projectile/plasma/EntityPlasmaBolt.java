/*
 * A basic plasma bolt on EntityMetroidBolt with damage code 129, a lifetime of 20 and speed 1.0.
 * After each parent func_70071_h_ it leaves a flame particle a quarter of its motion behind it,
 * moving with that motion.
 */
package cylatec.entity.projectile.plasma;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityPlasmaBolt extends EntityMetroidBolt {
	
	private static final int damageType = 129;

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
		field_70170_p.func_72869_a("flame", (field_70165_t - field_70159_w * 0.25D), (field_70163_u - field_70181_x * 0.25D), (field_70161_v - field_70179_y * 0.25D), field_70159_w, field_70181_x, field_70179_y);
	}

	@Override
	public int damageType() { return damageType; }

	@Override
	public float beamDamage(Entity target) 
	{
		// plasmaBeamDamage is halved for fire mobs and raised by half for ice mobs. Both lists
		// together give 0.75 of it, so 4 becomes 3.
		float beamdamage = CommonProxy.plasmaBeamDamage;
		if(CommonProxy.firemobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 0.5F;
		if(CommonProxy.icemobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 1.5F;
		return beamdamage; 	
	}
	@Override
	public String hitSound() { return "mc3:plasma-impact"; }
	@Override
	public int lifetime() { return 20; }
	@Override
	public float beamSpeed() {	return 1.0F; }

	@Override
	public boolean impactEntity(Entity entHit, MovingObjectPosition pos) { 
		// Uses the entity's own random, so about 40% of hits call func_70015_d(100). The method
		// returns true either way, unlike the charged plasma bolt.
		if (field_70146_Z.nextDouble() < 0.40) entHit.func_70015_d(100);
		return true; 
	}
	
}
