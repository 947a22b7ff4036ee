/*
 * Runs the base impact first, then, only on the server and only if that impact killed the bolt,
 * hurts and freezes the living entities in a 3-block sphere around it through Main.pass.freeze.
 */
package cylatec.entity.projectile.ice;

import java.util.List;

import cylatec.CommonProxy;
import cylatec.Main;
import cylatec.entity.projectile.EntityMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Ice combo shot: where it hits, every living entity within 3 blocks but its shooter is hurt and
 * frozen for 100 ticks.
 */
public class EntityIceSpreader extends EntityMetroidBolt
{
	private static final int damageType = 77;

	public EntityIceSpreader(World world)
	{
		super(world);
	}

	public EntityIceSpreader(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	public EntityIceSpreader(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	@Override
	public void func_70184_a(MovingObjectPosition mop)
	{
		super.func_70184_a(mop);
		// The bolt is dead only when impactEntity or impactBlock let the hit through; a bolt that
		// flies on spreads nothing, and clients never apply the spread.
		if (!this.field_70128_L || this.field_70170_p.field_72995_K) return;
		List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(3D, 3D, 3D));
		// The shooter is removed, so it is neither hurt nor frozen.
		list.remove(this.func_85052_h());
		for (Object o : list)
		{
			EntityLivingBase e = (EntityLivingBase) o;
			// 9 is 3 squared: the grown box is a cube, and this keeps only the sphere inside it.
			if (this.func_70068_e(e) > 9D) continue;
			// The directly struck entity already took damage in super, so it is skipped here to
			// avoid a second hit, yet it is still frozen below.
			if (e != mop.field_72308_g) e.func_70097_a(this.getBeamDamage(), this.beamDamage(e));
			Main.pass.freeze(e, 100);
		}
	}

	@Override
	public int damageType()
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entity)
	{
		float damage = CommonProxy.iceBeamComboDamage;
		if (CommonProxy.icemobs.contains(entity.func_70022_Q()))
			damage *= 0.5f;
		if (CommonProxy.firemobs.contains(entity.func_70022_Q()))
			damage *= 1.5f;
		return damage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:ice-comboimpact";
	}

	@Override
	public int lifetime()
	{
		return 200;
	}

	@Override
	public float beamSpeed()
	{
		return 1f;
	}
}
