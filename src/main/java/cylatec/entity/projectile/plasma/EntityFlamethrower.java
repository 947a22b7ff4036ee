/*
 * A short-lived flame projectile on EntityMetroidBolt with a lifetime of 10. After each parent
 * update it sprays flame particles, and it ends itself when func_70090_H() is true. impactBlock
 * changes blocks according to the evapIce and mobGriefing game rules. Entity hits call
 * func_70015_d(10) and return false, and damage uses plasmaBeamComboDamage with fire mobs halved
 * and ice mobs raised by half.
 */
package cylatec.entity.projectile.plasma;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityMetroidBolt;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityFlamethrower extends EntityMetroidBolt 
{
	private static final int damageType = 141;
	
	public EntityFlamethrower(World world) {
		super(world);
	}

	public EntityFlamethrower(World world, EntityLivingBase shooter) {
		super(world, shooter);
	}

	public EntityFlamethrower(World world, double x, double y, double z) {
		super(world, x, y, z);
	}
	@Override
	public void func_70071_h_() 
	{
		super.func_70071_h_();
		// Eleven passes with two particles each give 22 per update: one standing still and one
		// carrying the bolt's motion.
		for (int c = 0; c < 11; c++) {
			field_70170_p.func_72869_a("flame", field_70165_t, field_70163_u, field_70161_v, 0.0D, 0.0D, 0.0D);
			field_70170_p.func_72869_a("flame", field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y);

		}
		if(func_70090_H())
		{
			// Pitch is 2.0 plus up to 0.4 from the random, so between 2.0 and 2.4, before
			// func_70106_y ends the bolt.
			this.func_85030_a("random.fizz", 0.4F, 2.0F + field_70146_Z.nextFloat() * 0.4F);
			this.func_70106_y();
		}	
	}

	@Override
	public int damageType() { return damageType; }
	
	@Override
	public float beamDamage(Entity target) 
	{
		float beamdamage = CommonProxy.plasmaBeamComboDamage;
		if(CommonProxy.firemobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 0.5F;
		if(CommonProxy.icemobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 1.5F;
		return beamdamage; 
	}
	@Override
	public String hitSound() { return "mc3:plasma-comboimpact"; }
	@Override
	public int lifetime() { return 10; }
	@Override
	public float beamSpeed() { return 1.0F; }

	@Override
	public boolean impactEntity(Entity entity, MovingObjectPosition mop) {
		entity.func_70015_d(10);
		return false;
	}
	
	@Override
	public boolean impactBlock(Block bl, int x, int y, int z, int side, MovingObjectPosition mop) {
		// Block changes run only when field_72995_K is false. Otherwise the method skips straight
		// to returning true.
		if (!field_70170_p.field_72995_K) {
			if (field_70170_p.func_82736_K().func_82766_b("evapIce")) {
				// With evapIce on, a hit Blocks.field_150432_aD is removed by func_147468_f
				// whether or not mobGriefing is on.
				if (bl == Blocks.field_150432_aD) {
					field_70170_p.func_147468_f(x, y, z);
				}
			}
			if (field_70170_p.func_82736_K().func_82766_b("mobGriefing")) {
				// The switch to Blocks.field_150355_j happens only when evapIce is off. With both
				// rules on, the block already removed falls through to the else branch and can
				// still get fire placed beside it.
				if (bl == Blocks.field_150432_aD && !field_70170_p.func_82736_K().func_82766_b("evapIce"))
					field_70170_p.func_147449_b(x, y, z, Blocks.field_150355_j);
				else {
					// field_150431_aC and field_150433_aE are removed rather than having fire
					// placed next to them.
					if (bl == Blocks.field_150431_aC || bl == Blocks.field_150433_aE)
						field_70170_p.func_147468_f(x, y, z);
					else if (side != -1) {
						// place fire on the side of the block that was hit
						switch (side) {
							case 0:
								--y;
								break;
							case 1:
								++y;
								break;
							case 2:
								--z;
								break;
							case 3:
								++z;
								break;
							case 4:
								--x;
								break;
							case 5:
								++x;
								break;
						}

						// Side values outside 0 to 5 leave the coordinates unchanged, so the check
						// then applies to the hit block itself. Blocks.field_150480_ab is placed
						// only where func_147437_c is true.
						if (field_70170_p.func_147437_c(x, y, z)) {
							this.field_70170_p.func_147449_b(x, y, z, Blocks.field_150480_ab);
						}
					}
				}
			}
		}
		// Returns true for every block hit, including client-side calls and cases where both rules
		// are off.
		return true;
	}
		
	
}
