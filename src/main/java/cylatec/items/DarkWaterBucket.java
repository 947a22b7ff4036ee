/*
 * A bucket of the fluid block passed in, with func_77625_d(1) applied, shown in the materials tab.
 */
package cylatec.items;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBucket;

public class DarkWaterBucket extends ItemBucket
{
	public DarkWaterBucket(Block fluid)
	{
		super(fluid);
		func_77625_d(1);
		func_77637_a(MC3CreativeTabs.MetroidCubedMaterials);
	}
}
