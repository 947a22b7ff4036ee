package cylatec.tileentity;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * Works as a beacon: every 80 ticks it counts the complete pyramid levels of beacon bases below it
 * (up to 4) and gives the players in range its primary effect (and the secondary one at level 4).
 */
public class TileEntityDarkBeacon extends TileEntity
{
	public int levels = -1, primary, secondary;

	@Override
	public void func_145845_h()
	{
		if (field_145850_b.func_82737_E() % 80L == 0L) updateLevels();
		if (field_145850_b.field_72995_K || levels <= 0 || field_145850_b.func_82737_E() % 80L != 0L) return;
		double range = levels * 10 + 10;
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1)
				.func_72314_b(range, range, range);
		for (EntityPlayer player : (List<EntityPlayer>) field_145850_b.func_72872_a(EntityPlayer.class, box))
		{
			if (primary > 0) player.func_70690_d(new PotionEffect(primary, 180, levels >= 4 && primary == secondary ? 1 : 0, true));
			if (levels >= 4 && secondary > 0 && secondary != primary) player.func_70690_d(new PotionEffect(secondary, 180, 0, true));
		}
	}

	public void updateLevels()
	{
		levels = 0;
		for (int i = 1; i <= 4; i++)
		{
			int y = field_145848_d - i;
			if (y < 0) return;
			for (int x = field_145851_c - i; x <= field_145851_c + i; x++)
				for (int z = field_145849_e - i; z <= field_145849_e + i; z++)
				{
					Block block = field_145850_b.func_147439_a(x, y, z);
					if (!block.isBeaconBase(field_145850_b, x, y, z, field_145851_c, field_145848_d, field_145849_e)) return;
				}
			levels = i;
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("Levels", levels);
		tag.func_74768_a("Primary", primary);
		tag.func_74768_a("Secondary", secondary);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		levels = tag.func_74762_e("Levels");
		primary = tag.func_74762_e("Primary");
		secondary = tag.func_74762_e("Secondary");
	}
}
