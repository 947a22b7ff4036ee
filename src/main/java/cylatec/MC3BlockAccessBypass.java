/*
 * Wraps another block view and answers block, tile and meta queries from an imitation tile
 * wherever MC3WorldBypass.imitation finds one. Everywhere else those queries pass through
 * unchanged, and every other query always goes straight to the wrapped view.
 */
package cylatec;

import cylatec.tileentity.TileEntityImitation;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.MC3WorldBypass;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Read-only view for imitated blocks: where an imitation block stands, it shows the block, meta and
 * tile imitated there.
 */
public class MC3BlockAccessBypass implements IBlockAccess
{
	/**
	 * The wrapped view; imitation tiles are looked up in it rather than in this view, and every
	 * fallback reads from it.
	 */
	private final IBlockAccess access;

	public MC3BlockAccessBypass(IBlockAccess access)
	{
		this.access = access;
	}

	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		TileEntityImitation tile = MC3WorldBypass.imitation(access, x, y, z);
		return tile != null ? tile.getBlock() : access.func_147439_a(x, y, z);
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		TileEntityImitation tile = MC3WorldBypass.imitation(access, x, y, z);
		return tile != null ? tile.getTileEntity() : access.func_147438_o(x, y, z);
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		TileEntityImitation tile = MC3WorldBypass.imitation(access, x, y, z);
		return tile != null ? tile.getMeta() : access.func_72805_g(x, y, z);
	}

	@Override
	public int func_72802_i(int x, int y, int z, int minLight)
	{
		return access.func_72802_i(x, y, z, minLight);
	}

	@Override
	public int func_72879_k(int x, int y, int z, int side)
	{
		return access.func_72879_k(x, y, z, side);
	}

	@Override
	public boolean func_147437_c(int x, int y, int z)
	{
		// Air is judged by the imitated block, and that block is handed this view, so its own
		// check also sees imitated neighbours.
		return func_147439_a(x, y, z).isAir(this, x, y, z);
	}

	@Override
	public BiomeGenBase func_72807_a(int x, int z)
	{
		return access.func_72807_a(x, z);
	}

	@Override
	public int func_72800_K()
	{
		return access.func_72800_K();
	}

	@Override
	public boolean func_72806_N()
	{
		return access.func_72806_N();
	}

	@Override
	public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default)
	{
		if (MC3WorldBypass.imitation(access, x, y, z) == null) return access.isSideSolid(x, y, z, side, _default);
		// At an imitated position, the imitated block decides solidity against this view and
		// _default is not used; elsewhere the wrapped view answers, given _default.
		return func_147439_a(x, y, z).isSideSolid(this, x, y, z, side);
	}
}
