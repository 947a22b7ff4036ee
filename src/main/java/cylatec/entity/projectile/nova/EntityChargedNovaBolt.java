/*
 * A charged nova bolt on EntityChargedMetroidBolt, with an extra constructor that passes a charge
 * value through. Its hooks give damage code 185 and nova charged damage scaled by the fire and ice
 * mob lists. Entity hits have a half chance of func_70015_d(5), and every block hit returns true.
 * Each call to func_70071_h_ adds a flame particle after the parent update.
 */
package cylatec.entity.projectile.nova;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityChargedMetroidBolt;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityChargedNovaBolt extends EntityChargedMetroidBolt
{
	private final static int damageType = 185;
	
	public EntityChargedNovaBolt(World world) { super(world); }
	public EntityChargedNovaBolt(World world, EntityLivingBase shooter) { super(world, shooter); }
	public EntityChargedNovaBolt(World world, double x, double y, double z) { super(world, x, y, z); } 
	public EntityChargedNovaBolt(World world, EntityLivingBase shooter, float charge) { super(world, shooter, charge); }
	
	@Override
	public boolean impactEntity(Entity col, MovingObjectPosition mop) {
		// Math.random() below 0.5 means about half of entity hits apply the effect, and the method
		// returns true regardless.
		if (Math.random() < 0.5) col.func_70015_d(5);
		return true;
	}
	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side, MovingObjectPosition mop) { return true; }
	
	@Override
	public int damageType() { return damageType; }
	@Override
	public float beamDamage(Entity target) 
	{
		// Fire mobs take half the base and ice mobs one and a half times it. A mob in both lists
		// gets 0.75 of the base, so 8 becomes 6.
		float beamdamage = CommonProxy.novaBeamChargedDamage;
		if(CommonProxy.firemobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 0.5F;
		if(CommonProxy.icemobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 1.5F;
		return beamdamage; 
	}
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// The particle is placed a quarter of the motion vector behind the bolt and given the
		// bolt's motion as velocity. With motion (4, 0, 0) it appears one block behind on x.
		field_70170_p.func_72869_a("flame", (field_70165_t - field_70159_w * 0.25D), (field_70163_u - field_70181_x * 0.25D), (field_70161_v - field_70179_y * 0.25D), field_70159_w, field_70181_x, field_70179_y);
	}
	@Override
	public int lifetime() { return 200; }
	@Override
	public float beamSpeed() { return 1.0F; }
	@Override
	public String hitSound() { return "mc3:power-chargedimpact"; }

}
