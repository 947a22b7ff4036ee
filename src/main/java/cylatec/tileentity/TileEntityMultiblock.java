/*
 * Holds three parent coordinates, saves them as parentX, parentY and parentZ, and loads them back
 * through setParentCoords. It never ticks.
 */
package cylatec.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * A part of a multiblock: remembers where its parent block is.
 */
public class TileEntityMultiblock extends TileEntity
{
	/**
	 * Stays at 0, 0, 0 until it is set or loaded.
	 */
	private int[] parent = new int[3];

	/**
	 * Returns the stored array itself, so writes made by a caller change the parent;
	 * setParentCoords replaces the array instead.
	 */
	public int[] getParentCoords()
	{
		return parent;
	}

	public void setParentCoords(int x, int y, int z)
	{
		parent = new int[] {x, y, z};
	}

	@Override
	public boolean canUpdate()
	{
		return false;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("parentX", parent[0]);
		tag.func_74768_a("parentY", parent[1]);
		tag.func_74768_a("parentZ", parent[2]);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		setParentCoords(tag.func_74762_e("parentX"), tag.func_74762_e("parentY"), tag.func_74762_e("parentZ"));
	}
}
