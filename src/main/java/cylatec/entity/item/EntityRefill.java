package cylatec.entity.item;

import cylatec.api.entity.IEntityPullable;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A pickup dropped by killed mobs: it falls and slides like an XP orb, can be pulled by the charge
 * beam and vanishes after 6000 ticks. Subclasses give their refill when a player touches them.
 */
public abstract class EntityRefill extends Entity implements IEntityPullable
{
	public int refillAge;

	public EntityRefill(World world)
	{
		super(world);
	}

	@Override
	protected void func_70088_a() {}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.field_70181_x -= 0.03D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		double friction = this.field_70122_E ? 0.58D : 0.98D;
		this.field_70159_w *= friction;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= friction;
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
		tag.func_74777_a("Age", (short) this.refillAge);
	}
}
