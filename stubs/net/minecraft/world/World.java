// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/** Keeps blocks, metadata, tile entities and entities in plain maps and ticks them. No chunks, light or generation. */
public class World implements IBlockAccess
{
    public boolean field_72995_K;
    public List field_72996_f = new ArrayList();
    public List field_73010_i = new ArrayList();
    public List field_147482_g = new ArrayList();
    public WorldProvider field_73011_w;
    public Random field_73012_v = new Random();
    public EnumDifficulty field_73013_u = EnumDifficulty.NORMAL;
    protected GameRules gameRules = new GameRules();
    protected ChunkCoordinates spawnPoint = new ChunkCoordinates(0, 64, 0);
    protected long totalTime;

    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
    private final Map<Integer, Entity> entitiesById = new HashMap<Integer, Entity>();
    private final List<Object[]> scheduled = new ArrayList<Object[]>();

    public World(int dimension)
    {
        this(new WorldProvider());
        field_73011_w.setDimension(dimension);
    }

    public World(WorldProvider provider)
    {
        field_73011_w = provider == null ? new WorldProvider() : provider;
        field_73011_w.func_76558_a(this);
    }

    private static long key(int x, int y, int z)
    {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFF);
    }

    // Blocks and metadata

    public Block func_147439_a(int x, int y, int z)
    {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public int func_72805_g(int x, int y, int z)
    {
        Integer meta = metas.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    /**
     * Any position with y from 0 to 255 exists. Minecraft also needs the chunk there to be loaded.
     */
    public boolean func_72899_e(int x, int y, int z)
    {
        return y >= 0 && y < 256;
    }

    public boolean func_147437_c(int x, int y, int z)
    {
        return func_147439_a(x, y, z).isAir(this, x, y, z);
    }

    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
    {
        if (!func_72899_e(x, y, z)) return false;
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (old == block && oldMeta == meta) return false;
        if (old != block && !field_72995_K) old.func_149725_f(this, x, y, z, oldMeta);
        long k = key(x, y, z);
        if (block == Blocks.field_150350_a) blocks.remove(k); else blocks.put(k, block);
        if (meta == 0) metas.remove(k); else metas.put(k, meta & 15);
        if (old != block)
        {
            if (!field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
            if (old.hasTileEntity(oldMeta)) func_147475_p(x, y, z);
            if (!field_72995_K) block.func_149726_b(this, x, y, z);
        }
        if (block.hasTileEntity(meta))
        {
            TileEntity tile = func_147438_o(x, y, z);
            if (tile == null)
            {
                tile = block.createTileEntity(this, meta);
                if (tile == null && block instanceof ITileEntityProvider) tile = ((ITileEntityProvider) block).func_149915_a(this, meta);
                if (tile != null) func_147455_a(x, y, z, tile);
            }
            if (tile != null)
            {
                tile.func_145836_u();
                tile.field_145847_g = meta;
            }
        }
        if ((flags & 2) != 0) func_147471_g(x, y, z);
        // Flag 1 does not alert comparators through func_147453_f, as Minecraft does when the new
        // block has comparator input.
        if ((flags & 1) != 0 && !field_72995_K) func_147444_c(x, y, z, old);
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block)
    {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z)
    {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags)
    {
        if (!func_72899_e(x, y, z) || func_72805_g(x, y, z) == (meta & 15)) return false;
        long k = key(x, y, z);
        if (meta == 0) metas.remove(k); else metas.put(k, meta & 15);
        TileEntity tile = tiles.get(k);
        if (tile != null)
        {
            tile.func_145836_u();
            tile.field_145847_g = meta & 15;
        }
        if ((flags & 2) != 0) func_147471_g(x, y, z);
        if ((flags & 1) != 0 && !field_72995_K) func_147444_c(x, y, z, func_147439_a(x, y, z));
        return true;
    }

    /** Client render updates and packets to watching clients: nothing to do here. */
    public void func_147471_g(int x, int y, int z) {}

    public void func_147444_c(int x, int y, int z, Block block)
    {
        func_147459_d(x, y, z, block);
    }

    public void func_147459_d(int x, int y, int z, Block block)
    {
        func_147460_e(x - 1, y, z, block);
        func_147460_e(x + 1, y, z, block);
        func_147460_e(x, y - 1, z, block);
        func_147460_e(x, y + 1, z, block);
        func_147460_e(x, y, z - 1, block);
        func_147460_e(x, y, z + 1, block);
    }

    public void func_147460_e(int x, int y, int z, Block neighbor)
    {
        if (!field_72995_K) func_147439_a(x, y, z).func_149695_a(this, x, y, z, neighbor);
    }

    /** Tells the four horizontal neighbours that a tile entity next to them changed. */
    public void func_147453_f(int x, int y, int z, Block block)
    {
        int[][] sides = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        // Stops at the four neighbours. Minecraft also passes the change through a normal cube to
        // the block beyond it, when that block asks for weak changes.
        for (int[] s : sides) func_147439_a(x + s[0], y, z + s[1]).onNeighborChange(this, x + s[0], y, z + s[1], x, y, z);
    }

    public void func_147464_a(int x, int y, int z, Block block, int delay)
    {
        // Adds an entry on every call, even for air or for a position and block already waiting.
        // Minecraft's server skips air and keeps one pending entry per position and block.
        scheduled.add(new Object[] {new int[] {x, y, z}, totalTime + Math.max(delay, 0), block});
    }

    public boolean isSideSolid(int x, int y, int z, ForgeDirection side)
    {
        return isSideSolid(x, y, z, side, false);
    }

    public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default)
    {
        if (!func_72899_e(x, y, z)) return _default;
        return func_147439_a(x, y, z).isSideSolid(this, x, y, z, side);
    }

    /** Positions of the stored (non-air) blocks within the given distance of a point. */
    List<ChunkPosition> blocksNear(double x, double y, double z, double range)
    {
        List<ChunkPosition> list = new ArrayList<ChunkPosition>();
        for (Long k : blocks.keySet())
        {
            int bx = (int) (k >> 38), bz = (int) (k << 26 >> 38), by = (int) (k & 0xFFF);
            double dx = bx + 0.5D - x, dy = by + 0.5D - y, dz = bz + 0.5D - z;
            if (dx * dx + dy * dy + dz * dz <= range * range) list.add(new ChunkPosition(bx, by, bz));
        }
        return list;
    }

    // Tile entities

    public TileEntity func_147438_o(int x, int y, int z)
    {
        return tiles.get(key(x, y, z));
    }

    /**
     * Stores the tile whatever block stands there and always lists it. Minecraft's chunk keeps a
     * tile only where the block has one, lists it for ticking only if it can update, and alerts
     * comparators nearby.
     */
    public void func_147455_a(int x, int y, int z, TileEntity tile)
    {
        if (tile == null || tile.func_145837_r()) return;
        func_147475_p(x, y, z);
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tile.func_145829_t();
        tiles.put(key(x, y, z), tile);
        field_147482_g.add(tile);
    }

    public void func_147475_p(int x, int y, int z)
    {
        TileEntity tile = tiles.remove(key(x, y, z));
        if (tile != null)
        {
            tile.func_145843_s();
            field_147482_g.remove(tile);
        }
    }

    /** Marks the chunk as changed for saving: there are no chunk files here. */
    public void func_147476_b(int x, int y, int z, TileEntity tile) {}

    // Redstone, light and biome: no redstone network, full light, one biome.

    public int func_72879_k(int x, int y, int z, int side)
    {
        return func_147439_a(x, y, z).func_149748_c(this, x, y, z, side);
    }

    public int func_72878_l(int x, int y, int z, int side)
    {
        Block block = func_147439_a(x, y, z);
        // A block that passes power on gives 0 here. Minecraft returns the strong power that block
        // receives from its neighbours, so in this stub power never travels through solid blocks.
        return block.shouldCheckWeakPower(this, x, y, z, side) ? 0 : block.func_149709_b(this, x, y, z, side);
    }

    public boolean func_72864_z(int x, int y, int z)
    {
        int[][] sides = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
        for (int i = 0; i < 6; i++)
            if (func_72878_l(x + sides[i][0], y + sides[i][1], z + sides[i][2], i) > 0) return true;
        return false;
    }

    public int func_72802_i(int x, int y, int z, int minLight)
    {
        return 15 << 20 | Math.max(minLight, func_147439_a(x, y, z).getLightValue(this, x, y, z)) << 4;
    }

    public BiomeGenBase func_72807_a(int x, int z)
    {
        return BiomeGenBase.field_76772_c;
    }

    public int func_72800_K()
    {
        return 256;
    }

    public boolean func_72806_N()
    {
        return false;
    }

    // Entities

    public boolean func_72838_d(Entity entity)
    {
        // A cancelled join event turns away any entity here, players too. Minecraft ignores the
        // cancel for players and force-spawned entities.
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        if (entity instanceof EntityPlayer) field_73010_i.add(entity);
        field_72996_f.add(entity);
        entitiesById.put(entity.func_145782_y(), entity);
        return true;
    }

    public void func_72900_e(Entity entity)
    {
        // Minecraft first dismounts the entity's rider and takes the entity off its mount. This
        // stub only marks it dead.
        entity.func_70106_y();
        if (entity instanceof EntityPlayer) field_73010_i.remove(entity);
    }

    /** Takes the entity out of the world's lists at once (no death). */
    public void func_72973_f(Entity entity)
    {
        // Minecraft also marks the entity dead here. This stub leaves field_70128_L as it is.
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
        if (entitiesById.get(entity.func_145782_y()) == entity) entitiesById.remove(entity.func_145782_y());
    }

    public Entity func_73045_a(int id)
    {
        return entitiesById.get(id);
    }

    public List func_72839_b(Entity except, AxisAlignedBB box)
    {
        List list = new ArrayList();
        for (Object o : field_72996_f)
        {
            Entity e = (Entity) o;
            if (e != except && e.field_70121_D != null && e.field_70121_D.func_72326_a(box)) list.add(e);
        }
        return list;
    }

    public List func_72872_a(Class cls, AxisAlignedBB box)
    {
        return func_82733_a(cls, box, null);
    }

    public List func_82733_a(Class cls, AxisAlignedBB box, IEntitySelector selector)
    {
        List list = new ArrayList();
        for (Object e : func_72839_b(null, box))
            if (cls.isInstance(e) && (selector == null || selector.func_82704_a((Entity) e))) list.add(e);
        return list;
    }

    public List func_72945_a(Entity entity, AxisAlignedBB box)
    {
        List list = new ArrayList();
        int x1 = MathHelper.func_76128_c(box.field_72340_a), x2 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
        int y1 = Math.max(MathHelper.func_76128_c(box.field_72338_b) - 1, 0), y2 = Math.min(MathHelper.func_76128_c(box.field_72337_e + 1.0D), 256);
        int z1 = MathHelper.func_76128_c(box.field_72339_c), z2 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
        for (int x = x1; x < x2; x++)
            for (int z = z1; z < z2; z++)
                for (int y = y1; y < y2; y++)
                {
                    Block block = func_147439_a(x, y, z);
                    if (!block.isAir(this, x, y, z)) block.func_149743_a(this, x, y, z, box, list, entity);
                }
        for (Object o : func_72839_b(entity, box.func_72314_b(0.25D, 0.25D, 0.25D)))
        {
            Entity other = (Entity) o;
            AxisAlignedBB b = other.func_70046_E();
            if (b != null && b.func_72326_a(box)) list.add(b);
            b = entity == null ? null : entity.func_70114_g(other);
            if (b != null && b.func_72326_a(box)) list.add(b);
        }
        return list;
    }

    /** True if a block of the material lies in the box; such blocks push the entity the way they flow. */
    public boolean func_72918_a(AxisAlignedBB box, Material material, Entity entity)
    {
        boolean found = false;
        Vec3 push = Vec3.func_72443_a(0.0D, 0.0D, 0.0D);
        int x2 = MathHelper.func_76128_c(box.field_72336_d + 1.0D), y2 = MathHelper.func_76128_c(box.field_72337_e + 1.0D), z2 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
        for (int x = MathHelper.func_76128_c(box.field_72340_a); x < x2; x++)
            for (int y = MathHelper.func_76128_c(box.field_72338_b); y < y2; y++)
                for (int z = MathHelper.func_76128_c(box.field_72339_c); z < z2; z++)
                {
                    Block block = func_147439_a(x, y, z);
                    // Counts any block of the material in the box. Minecraft counts a liquid block
                    // only where the box's top reaches the liquid's surface, and pushes only
                    // entities that water pushes.
                    if (block.func_149688_o() == material)
                    {
                        found = true;
                        block.func_149640_a(this, x, y, z, entity, push);
                    }
                }
        double len = Math.sqrt(push.field_72450_a * push.field_72450_a + push.field_72448_b * push.field_72448_b + push.field_72449_c * push.field_72449_c);
        if (len > 0.0D)
        {
            entity.field_70159_w += push.field_72450_a / len * 0.014D;
            entity.field_70181_x += push.field_72448_b / len * 0.014D;
            entity.field_70179_y += push.field_72449_c / len * 0.014D;
        }
        return found;
    }

    /** True if any block in the box has the material (nothing is pushed). */
    public boolean func_72875_a(AxisAlignedBB box, Material material)
    {
        int x2 = MathHelper.func_76128_c(box.field_72336_d + 1.0D), y2 = MathHelper.func_76128_c(box.field_72337_e + 1.0D), z2 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
        for (int x = MathHelper.func_76128_c(box.field_72340_a); x < x2; x++)
            for (int y = MathHelper.func_76128_c(box.field_72338_b); y < y2; y++)
                for (int z = MathHelper.func_76128_c(box.field_72339_c); z < z2; z++)
                    if (func_147439_a(x, y, z).func_149688_o() == material) return true;
        return false;
    }

    /** The height just above the highest block at x,z whose material is solid or liquid (0 if there is none). */
    public int func_72825_h(int x, int z)
    {
        // Minecraft reads its height map instead, which goes by how much light a block stops
        // rather than by its material.
        for (int y = func_72800_K() - 1; y >= 0; y--)
        {
            Material m = func_147439_a(x, y, z).func_149688_o();
            if (m.func_76230_c() || m.func_76224_d()) return y + 1;
        }
        return 0;
    }

    /** The first non-air, non-liquid block on the line whose shape the line meets, walking from start to end. */
    public MovingObjectPosition func_72933_a(Vec3 start, Vec3 end)
    {
        double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
        int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 20.0D) + 1;
        long last = Long.MIN_VALUE;
        for (int i = 0; i <= steps; i++)
        {
            double f = (double) i / steps;
            int x = MathHelper.func_76128_c(start.field_72450_a + dx * f), y = MathHelper.func_76128_c(start.field_72448_b + dy * f), z = MathHelper.func_76128_c(start.field_72449_c + dz * f);
            if (key(x, y, z) == last) continue;
            last = key(x, y, z);
            Block block = func_147439_a(x, y, z);
            if (block.isAir(this, x, y, z) || block.func_149688_o().func_76224_d()) continue;
            MovingObjectPosition hit = block.func_149731_a(this, x, y, z, start, end);
            if (hit != null) return hit;
        }
        return null;
    }

    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean breakBlocks)
    {
        return func_72885_a(exploder, x, y, z, size, false, breakBlocks);
    }

    public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean breakBlocks)
    {
        Explosion explosion = new Explosion(this, exploder, x, y, z, size);
        explosion.field_77286_a = flaming;
        explosion.field_82755_b = breakBlocks;
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        return explosion;
    }

    // Sounds and particles are not rebuilt.

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {}

    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {}

    public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz) {}

    // World state

    public GameRules func_82736_K()
    {
        return gameRules;
    }

    public ChunkCoordinates func_72861_E()
    {
        return spawnPoint;
    }

    public long func_82737_E()
    {
        return totalTime;
    }

    /** Ticks the entity (a dead one leaves), then its rider, still and then placed where it sits (the game's updateRidden). */
    private void tickEntity(Entity e)
    {
        if (!e.field_70128_L) e.func_70071_h_();
        if (e.field_70128_L)
        {
            field_72996_f.remove(e);
            field_73010_i.remove(e);
            entitiesById.remove(e.func_145782_y());
        }
        Entity rider = e.field_70153_n;
        if (!e.field_70128_L && rider != null && rider.field_70154_o == e && field_72996_f.contains(rider))
        {
            rider.field_70159_w = rider.field_70181_x = rider.field_70179_y = 0.0D;
            tickEntity(rider);
            e.func_70043_V();
        }
    }

    /** One game tick: due block updates, random block ticks, then every entity, then every tile entity; dead entities leave. */
    public void func_72835_b()
    {
        totalTime++;
        // Runs every due update in scheduling order with no cap. Minecraft's server orders them by
        // due time and priority and runs at most 1000 a tick.
        List<Object[]> due = new ArrayList<Object[]>();
        for (Iterator<Object[]> it = scheduled.iterator(); it.hasNext();)
        {
            Object[] t = it.next();
            if ((Long) t[1] <= totalTime)
            {
                due.add(t);
                it.remove();
            }
        }
        for (Object[] t : due)
        {
            int[] p = (int[]) t[0];
            Block block = func_147439_a(p[0], p[1], p[2]);
            if (block == t[2]) block.func_149674_a(this, p[0], p[1], p[2], field_73012_v);
        }
        // Server: random ticks at the game's rate (three blocks of each 16x16x16 section a tick), to the blocks that ask for them.
        if (!field_72995_K)
            for (Long k : new ArrayList<Long>(blocks.keySet()))
            {
                Block block = blocks.get(k);
                if (block != null && block.func_149653_t() && field_73012_v.nextInt(4096) < 3)
                    block.func_149674_a(this, (int) (k >> 38), (int) (k & 0xFFF), (int) (k << 26 >> 38), field_73012_v);
            }
        for (Object o : new ArrayList(field_72996_f))
        {
            Entity e = (Entity) o;
            // A rider in this world is ticked by its mount.
            if (e.field_70154_o == null || e.field_70154_o.field_70128_L || !field_72996_f.contains(e.field_70154_o)) tickEntity(e);
        }
        for (Object o : new ArrayList(field_147482_g))
        {
            TileEntity tile = (TileEntity) o;
            if (!tile.func_145837_r() && tile.canUpdate()) tile.func_145845_h();
        }
    }
}
