/*
 * Defines a BlockBreakable subtype textured from mc3:reinforcedpane that needs a pickaxe of level
 * 2 to harvest.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.BlockBreakable;
import net.minecraft.block.material.Material;

public class ReinforcedGlass extends BlockBreakable {

	public ReinforcedGlass()
	{
		super("mc3:reinforcedpane", Material.field_151573_f, false);
		setHarvestLevel("pickaxe", 2);
		func_149711_c(2.1F);
		func_149752_b(40.0F);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		func_149672_a(ReinforcedGlass.field_149778_k);
	}

	@Override
	public boolean func_149686_d()
	{
		// Returns false for every instance and position.
		return false;
	}
}
