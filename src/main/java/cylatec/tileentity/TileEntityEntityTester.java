/*
 * Counts entities of enabled types inside a box, an upright cylinder or a sphere chosen by mode,
 * and stores the result in lastCheck. func_145845_h runs updateLogic only when bit 0b10 of
 * func_72805_g's value is set and func_72864_z returns true. Each time lastCheck changes,
 * updateLogic calls func_147453_f with the block at this position. Every setting, plus lastCheck,
 * goes through NBT, so a reload keeps the last result.
 */
package cylatec.tileentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityEntityTester extends TileEntity
{
	/**
	 * 0 = box between two corners, 1 = upright cylinder, 2 = sphere; any other value leaves the
	 * count at 0.
	 */
	public byte mode = 0;
	public boolean relative = true;
	/**
	 * 0 when the count is outside [min, max], otherwise count - min + 1.
	 */
	public int lastCheck = 0;
	
	//Corner 1 (center in radius modes)
	public double x = 0D, y = 0D, z = 0D;
	//Corner 2 (radius and height in radius modes)
	public double x2r = 0D, y2h = 0D, z2 = 0D;
	public ArrayList<String> enabled = new ArrayList<String>();
	public short min = 1, max = 32767;
	
	public void updateLogic()
	{
		int prev = lastCheck;
		// Local copies take the tile offset when relative, leaving the stored settings unchanged.
		double x = this.x, y = this.y, z = this.z;
		if (relative)
		{
			x += this.field_145851_c;
			y += this.field_145848_d;
			z += this.field_145849_e;
		}
		int count = 0;
		List<Entity> entities;
		switch(this.mode)
		{
			case 0:
				double x2 = x2r, y2 = y2h, z2 = this.z2;
				if (relative)
				{
					x2 += this.field_145851_c;
					y2 += this.field_145848_d;
					z2 += this.field_145849_e;
				}
				entities = field_145850_b.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(x, y, z, x2, y2, z2));
				for (int i = 0; i < entities.size(); i++)
					if (entityEnabled(entities.get(i)))
						count++;
				break;
			case 1:
				// A square footprint of side 2*x2r from y up to y+y2h is fetched, then corner
				// entities are dropped by horizontal distance; e.g. centre x=z=10, x2r=3: an
				// entity at 12.5, 12.5 has 6.25+6.25 = 12.5 > 9 and is not counted.
				entities = field_145850_b.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(x-x2r, y, z-x2r, x+x2r, y+y2h, z+x2r));
				for (int i = 0; i < entities.size(); i++)
				{
					Entity entity = entities.get(i);
					double ox = entity.field_70165_t - x, oz = entity.field_70161_v - z;
					if (ox*ox + oz*oz <= x2r*x2r && entityEnabled(entity))
						count++;
				}
				break;
			case 2:
				// The sphere uses x2r as its radius; y2h plays no part.
				entities = field_145850_b.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(x-x2r, y-x2r, z-x2r, x+x2r, y+x2r, z+x2r));
				for (int i = 0; i < entities.size(); i++)
				{
					Entity entity = entities.get(i);
					double ox = entity.field_70165_t - x, oy = entity.field_70163_u - y, oz = entity.field_70161_v - z;
					if (ox*ox + oy*oy + oz*oz <= x2r*x2r && entityEnabled(entity))
						count++;
				}
				break;
		}
		// Example: min 2, max 5 gives 1 for count 2 and 4 for count 5, but 0 for count 1 or 6, so
		// a count equal to min still yields a nonzero value.
		if (count < min || count > max)
			lastCheck = 0;
		else
			lastCheck = count + 1 - min;
		// Only a change in lastCheck triggers the call, so a steady count causes no update.
		if (prev != lastCheck)
			this.field_145850_b.func_147453_f(field_145851_c, field_145848_d, field_145849_e, this.field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e));
	}

	@Override
	public boolean canUpdate()
	{
		return true;
	}
	
	@Override
	public void func_145845_h()
	{
		if ((this.field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) & 0b10) != 0 && this.field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e))
			updateLogic();
	}
	
	private boolean entityEnabled(Entity entity)
	{
		// Players match the entry "Player"; other entities match the string from func_70022_Q.
		if (entity instanceof EntityPlayer)
			return enabled.contains("Player");
		return enabled.contains(entity.func_70022_Q());
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		lastCheck = tag.func_74762_e("lastCheck");
		mode = tag.func_74771_c("mode");
		relative = tag.func_74767_n("relative");
		{
			x = tag.func_74769_h("cx");
			y = tag.func_74769_h("cy");
			z = tag.func_74769_h("cz");
			x2r = tag.func_74769_h("x2r");
			y2h = tag.func_74769_h("y2h");
			z2 = tag.func_74769_h("z2");
		}
		min = tag.func_74765_d("min");
		max = tag.func_74765_d("max");
		// Type 8 is the NBT string tag; the list is cleared first so loading replaces entries
		// rather than appending.
		NBTTagList list = tag.func_150295_c("enabled", 8);
		enabled.clear();
		for(int i = 0; i < list.func_74745_c(); i++)
			enabled.add(list.func_150307_f(i));
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("lastCheck", lastCheck);
		tag.func_74774_a("mode", mode);
		tag.func_74757_a("relative", relative);
		{
			tag.func_74780_a("cx", x);
			tag.func_74780_a("cy", y);
			tag.func_74780_a("cz", z);
			tag.func_74780_a("x2r", x2r);
			tag.func_74780_a("y2h", y2h);
			tag.func_74780_a("z2", z2);
		}
		tag.func_74777_a("min", min);
		tag.func_74777_a("max", max);
		NBTTagList list = new NBTTagList();
		for (String name : enabled)
			list.func_74742_a(new NBTTagString(name));
		tag.func_74782_a("enabled", list);
	}
}
