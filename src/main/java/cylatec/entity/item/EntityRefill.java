package cylatec.entity.item;

import cylatec.api.entity.IEntityPullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A pickup dropped by killed mobs: it falls, slides and is pushed out of blocks like an XP orb, can be pulled by the charge
 * beam and vanishes after 6000 ticks. Subclasses give their refill when a player touches them.
 */
public abstract class EntityRefill extends Entity implements IEntityPullable
{
	public int refillAge;

	public EntityRefill(World world)
	{
		super(world);
	}

	/** A size x size pickup; placed at x, y, z with a random yaw by the other constructor. */
	protected EntityRefill(World world, float size)
	{
		super(world);
		this.func_70105_a(size, size);
		this.field_70129_M = this.field_70131_O / 2.0F;
	}

	protected EntityRefill(World world, float size, double x, double y, double z)
	{
		this(world, size);
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float)(Math.random() * 360.0D);
	}

	/** On the server, a touching player gets the refill and the pickup is gone. */
	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		// Only the server gives the refill and removes the pickup, so each touch is applied once.
		if (!this.field_70170_p.field_72995_K)
		{
			// Pitch runs from 0.5 × (1.8 − 0.7) = 0.55 to 0.5 × (1.8 + 0.7) = 1.25.
			this.field_70170_p.func_72956_a(player, "random.orb", 0.1F, 0.5F * ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.8F));
			this.refill(player);
			this.func_70106_y();
		}
	}

	/** What the pickup gives; EntityLargeEnergyRefill handles its own touch. */
	protected void refill(EntityPlayer player) {}

	@Override
	protected void func_70088_a() {}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Falls by 0.03 per tick before moving.
		this.field_70181_x -= 0.03D;
		this.func_145771_j(this.field_70165_t, (this.field_70121_D.field_72338_b + this.field_70121_D.field_72337_e) / 2.0D, this.field_70161_v);
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// Sliding on the ground keeps 58% of the horizontal speed each tick; in the air it keeps
		// 98%.
		double friction = this.field_70122_E ? 0.58D : 0.98D;
		this.field_70159_w *= friction;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= friction;
		// On the ground the vertical speed flips and keeps 90%, so the pickup bounces.
		if (this.field_70122_E) this.field_70181_x *= -0.9D;
		if (++this.refillAge >= 6000) this.func_70106_y();
	}

	@Override
	public boolean canBePulled()
	{
		return true;
	}

	public abstract ResourceLocation getTexture();

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		this.refillAge = tag.func_74765_d("Age");
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		// Saved as a short; ages up to 6000 fit well under 32767.
		tag.func_74777_a("Age", (short) this.refillAge);
	}
}
