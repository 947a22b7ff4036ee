/*
 * A charged plasma bolt on EntityChargedMetroidBolt, with a constructor that forwards a charge
 * value. It has a short lifetime of 20 and takes its damage from plasmaBeamChargedDamage, halved
 * for fire mobs and raised by half for ice mobs. Each func_70071_h_ emits a trailing flame
 * particle after the parent update, and every entity hit calls func_70015_d(5).
 */
package cylatec.entity.projectile.plasma;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityChargedMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityChargedPlasmaBolt extends EntityChargedMetroidBolt
{
	private static final int damageType = 137;

	public EntityChargedPlasmaBolt(World world) {
		super(world);
	}
	
	public EntityChargedPlasmaBolt(World world, EntityLivingBase shooter) {
		super(world, shooter);
	}
	
	public EntityChargedPlasmaBolt(World world, double x, double y, double z) {
		super(world, x, y, z);
	}
	
	public EntityChargedPlasmaBolt(World world, EntityLivingBase shooter, float charge)
	{
		super(world, shooter, charge);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// The particle sits a quarter of the motion behind the bolt and moves with the bolt's
		// motion.
		field_70170_p.func_72869_a("flame", (field_70165_t - field_70159_w * 0.25D), (field_70163_u - field_70181_x * 0.25D), (field_70161_v - field_70179_y * 0.25D), field_70159_w, field_70181_x, field_70179_y);
	}
	
	@Override
	public boolean impactEntity(Entity entHit, MovingObjectPosition pos) {
		entHit.func_70015_d(5);
		// Returns false, unlike EntityPlasmaBolt, whose impactEntity returns true.
		return false;
	}
	@Override
	public int damageType() { return damageType; }
		
	@Override
	public float beamDamage(Entity target) 
	{
		// With a base of 10, a fire mob takes 5, an ice mob 15, and a mob in both lists 7.5.
		float beamdamage = CommonProxy.plasmaBeamChargedDamage;
		if(CommonProxy.firemobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 0.5F;
		if(CommonProxy.icemobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 1.5F;
		return beamdamage; 
	}
	@Override
	public String hitSound() { return "mc3:plasma-chargedimpact"; }
	@Override
	public int lifetime() { return 20; }
	@Override
	public float beamSpeed() { return 1.0F; }
	
}
