/*
 * Keeps a target and bends the bolt's flight toward it; steer and findTarget are static so
 * EntityChargedSeeker can share them. findTarget needs the bolt already moving, since it measures
 * the cone along the velocity, so the player constructor calls it only after super has aimed the
 * shot.
 */
package cylatec.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * A bolt that homes in on its target.
 */
public abstract class EntitySeeker extends EntityMetroidBolt
{
	public EntityLivingBase target;

	public EntitySeeker(World world)
	{
		super(world);
	}

	public EntitySeeker(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	/** A player's shot locks on to the living entity the player aims at. */
	public EntitySeeker(World world, EntityPlayer shooter)
	{
		super(world, shooter);
		this.target = findTarget(this, 32D, 0.85D);
	}

	public EntitySeeker(World world, EntityLivingBase shooter, EntityLivingBase target)
	{
		super(world, shooter);
		this.target = target;
	}

	public EntitySeeker(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	public EntitySeeker(World world, double x, double y, double z, EntityLivingBase target)
	{
		super(world, x, y, z);
		this.target = target;
	}

	/** Turns the flight towards the target by turnFactor (1 = straight at it). */
	public void seek(double turnFactor)
	{
		steer(this, this.target, turnFactor);
	}

	/** Without a live target, takes the nearest living entity within range ahead of the bolt. */
	public void autoSeek(double range, double coneThreshold)
	{
		if (this.target == null || this.target.field_70128_L) this.target = findTarget(this, range, coneThreshold);
	}

	static void steer(Entity bolt, Entity target, double turnFactor)
	{
		// With a missing or dead target the velocity is left alone and the bolt flies straight.
		if (target == null || target.field_70128_L) return;
		double speed = Math.sqrt(bolt.field_70159_w * bolt.field_70159_w + bolt.field_70181_x * bolt.field_70181_x + bolt.field_70179_y * bolt.field_70179_y);
		double dx = target.field_70165_t - bolt.field_70165_t, dy = target.field_70163_u + target.field_70131_O / 2.0D - bolt.field_70163_u, dz = target.field_70161_v - bolt.field_70161_v;
		double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (dist == 0 || speed == 0) return;
		// Blends the current unit direction with the unit direction to the target's middle height:
		// turnFactor 0 keeps the heading, 0.5 goes halfway.
		bolt.field_70159_w = bolt.field_70159_w / speed * (1 - turnFactor) + dx / dist * turnFactor;
		bolt.field_70181_x = bolt.field_70181_x / speed * (1 - turnFactor) + dy / dist * turnFactor;
		bolt.field_70179_y = bolt.field_70179_y / speed * (1 - turnFactor) + dz / dist * turnFactor;
		double len = Math.sqrt(bolt.field_70159_w * bolt.field_70159_w + bolt.field_70181_x * bolt.field_70181_x + bolt.field_70179_y * bolt.field_70179_y);
		// Opposite directions blended at 0.5 cancel to zero length; returning here avoids dividing
		// by zero.
		if (len == 0) return;
		// The blend is usually shorter than 1, so rescaling restores the old speed: heading
		// (1,0,0), target along (0,1,0) and factor 0.5 give (0.5,0.5,0), length 0.707, scaled back
		// at speed 1 to (0.707,0.707,0).
		bolt.field_70159_w *= speed / len;
		bolt.field_70181_x *= speed / len;
		bolt.field_70179_y *= speed / len;
	}

	static EntityLivingBase findTarget(EntityMetroidBolt bolt, double range, double coneThreshold)
	{
		double speed = Math.sqrt(bolt.field_70159_w * bolt.field_70159_w + bolt.field_70181_x * bolt.field_70181_x + bolt.field_70179_y * bolt.field_70179_y);
		// A bolt that is not moving has no direction to search along, so it gets no target.
		if (speed == 0) return null;
		EntityLivingBase best = null;
		// Starting at range squared means nothing farther than range counts, and each accepted
		// entity tightens the limit.
		double bestDist = range * range;
		// The box is the bolt's own box grown by range on every side; the squared distance test
		// below trims it to a sphere.
		List list = bolt.field_70170_p.func_72872_a(EntityLivingBase.class, bolt.field_70121_D.func_72314_b(range, range, range));
		for (Object o : list)
		{
			EntityLivingBase e = (EntityLivingBase) o;
			// The shooter is skipped so a shot never homes back onto whoever fired it.
			if (e == bolt.func_85052_h() || e.field_70128_L) continue;
			double dx = e.field_70165_t - bolt.field_70165_t, dy = e.field_70163_u + e.field_70131_O / 2.0D - bolt.field_70163_u, dz = e.field_70161_v - bolt.field_70161_v;
			double d2 = dx * dx + dy * dy + dz * dz;
			if (d2 == 0 || d2 > bestDist) continue;
			// Cosine of the angle between the velocity and the line to the entity; with 0.85 only
			// entities within about 32 degrees of the heading pass.
			double cos = (dx * bolt.field_70159_w + dy * bolt.field_70181_x + dz * bolt.field_70179_y) / (Math.sqrt(d2) * speed);
			if (cos < coneThreshold) continue;
			// Because bestDist only shrinks, the nearest entity inside the cone wins.
			best = e;
			bestDist = d2;
		}
		return best;
	}
}
