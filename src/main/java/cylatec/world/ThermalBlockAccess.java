/*
 * Presents the client's current world through IBlockAccess with a single-block filter. The block
 * and tile-entity lookups pass a position through only when the world holds the exact toDetect
 * instance there, and otherwise give Blocks.field_150350_a and null. Every other query is
 * forwarded unchanged. The world is re-read from Minecraft.func_71410_x() on each call, so the
 * view follows whichever world the client currently holds.
 */
package cylatec.world;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

public class ThermalBlockAccess implements IBlockAccess
{
	//A view of the client world that only shows blocks matching toDetect; every other block reads as air.
	public Block toDetect = null;

	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		Block block = world.func_147439_a(x, y, z);

		// This is a reference comparison, so only that Block instance passes; while toDetect is
		// still null, no non-null block matches.
		return toDetect == block? block : Blocks.field_150350_a;
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		Block block = world.func_147439_a(x, y, z);

		// The tile entity is fetched only after the block check passes, so filtered positions
		// return null.
		return toDetect == block? Minecraft.func_71410_x().field_71441_e.func_147438_o(x, y, z) : null;
	}

	@Override
	public int func_72802_i(int p_72802_1_, int p_72802_2_, int p_72802_3_,
			int p_72802_4_) 
	{
		return Minecraft.func_71410_x().field_71441_e.func_72802_i(p_72802_1_, p_72802_2_, p_72802_3_, p_72802_4_);
	}

	@Override
	public int func_72805_g(int p_72805_1_, int p_72805_2_, int p_72805_3_)
	{
		return Minecraft.func_71410_x().field_71441_e.func_72805_g(p_72805_1_, p_72805_2_, p_72805_3_);
	}

	@Override
	public int func_72879_k(int p_72879_1_, int p_72879_2_, int p_72879_3_,
			int p_72879_4_)
	{
		return Minecraft.func_71410_x().field_71441_e.func_72879_k(p_72879_1_, p_72879_2_, p_72879_3_, p_72879_4_);
	}

	@Override
	public boolean func_147437_c(int x, int y, int z)
	{
		// Uses the filtered lookup and passes this view, so a hidden block is judged as its
		// replacement block.
		Block block =func_147439_a(x, y, z);
		return block.isAir(this, x, y, z);
	}

	@Override
	public BiomeGenBase func_72807_a(int p_72807_1_, int p_72807_2_) 
	{
		return Minecraft.func_71410_x().field_71441_e.func_72807_a(p_72807_1_, p_72807_2_);
	}

	@Override
	public int func_72800_K()
	{
		return Minecraft.func_71410_x().field_71441_e.func_72800_K();
	}

	@Override
	public boolean func_72806_N()
	{
		return Minecraft.func_71410_x().field_71441_e.func_72806_N();
	}

	@Override
	public boolean isSideSolid(int x, int y, int z, ForgeDirection side,
			boolean _default)
	{
		// Not filtered: hidden blocks still report their real side solidity.
		return Minecraft.func_71410_x().field_71441_e.isSideSolid(x, y, z, side, _default);
	}
	
}
