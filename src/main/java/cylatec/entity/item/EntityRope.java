package cylatec.entity.item;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A rope hanging from this entity's position to the point (dx, dy, dz) away from it, sagging by
 * slack. It does not move; the offsets reach the client with the spawn data.
 */
public class EntityRope extends Entity implements IEntityAdditionalSpawnData
{
	public double dx, dy, dz, slack;

	public EntityRope(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	/**
	 * The offsets and slack are kept as given; nothing here moves or changes them afterwards.
	 */
	public EntityRope(World world, double x, double y, double z, double dx, double dy, double dz, double slack)
	{
		this(world);
		this.func_70107_b(x, y, z);
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
		this.slack = slack;
	}

	/**
	 * Left empty; the rope's whole state is the four doubles, saved to NBT and sent at spawn.
	 */
	@Override
	protected void func_70088_a() {}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		this.dx = tag.func_74769_h("dx");
		this.dy = tag.func_74769_h("dy");
		this.dz = tag.func_74769_h("dz");
		this.slack = tag.func_74769_h("slack");
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74780_a("dx", this.dx);
		tag.func_74780_a("dy", this.dy);
		tag.func_74780_a("dz", this.dz);
		tag.func_74780_a("slack", this.slack);
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		// Written in the same order that readSpawnData reads them back. A change to one order must
		// be matched in the other.
		buffer.writeDouble(this.dx);
		buffer.writeDouble(this.dy);
		buffer.writeDouble(this.dz);
		buffer.writeDouble(this.slack);
	}

	@Override
	public void readSpawnData(ByteBuf buffer)
	{
		this.dx = buffer.readDouble();
		this.dy = buffer.readDouble();
		this.dz = buffer.readDouble();
		this.slack = buffer.readDouble();
	}
}
