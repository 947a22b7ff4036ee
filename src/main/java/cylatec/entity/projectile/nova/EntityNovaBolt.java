/*
 * An uncharged nova bolt on EntityMetroidBolt that mirrors the charged version's hooks. It uses
 * novaBeamDamage, damage code 177 and only a one-in-ten chance of func_70015_d(5) per entity hit.
 * Block hits return true, and each func_70071_h_ adds one flame particle trailing the bolt.
 */
package cylatec.entity.projectile.nova;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityMetroidBolt;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityNovaBolt extends EntityMetroidBolt
{	
	private final static int damageType = 177;
	
	public EntityNovaBolt(World world) { super(world); }
	public EntityNovaBolt(World world, EntityLivingBase shooter) { super(world, shooter); }
	public EntityNovaBolt(World world, double x, double y, double z) { super(world, x, y, z); } 
	
	@Override
	public boolean impactEntity(Entity col, MovingObjectPosition mop) {
		// Roughly 10% of entity hits apply the effect, and the method returns true either way.
		if (Math.random() < 0.1) col.func_70015_d(5);
		return true;
	}
	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side, MovingObjectPosition mop) { return true; }
	
	
	@Override
	public int damageType() { return damageType; }
	@Override
	public float beamDamage(Entity target) 
	{
		// The same fire-halving and ice-boosting rule as the charged bolt applies here. Overlap
		// gives 0.75 times novaBeamDamage, so 4 becomes 3.
		float beamdamage = CommonProxy.novaBeamDamage;
		if(CommonProxy.firemobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 0.5F;
		if(CommonProxy.icemobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 1.5F;
		return beamdamage; 
	}
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		field_70170_p.func_72869_a("flame", (field_70165_t - field_70159_w * 0.25D), (field_70163_u - field_70181_x * 0.25D), (field_70161_v - field_70179_y * 0.25D), field_70159_w, field_70181_x, field_70179_y);
	}
	@Override
	public int lifetime() { return 200; }
	@Override
	public float beamSpeed() { return 1F; }
	/**
	 * Uses the same sound name as EntityChargedNovaBolt.
	 */
	@Override
	public String hitSound() { return "mc3:power-chargedimpact"; }

}
