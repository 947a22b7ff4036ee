/*
 * Wraps a real World so that code run for an imitated block sees that block wherever an imitation
 * stands. Block, meta and tile entity reads first ask imitation(), which looks in the real world
 * for an ImitationBlock holding a TileEntityImitation. On a hit they answer from that tile;
 * otherwise they answer from the wrapped world. Writes at such a position change what the tile
 * stores instead of the world, and entity, explosion, biome and the other listed calls pass
 * straight to the wrapped world. getBypass keeps one wrapper per world in a weak cache, and the
 * constructor copies the world's fields so inherited code reading them directly sees the real
 * world's state.
 */
package net.minecraft.world;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import cylatec.blocks.ImitationBlock;
import cylatec.tileentity.TileEntityImitation;

import net.minecraft.block.Block;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * The world as an imitated block sees it: where an imitation block stands, reads give the block,
 * meta and tile it imitates, and writes go to the imitation's tile instead of the world. Anything
 * else goes to the real world. One bypass per world.
 */
public class MC3WorldBypass extends World
{
	/**
	 * Keys are weak, and each value is a WeakReference because every bypass holds its world
	 * strongly. A strong value would keep its weak key reachable, so the entry could never clear.
	 */
	private static final Map<World, WeakReference<MC3WorldBypass>> bypasses = new WeakHashMap<World, WeakReference<MC3WorldBypass>>();

	/**
	 * The wrapped world: every imitation check and every call away from an imitation is sent here.
	 */
	public final World world;

	private MC3WorldBypass(World world)
	{
		// The assignments after super replace inherited fields with the real world's values.
		// Object fields are shared by reference, not copied, so a change made through either world
		// shows in both.
		super(world.field_73011_w.field_76574_g);
		this.world = world;
		field_73011_w = world.field_73011_w;
		// Copied so that the field_72995_K checks in func_147465_d follow the real world's value.
		field_72995_K = world.field_72995_K;
		field_72996_f = world.field_72996_f;
		field_73010_i = world.field_73010_i;
		field_147482_g = world.field_147482_g;
		field_73012_v = world.field_73012_v;
		field_73013_u = world.field_73013_u;
	}

	public static MC3WorldBypass getBypass(World world)
	{
		// A bypass passed in is returned as is, so bypasses never wrap each other.
		if (world instanceof MC3WorldBypass) return (MC3WorldBypass) world;
		WeakReference<MC3WorldBypass> ref = bypasses.get(world);
		MC3WorldBypass bypass = ref != null ? ref.get() : null;
		// A missing or cleared entry builds a new bypass. The cache holds it only weakly, so it
		// lives only while some caller keeps it.
		if (bypass == null) bypasses.put(world, new WeakReference<MC3WorldBypass>(bypass = new MC3WorldBypass(world)));
		return bypass;
	}

	/** The imitation's tile at the position, or null where no imitation block stands. */
	public static TileEntityImitation imitation(IBlockAccess world, int x, int y, int z)
	{
		// Both the block and the tile must match. An ImitationBlock without a TileEntityImitation
		// counts as no imitation, and the caller then falls through to the world.
		if (!(world.func_147439_a(x, y, z) instanceof ImitationBlock)) return null;
		TileEntity tile = world.func_147438_o(x, y, z);
		return tile instanceof TileEntityImitation ? (TileEntityImitation) tile : null;
	}

	// Reads

	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		// The check is made on the real world, not on this. Asked of this, it would see the
		// imitated block rather than the ImitationBlock and never match.
		TileEntityImitation tile = imitation(world, x, y, z);
		return tile != null ? tile.getBlock() : world.func_147439_a(x, y, z);
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		// At an imitation the meta comes from the tile, so the imitated block's own state is kept
		// apart from the ImitationBlock's.
		TileEntityImitation tile = imitation(world, x, y, z);
		return tile != null ? tile.getMeta() : world.func_72805_g(x, y, z);
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		TileEntityImitation tile = imitation(world, x, y, z);
		return tile != null ? tile.getTileEntity() : world.func_147438_o(x, y, z);
	}

	@Override
	public boolean func_72899_e(int x, int y, int z)
	{
		// Passed straight through, even at an imitation.
		return world.func_72899_e(x, y, z);
	}

	@Override
	public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default)
	{
		if (imitation(world, x, y, z) == null) return world.isSideSolid(x, y, z, side, _default);
		// The imitated block answers and is given this bypass as its world. Any reads it makes at
		// x, y, z therefore see its imitated meta and tile too.
		return func_147439_a(x, y, z).isSideSolid(this, x, y, z, side);
	}

	// Writes: at an imitation they change what it imitates.

	@Override
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		TileEntityImitation tile = imitation(world, x, y, z);
		if (tile == null) return world.func_147465_d(x, y, z, block, meta, flags);
		Block old = tile.getBlock();
		// Only when the block actually changes and field_72995_K is false do the hooks run. The
		// old block's func_149749_a gets its old meta before the tile is overwritten, and the new
		// block's func_149726_b runs after it. Both hooks receive this bypass, so they read the
		// imitated state. Writing the same block with a new meta runs neither hook.
		if (old != block && !field_72995_K) old.func_149749_a(this, x, y, z, old, tile.getMeta());
		tile.setBlockAndMetadata(block, meta);
		if (old != block && !field_72995_K) block.func_149726_b(this, x, y, z);
		// With bit 1 of flags set, for example flags 3 but not 2, the real world's func_147444_c
		// runs with the real block at that spot, which is the ImitationBlock and not the imitated
		// one.
		if ((flags & 1) != 0) world.func_147444_c(x, y, z, world.func_147439_a(x, y, z));
		// Returns true even when the block and meta were already the same.
		return true;
	}

	@Override
	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		TileEntityImitation tile = imitation(world, x, y, z);
		// Only the stored meta changes; no block hooks run here.
		if (tile == null) return world.func_72921_c(x, y, z, meta, flags);
		tile.setMeta(meta);
		if ((flags & 1) != 0) world.func_147444_c(x, y, z, world.func_147439_a(x, y, z));
		return true;
	}

	@Override
	public void func_147455_a(int x, int y, int z, TileEntity tileEntity)
	{
		TileEntityImitation tile = imitation(world, x, y, z);
		// At an imitation the given tile entity is stored inside the imitation's tile, and the
		// ImitationBlock's own TileEntityImitation stays in the real world.
		if (tile == null) world.func_147455_a(x, y, z, tileEntity);
		else tile.SetTileEntity(tileEntity);
	}

	@Override
	public void func_147475_p(int x, int y, int z)
	{
		TileEntityImitation tile = imitation(world, x, y, z);
		// At an imitation only the stored inner tile is cleared; the TileEntityImitation itself is
		// not removed.
		if (tile == null) world.func_147475_p(x, y, z);
		else tile.SetTileEntity(null);
	}

	@Override
	public void func_147476_b(int x, int y, int z, TileEntity tileEntity)
	{
		TileEntityImitation tile = imitation(world, x, y, z);
		// Unlike func_147455_a, this passes the imitation's own tile in place of the argument, so
		// the real world never receives the inner tile here.
		world.func_147476_b(x, y, z, tile != null ? tile : tileEntity);
	}

	// The rest is the real world's.

	@Override
	public void func_147471_g(int x, int y, int z) { world.func_147471_g(x, y, z); }

	@Override
	public void func_147444_c(int x, int y, int z, Block block) { world.func_147444_c(x, y, z, block); }

	@Override
	public void func_147459_d(int x, int y, int z, Block block) { world.func_147459_d(x, y, z, block); }

	@Override
	public void func_147460_e(int x, int y, int z, Block block) { world.func_147460_e(x, y, z, block); }

	@Override
	public void func_147453_f(int x, int y, int z, Block block) { world.func_147453_f(x, y, z, block); }

	@Override
	public void func_147464_a(int x, int y, int z, Block block, int delay) { world.func_147464_a(x, y, z, block, delay); }

	@Override
	public int func_72879_k(int x, int y, int z, int side) { return world.func_72879_k(x, y, z, side); }

	@Override
	public int func_72878_l(int x, int y, int z, int side) { return world.func_72878_l(x, y, z, side); }

	@Override
	public boolean func_72864_z(int x, int y, int z) { return world.func_72864_z(x, y, z); }

	@Override
	public int func_72802_i(int x, int y, int z, int minLight) { return world.func_72802_i(x, y, z, minLight); }

	@Override
	public BiomeGenBase func_72807_a(int x, int z) { return world.func_72807_a(x, z); }

	@Override
	public int func_72800_K() { return world.func_72800_K(); }

	@Override
	public boolean func_72806_N() { return world.func_72806_N(); }

	/**
	 * Unlike MC3EmptyWorld, the entity is handed on without func_70029_a being called on it first.
	 */
	@Override
	public boolean func_72838_d(Entity entity) { return world.func_72838_d(entity); }

	@Override
	public void func_72900_e(Entity entity) { world.func_72900_e(entity); }

	@Override
	public Entity func_73045_a(int id) { return world.func_73045_a(id); }

	@Override
	public List func_72839_b(Entity except, AxisAlignedBB box) { return world.func_72839_b(except, box); }

	@Override
	public List func_82733_a(Class cls, AxisAlignedBB box, IEntitySelector selector) { return world.func_82733_a(cls, box, selector); }

	@Override
	public List func_72945_a(Entity entity, AxisAlignedBB box) { return world.func_72945_a(entity, box); }

	@Override
	public MovingObjectPosition func_72933_a(Vec3 start, Vec3 end) { return world.func_72933_a(start, end); }

	@Override
	public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean breakBlocks)
	{
		return world.func_72885_a(exploder, x, y, z, size, flaming, breakBlocks);
	}

	@Override
	public void func_72956_a(Entity entity, String sound, float volume, float pitch) { world.func_72956_a(entity, sound, volume, pitch); }

	@Override
	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) { world.func_72908_a(x, y, z, sound, volume, pitch); }

	@Override
	public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz) { world.func_72869_a(particle, x, y, z, vx, vy, vz); }

	@Override
	public GameRules func_82736_K() { return world.func_82736_K(); }

	@Override
	public ChunkCoordinates func_72861_E() { return world.func_72861_E(); }

	@Override
	public long func_82737_E() { return world.func_82737_E(); }
}
