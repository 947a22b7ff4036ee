/*
 * Adds a homing target to the charged shot and reuses EntitySeeker's static findTarget and steer,
 * so charged and plain seekers choose and chase targets the same way.
 */
package cylatec.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * A charged shot that homes in on its target, steered like EntitySeeker.
 */
public abstract class EntityChargedSeeker extends EntityChargedMetroidBolt
{
	public EntityLivingBase target;

	public EntityChargedSeeker(World world)
	{
		super(world);
	}

	public EntityChargedSeeker(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	public EntityChargedSeeker(World world, EntityPlayer shooter)
	{
		super(world, shooter);
		// Called after super has set the bolt's velocity, because findTarget measures its cone
		// along that velocity. This constructor leaves charge at 1F, and the charge constructor
		// picks no target.
		this.target = EntitySeeker.findTarget(this, 32D, 0.85D);
	}

	public EntityChargedSeeker(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	public EntityChargedSeeker(World world, EntityLivingBase shooter, float charge)
	{
		super(world, shooter, charge);
	}

	public void seek(double turnFactor)
	{
		EntitySeeker.steer(this, this.target, turnFactor);
	}
}
