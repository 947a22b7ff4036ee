/*
 * Dark-element shot: damage starts from CommonProxy.darkBeamDamage and is halved when the hit
 * entity's registry name is in CommonProxy.darkmobs; it flies at speed 1 for up to 200 ticks.
 */
package cylatec.entity.projectile.dark;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityMetroidBolt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Plain dark shot; darkmobs take half damage.
 */
public class EntityDarkBolt extends EntityMetroidBolt
{
	/**
	 * Passed to IBlockDamageable blocks the bolt strikes, so they can tell which shot hit them.
	 */
	private static final int damageType = 1025;

	public EntityDarkBolt(World world)
	{
		super(world);
	}

	public EntityDarkBolt(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	public EntityDarkBolt(World world, double x, double y, double z)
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
		// EntityMetroidBolt then multiplies this by charge, which stays 1F here: with a base of
		// 10, a darkmob takes 5.
		float damage = CommonProxy.darkBeamDamage;
		if (CommonProxy.darkmobs.contains(entity.func_70022_Q()))
			damage *= 0.5f;
		return damage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:dark-impact";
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
