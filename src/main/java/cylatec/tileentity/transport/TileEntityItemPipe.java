/*
 * Each tick the pipe rechecks its six neighbours for IInjectable or IInventory tiles, then updates
 * each TravelingStack. The update loop runs over a copy of the list, so the list can change during
 * the pass without breaking the loop. Stacks are saved as a list of compounds and rebuilt on load.
 */
package cylatec.tileentity.transport;

import buildcraft.api.core.EnumColor;
import buildcraft.api.transport.IInjectable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Pipe that carries stacks (TravelingStack) to neighbouring pipes and inventories. Stacks are pushed
 * into it from any side.
 */
public class TileEntityItemPipe extends TileEntity implements IInjectable
{
	public List<TravelingStack> stacks = new ArrayList<TravelingStack>();

	/** Bit per ForgeDirection ordinal: a pipe or an inventory on that side. */
	public int connections;

	/**
	 * Gives the connected side ordinals in ascending order: connections 0b100001 gives [0, 5].
	 */
	public ArrayList<Byte> getValidDirections()
	{
		ArrayList<Byte> list = new ArrayList<Byte>();
		for (byte i = 0; i < 6; i++)
			if ((connections & (1 << i)) != 0) list.add(i);
		return list;
	}

	public void updateConnections()
	{
		connections = 0;
		for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
		{
			TileEntity tile = field_145850_b.func_147438_o(field_145851_c + d.offsetX, field_145848_d + d.offsetY, field_145849_e + d.offsetZ);
			// Other pipes count through IInjectable. Any other tile, or no tile, leaves that
			// side's bit clear.
			if (tile instanceof IInjectable || tile instanceof IInventory) connections |= 1 << d.ordinal();
		}
	}

	@Override
	public void func_145845_h()
	{
		updateConnections();
		for (TravelingStack stack : new ArrayList<TravelingStack>(stacks)) stack.update(this);
	}

	@Override
	public int injectItem(ItemStack stack, boolean doAdd, ForgeDirection from, EnumColor color)
	{
		// A copy is stored together with the side it came from. A simulated call stores nothing
		// but reports the same count.
		if (doAdd) stacks.add(new TravelingStack(this, stack.func_77946_l(), (byte) from.ordinal()));
		// The full stack size is always reported as taken.
		return stack.field_77994_a;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		NBTTagList list = new NBTTagList();
		for (TravelingStack stack : stacks)
			if (stack.stack != null) list.func_74742_a(stack.WriteData());
		tag.func_74782_a("stacks", list);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		stacks.clear();
		// Type 10 reads compound entries only. The list is cleared first, so loading twice does
		// not double the stacks.
		NBTTagList list = tag.func_150295_c("stacks", 10);
		for (int i = 0; i < list.func_74745_c(); i++) stacks.add(new TravelingStack(this, list.func_150305_b(i)));
	}
}
