package net.minecraft.world;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

/**
 * A one-block world: it holds block, meta and tile at (bx, by, bz) and air elsewhere, so a carried
 * block can be drawn or dropped on its own. Entities it spawns (the drops) and the game rules come
 * from the real world it wraps.
 */
public class MC3EmptyWorld extends World
{
	/**
	 * Weak keys and weak values: the cache keeps neither world alive, and a collected one-block
	 * world is made again.
	 */
	private static final Map<World, WeakReference<MC3EmptyWorld>> bypasses = new WeakHashMap<World, WeakReference<MC3EmptyWorld>>();

	public final World real;
	public Block block = Blocks.field_150350_a;
	public int meta;
	public TileEntity tile;
	public int bx, by, bz;

	/**
	 * Takes the real world's dimension id and its field_72995_K.
	 */
	private MC3EmptyWorld(World real)
	{
		super(real.field_73011_w.field_76574_g);
		this.real = real;
		this.field_72995_K = real.field_72995_K;
	}

	public static MC3EmptyWorld getBypass(World real)
	{
		WeakReference<MC3EmptyWorld> ref = bypasses.get(real);
		MC3EmptyWorld world = ref == null ? null : ref.get();
		// One per real world; block, meta, tile and position are shared state, so each user sets
		// them before use.
		if (world == null) bypasses.put(real, new WeakReference<MC3EmptyWorld>(world = new MC3EmptyWorld(real)));
		return world;
	}

	private boolean isBlock(int x, int y, int z)
	{
		return x == this.bx && y == this.by && z == this.bz;
	}

	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		// A null block reads as air too.
		return this.isBlock(x, y, z) && this.block != null ? this.block : Blocks.field_150350_a;
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		return this.isBlock(x, y, z) ? this.meta : 0;
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		return this.isBlock(x, y, z) ? this.tile : null;
	}

	@Override
	public boolean func_72838_d(Entity entity)
	{
		// Moved to the real world first, so drops land there and not in this one.
		entity.func_70029_a(this.real);
		return this.real.func_72838_d(entity);
	}

	@Override
	public GameRules func_82736_K()
	{
		return this.real.func_82736_K();
	}
}
