/*
 * Base of a two-block laser. Placing it needs a replaceable block above; adding the base puts the
 * head there and points it back at the base; removing the base removes the head.
 */
package cylatec.blocks;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityMiningLaser;
import cylatec.tileentity.TileEntityMultiblock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Base of the mining laser (TileEntityMiningLaser); its head is a MiningLaserBlock part on top.
 */
public class MiningLaser extends BlockContainer
{
	public MiningLaser()
	{
		super(Material.field_151573_f);
		setHarvestLevel("pickaxe", 2);
		func_149752_b(15.0F);
		func_149711_c(5.0F);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		func_149672_a(field_149780_i);
	}

	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
	{
		// Both the inherited check and a replaceable block at y + 1 must pass, so the head has
		// room when the base goes down.
		return super.func_149742_c(world, x, y, z) && world.func_147439_a(x, y + 1, z).isReplaceable(world, x, y + 1, z);
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		// The cast on the next line assumes the block just placed above carries a
		// TileEntityMultiblock; setParentCoords stores the base's position in it.
		world.func_147449_b(x, y + 1, z, MC3Blocks.miningLaserBlock);
		((TileEntityMultiblock) world.func_147438_o(x, y + 1, z)).setParentCoords(x, y, z);
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		// The head is removed only while it is still the miningLaserBlock, so an unrelated block
		// above is left alone. super runs afterwards so the inherited clean-up still happens.
		if (world.func_147439_a(x, y + 1, z) == MC3Blocks.miningLaserBlock) world.func_147468_f(x, y + 1, z);
		super.func_149749_a(world, x, y, z, block, meta);
	}

	@Override
	public int func_149645_b()
	{
		return -1;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Meta is ignored; each base gets its own TileEntityMiningLaser.
		return new TileEntityMiningLaser();
	}
}
