/*
 * After the first impact the bolt becomes a flare: flare turns true, which makes beamSpeed 0 and
 * lifetime unbounded, so the base tick keeps it in place and flareAge alone decides when it dies.
 * On each flare tick, living entities within the current radius take darkBeamComboDamage, halved
 * for darkmobs.
 */
package cylatec.entity.projectile.dark;

import java.util.List;

import cylatec.CommonProxy;
import cylatec.api.block.IBlockDamageable;
import cylatec.entity.projectile.EntityMetroidBolt;
import cylatec.init.MC3DamageSources;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Dark combo shot. On impact it stops and opens a flare, a dark void that grows for 20 ticks and
 * hurts the living entities inside it, and closes after flareTicks.
 */
public class EntityDarkBurst extends EntityMetroidBolt
{
	private static final int damageType = 1037;
	private static final int flareTicks = 60;
	private static final float maxRadius = 3F;

	public boolean flare = false;
	private int flareAge = 0;

	public EntityDarkBurst(World world)
	{
		super(world);
	}

	public EntityDarkBurst(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	public EntityDarkBurst(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	public float getRadius(float partialTicks)
	{
		// Grows linearly to maxRadius over 20 ticks: age 10 gives 1.5 and age 20 or more gives 3;
		// partialTicks smooths the size between ticks for drawing.
		return Math.min(maxRadius, (this.flareAge + partialTicks) * maxRadius / 20F);
	}

	@Override
	public void func_70071_h_()
	{
		if (this.flare)
		{
			if (++this.flareAge >= flareTicks)
			{
				this.func_70106_y();
				// Returning skips super so a flare that has ended neither moves nor hits again.
				return;
			}
			float r = this.getRadius(0F);
			List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(r, r, r));
			// The shooter is removed so its own void never hurts it.
			list.remove(this.func_85052_h());
			for (Object o : list)
			{
				EntityLivingBase e = (EntityLivingBase) o;
				// The grown box is a cube, and the squared-distance test keeps only entities
				// inside the sphere; damage is attempted on every flare tick.
				if (this.func_70068_e(e) <= r * r && !this.field_70170_p.field_72995_K) e.func_70097_a(MC3DamageSources.causeDarkBurstDamage(this), this.beamDamage(e));
			}
		}
		super.func_70071_h_();
	}

	@Override
	public void func_70184_a(MovingObjectPosition mop)
	{
		// An open flare ignores further hits, and this override never calls super, so no direct
		// impact damage is dealt.
		if (this.flare) return;
		if (mop.field_72308_g == null && !this.field_70170_p.field_72995_K)
		{
			Block block = this.field_70170_p.func_147439_a(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
			if (block instanceof IBlockDamageable) ((IBlockDamageable) block).damaged(this.field_70170_p, mop.field_72311_b, mop.field_72312_c, mop.field_72309_d, damageType, this.func_85052_h());
		}
		// The bolt is not killed here; beamSpeed and lifetime now return their flare values, so it
		// stops and stays.
		this.flare = true;
		this.func_85030_a(this.hitSound(), 1F, 1F);
	}

	@Override
	public int damageType()
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entity)
	{
		float damage = CommonProxy.darkBeamComboDamage;
		if (CommonProxy.darkmobs.contains(entity.func_70022_Q()))
			damage *= 0.5f;
		return damage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:dark-comboimpact";
	}

	@Override
	public int lifetime()
	{
		// While flaring, lifetime must not end the bolt before flareTicks, so the flare counter
		// takes over.
		return this.flare ? Integer.MAX_VALUE : 200;
	}

	@Override
	public float beamSpeed()
	{
		return this.flare ? 0F : 1f;
	}

	/** Drawn only in pass 1: RenderDarkBurst leaves the depth mask off. */
	public boolean shouldRenderInPass(int pass)
	{
		return pass == 1;
	}
}
