package cylatec.entity.mob;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Cacatac: a hostile mob in one of three colours (0 green, 1 blue, 2 red), picked when it is made,
 * saved with it and sent to clients in the spawn data.
 */
public class EntityCacatac extends EntityMob implements IEntityAdditionalSpawnData
{
	private int cacatacType;

	public EntityCacatac(World world)
	{
		super(world);
		// Random 0 to 2 for a new mob; loading or spawn data overwrites it afterwards.
		this.cacatacType = this.field_70146_Z.nextInt(3);
	}

	public int getCacatacType()
	{
		return this.cacatacType;
	}

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		tag.func_74768_a("CacatacType", this.cacatacType);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		this.cacatacType = tag.func_74762_e("CacatacType");
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		// Sent as a single byte, which is enough for 0 to 2, and read back as one byte.
		buffer.writeByte(this.cacatacType);
	}

	@Override
	public void readSpawnData(ByteBuf buffer)
	{
		this.cacatacType = buffer.readByte();
	}
}
