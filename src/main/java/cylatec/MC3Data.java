package cylatec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * The mod's data on a living entity, kept in its NBT.
 */
public class MC3Data implements IExtendedEntityProperties
{

	/**
	 * Key of both the properties registration and the NBT sub-tag. MC3DataPlayer registers under
	 * the same key, so an entity carries only one of the two.
	 */
	public static final String NAME = "MC3Data";

	/** Ticks the entity stays frozen. */
	public int frozen;
	/** Ticks the entity resists darkness. */
	public byte darkRes;

	/** null until the entity is registered. */
	public static MC3Data get(EntityLivingBase entity)
	{
		return (MC3Data) entity.getExtendedProperties(NAME);
	}

	public static void register(EntityLivingBase entity)
	{
		entity.registerExtendedProperties(NAME, new MC3Data());
	}

	@Override
	public void saveNBTData(NBTTagCompound compound)
	{
		NBTTagCompound tag = new NBTTagCompound();
		writeData(tag);
		compound.func_74782_a(NAME, tag);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound)
	{
		// An entity saved without this tag keeps the defaults.
		if (compound.func_74764_b(NAME))
			readData(compound.func_74775_l(NAME));
	}

	protected void writeData(NBTTagCompound tag)
	{
		tag.func_74768_a("frozen", frozen);
		// Saved as a byte, so it holds at most 127.
		tag.func_74774_a("darkRes", darkRes);
	}

	protected void readData(NBTTagCompound tag)
	{
		frozen = tag.func_74762_e("frozen");
		darkRes = tag.func_74771_c("darkRes");
	}

	@Override
	public void init(Entity entity, World world)
	{
	}

}
