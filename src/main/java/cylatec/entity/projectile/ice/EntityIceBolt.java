/*
 * Ice-element shot: damage starts from CommonProxy.iceBeamDamage, halved for icemobs and raised by
 * half for firemobs, matched by the hit entity's registry name; it flies at speed 1 for up to 200
 * ticks.
 */
package cylatec.entity.projectile.ice;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Plain ice shot: weak against icemobs, strong against firemobs.
 */
public class EntityIceBolt extends EntityMetroidBolt
{
	/**
	 * Passed to IBlockDamageable blocks the bolt strikes, so they can tell which shot hit them.
	 */
	private static final int damageType = 65;

	public EntityIceBolt(World world)
	{
		super(world);
	}

	public EntityIceBolt(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	public EntityIceBolt(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	@Override
	public int damageType()
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entity)
	{
		float damage = CommonProxy.iceBeamDamage;
		if (CommonProxy.icemobs.contains(entity.func_70022_Q()))
			damage *= 0.5f;
		// The two checks are independent, so an entity listed in both takes 0.5 * 1.5 = 0.75 of
		// the base.
		if (CommonProxy.firemobs.contains(entity.func_70022_Q()))
			damage *= 1.5f;
		return damage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:ice-impact";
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
