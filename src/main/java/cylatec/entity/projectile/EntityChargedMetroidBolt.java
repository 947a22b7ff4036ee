package cylatec.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * A charged shot: its damage is scaled by the charge it was fired with.
 */
public abstract class EntityChargedMetroidBolt extends EntityMetroidBolt
{
	public EntityChargedMetroidBolt(World world)
	{
		super(world);
	}

	public EntityChargedMetroidBolt(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	public EntityChargedMetroidBolt(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	public EntityChargedMetroidBolt(World world, EntityLivingBase shooter, float charge)
	{
		super(world, shooter);
		// Replaces the default 1 that multiplies every entity hit's damage. For example, charge 2
		// on a base of 10 deals 20.
		this.charge = charge;
	}
}
