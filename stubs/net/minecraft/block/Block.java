// Stand-in for Minecraft 1.7.10 (with Forge's Block hooks): only what this mod calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

public class Block {
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
    public static final SoundType field_149769_e = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType field_149766_f = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType field_149767_g = new SoundType("gravel", 1.0F, 1.0F);
    public static final SoundType field_149780_i = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType field_149777_j = new SoundType("metal", 1.0F, 1.5F);
    public static final SoundType field_149778_k = new SoundType("glass", 1.0F, 1.0F);

    protected final Material field_149764_J;
    protected IIcon field_149761_L;
    protected String field_149768_d;
    protected SoundType field_149762_H = field_149769_e;
    protected double field_149759_B, field_149760_C, field_149754_D;
    protected double field_149755_E = 1, field_149756_F = 1, field_149757_G = 1;
    protected float field_149782_v, field_149781_w;
    protected int field_149786_r, field_149784_t;
    protected boolean field_149789_z;
    protected boolean field_149758_A;
    private String field_149770_b = "";
    private CreativeTabs field_149772_a;
    private final String[] harvestTool = new String[16];
    private final int[] harvestLevel = new int[16];

    public static class SoundType {
        public final String field_150501_a;
        public final float field_150499_b, field_150500_c;

        public SoundType(String name, float volume, float pitch) {
            field_150501_a = name; field_150499_b = volume; field_150500_c = pitch;
        }
    }

    public Block(Material material) {
        field_149764_J = material;
        field_149786_r = func_149662_c() ? 255 : 0;
        java.util.Arrays.fill(harvestLevel, -1);
    }

    // Registry: ids and names are kept in field_149771_c.
    public static int register(String name, Block block) {
        vanilla();
        int id = 1;
        while (field_149771_c.func_148754_a(id) != null) id++;
        register(id, name, block);
        return id;
    }

    public static void register(int id, String name, Block block) {
        field_149771_c.func_148756_a(id, name, block);
    }

    public static int func_149682_b(Block block) { vanilla(); return field_149771_c.func_148757_b(block); }
    public static Block func_149729_e(int id) { vanilla(); return (Block) field_149771_c.func_148754_a(id); }
    public static Block func_149684_b(String name) {
        vanilla();
        return (Block) field_149771_c.func_82594_a(name);
    }

    // Makes sure the vanilla blocks are registered before ids are handed out or looked up.
    private static void vanilla() {
        if (net.minecraft.init.Blocks.field_150350_a == null) return;
    }

    public static Block func_149634_a(Item item) {
        return item instanceof net.minecraft.item.ItemBlock ? ((net.minecraft.item.ItemBlock) item).field_150939_a : net.minecraft.init.Blocks.field_150350_a;
    }

    // Properties
    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F;
        return this;
    }
    public Block func_149752_b(float resistance) { field_149781_w = resistance * 3.0F; return this; }
    public Block func_149722_s() { field_149782_v = -1.0F; return this; }
    public Block func_149715_a(float light) { field_149784_t = (int) (15.0F * light); return this; }
    public Block func_149713_g(int opacity) { field_149786_r = opacity; return this; }
    public Block func_149675_a(boolean random) { field_149789_z = random; return this; }
    public boolean func_149653_t() { return field_149789_z; }
    public Block func_149672_a(SoundType sound) { field_149762_H = sound; return this; }
    public Block func_149663_c(String name) { field_149770_b = name; return this; }
    public Block func_149658_d(String name) { field_149768_d = name; return this; }
    public Block func_149647_a(CreativeTabs tab) { field_149772_a = tab; return this; }
    public String func_149739_a() { return "tile." + field_149770_b; }
    public String func_149732_F() { return func_149739_a() + ".name"; }
    public Material func_149688_o() { return field_149764_J; }
    public float func_149712_f(World world, int x, int y, int z) { return field_149782_v; }
    public float getExplosionResistance(Entity exploder) { return field_149781_w / 5.0F; }
    public float getExplosionResistance(Entity exploder, World world, int x, int y, int z, double srcX, double srcY, double srcZ) {
        return getExplosionResistance(exploder);
    }

    public void setHarvestLevel(String tool, int level) {
        for (int m = 0; m < 16; m++) setHarvestLevel(tool, level, m);
    }
    public void setHarvestLevel(String tool, int level, int meta) { harvestTool[meta] = tool; harvestLevel[meta] = level; }

    // Bounds and shape
    public void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        field_149759_B = minX; field_149760_C = minY; field_149754_D = minZ;
        field_149755_E = maxX; field_149756_F = maxY; field_149757_G = maxZ;
    }
    public double func_149704_x() { return field_149759_B; }
    public double func_149665_z() { return field_149760_C; }
    public double func_149706_B() { return field_149754_D; }
    public double func_149753_y() { return field_149755_E; }
    public double func_149669_A() { return field_149756_F; }
    public double func_149693_C() { return field_149757_G; }
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {}
    public boolean func_149662_c() { return true; }
    public boolean func_149686_d() { return true; }
    public boolean func_149730_j() { return func_149662_c(); }
    public boolean isNormalCube(IBlockAccess world, int x, int y, int z) { return field_149764_J.func_76218_k() && func_149686_d(); }
    public boolean func_149655_b(IBlockAccess world, int x, int y, int z) { return !field_149764_J.func_76230_c(); }
    public boolean func_149747_d(IBlockAccess world, int x, int y, int z, int side) { return field_149764_J.func_76220_a(); }
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side) { return isNormalCube(world, x, y, z); }

    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
    }
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z) { return func_149668_a(world, x, y, z); }

    @SuppressWarnings("unchecked")
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
        AxisAlignedBB box = func_149668_a(world, x, y, z);
        if (box != null && mask.func_72326_a(box)) list.add(box);
    }

    public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 from, Vec3 to) {
        func_149719_a(world, x, y, z);
        double[] a = {from.field_72450_a - x, from.field_72448_b - y, from.field_72449_c - z};
        double[] d = {to.field_72450_a - from.field_72450_a, to.field_72448_b - from.field_72448_b, to.field_72449_c - from.field_72449_c};
        double[] lo = {field_149759_B, field_149760_C, field_149754_D}, hi = {field_149755_E, field_149756_F, field_149757_G};
        double t0 = 0, t1 = 1;
        int side = -1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) { if (a[i] < lo[i] || a[i] > hi[i]) return null; continue; }
            double ta = (lo[i] - a[i]) / d[i], tb = (hi[i] - a[i]) / d[i];
            int s = d[i] > 0 ? (i == 0 ? 4 : i == 1 ? 0 : 2) : (i == 0 ? 5 : i == 1 ? 1 : 3);
            if (ta > tb) { double t = ta; ta = tb; tb = t; }
            if (ta > t0) { t0 = ta; side = s; }
            if (tb < t1) t1 = tb;
            if (t0 > t1) return null;
        }
        return side < 0 ? null : new MovingObjectPosition(x, y, z, side);
    }

    // Light, power, rendering
    public int getLightValue(IBlockAccess world, int x, int y, int z) { return field_149784_t; }
    public int getLightOpacity(IBlockAccess world, int x, int y, int z) { return field_149786_r; }
    public int func_149677_c(IBlockAccess world, int x, int y, int z) { return 0; }
    public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) { return 0; }
    public int func_149748_c(IBlockAccess world, int x, int y, int z, int side) { return 0; }
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) { return false; }
    public boolean shouldCheckWeakPower(IBlockAccess world, int x, int y, int z, int side) { return isNormalCube(world, x, y, z); }
    public boolean getWeakChanges(IBlockAccess world, int x, int y, int z) { return false; }
    public boolean func_149740_M() { return false; }
    public int func_149736_g(World world, int x, int y, int z, int side) { return 0; }
    public int func_149645_b() { return 0; }
    public int func_149701_w() { return 0; }
    public int func_149635_D() { return 0xFFFFFF; }
    public int func_149741_i(int meta) { return 0xFFFFFF; }
    public int func_149720_d(IBlockAccess world, int x, int y, int z) { return 0xFFFFFF; }
    public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) { return true; }
    public IIcon func_149691_a(int side, int meta) { return field_149761_L; }
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) { return func_149691_a(side, world.func_72805_g(x, y, z)); }
    public void func_149651_a(IIconRegister register) {}
    public void func_149734_b(World world, int x, int y, int z, Random rand) {}
    public boolean addDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effectRenderer) { return false; }
    public boolean addHitEffects(World world, MovingObjectPosition target, EffectRenderer effectRenderer) { return false; }

    // World events
    public int func_149738_a(World world) { return 10; }
    public void func_149674_a(World world, int x, int y, int z, Random rand) {}
    public void func_149726_b(World world, int x, int y, int z) {}
    public void func_149695_a(World world, int x, int y, int z, Block neighbor) {}
    public void onNeighborChange(IBlockAccess world, int x, int y, int z, int tileX, int tileY, int tileZ) {}
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        if (hasTileEntity(meta)) world.func_147475_p(x, y, z);
    }
    public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventParam) { return false; }
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {}
    public void func_149724_b(World world, int x, int y, int z, Entity entity) {}
    public void func_149746_a(World world, int x, int y, int z, Entity entity, float fallDistance) {}
    public void func_149640_a(World world, int x, int y, int z, Entity entity, Vec3 velocity) {}
    public void func_149699_a(World world, int x, int y, int z, EntityPlayer player) {}
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }
    public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) { return meta; }
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {}
    public void func_149714_e(World world, int x, int y, int z, int meta) {}
    public void func_149723_a(World world, int x, int y, int z, Explosion explosion) {}
    public void onBlockExploded(World world, int x, int y, int z, Explosion explosion) {
        world.func_147468_f(x, y, z);
        func_149723_a(world, x, y, z, explosion);
    }
    public void func_149664_b(World world, int x, int y, int z, int meta) {}
    public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {}
    public void func_149725_f(World world, int x, int y, int z, int meta) {}
    public void func_149639_l(World world, int x, int y, int z) {}
    public boolean func_149742_c(World world, int x, int y, int z) { return world.func_147439_a(x, y, z).isReplaceable(world, x, y, z); }
    public boolean func_149707_d(World world, int x, int y, int z, int side) { return func_149742_c(world, x, y, z); }
    public boolean func_149705_a(World world, int x, int y, int z, int side, ItemStack stack) { return func_149707_d(world, x, y, z, side); }
    public boolean func_149718_j(World world, int x, int y, int z) { return true; }
    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z) { return world.func_147468_f(x, y, z); }
    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest) { return removedByPlayer(world, player, x, y, z); }
    public boolean canEntityDestroy(IBlockAccess world, int x, int y, int z, Entity entity) { return true; }
    public float func_149737_a(EntityPlayer player, World world, int x, int y, int z) {
        float hardness = func_149712_f(world, x, y, z);
        return hardness < 0.0F ? 0.0F : hardness == 0.0F ? 1.0F : 1.0F / hardness / 30.0F;
    }

    // Drops
    public Item func_149650_a(int meta, Random rand, int fortune) { return Item.func_150898_a(this); }
    public int func_149745_a(Random rand) { return 1; }
    public int func_149692_a(int meta) { return 0; }
    public Item func_149694_d(World world, int x, int y, int z) { return Item.func_150898_a(this); }
    public int func_149643_k(World world, int x, int y, int z) { return func_149692_a(world.func_72805_g(x, y, z)); }
    public boolean func_149700_E() { return func_149686_d() && !field_149758_A; }
    public boolean canSilkHarvest(World world, EntityPlayer player, int x, int y, int z, int meta) { return func_149700_E(); }
    protected ItemStack func_149644_j(int meta) {
        Item item = Item.func_150898_a(this);
        return item == null ? null : new ItemStack(item, 1, item.func_77614_k() ? meta : 0);
    }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        int count = func_149745_a(world.field_73012_v);
        for (int i = 0; i < count; i++) {
            Item item = func_149650_a(meta, world.field_73012_v, fortune);
            if (item != null) drops.add(new ItemStack(item, 1, func_149692_a(meta)));
        }
        return drops;
    }

    public void func_149697_b(World world, int x, int y, int z, int meta, int fortune) { func_149690_a(world, x, y, z, meta, 1.0F, fortune); }

    public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune) {
        if (world.field_72995_K) return;
        for (ItemStack stack : getDrops(world, x, y, z, meta, fortune))
            if (world.field_73012_v.nextFloat() <= chance) func_149642_a(world, x, y, z, stack);
    }

    protected void func_149642_a(World world, int x, int y, int z, ItemStack stack) {
        if (!world.field_72995_K) world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, stack));
    }

    public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta) {
        if (canSilkHarvest(world, player, x, y, z, meta) && net.minecraft.enchantment.EnchantmentHelper.func_77502_d(player)) {
            ItemStack stack = func_149644_j(meta);
            if (stack != null) func_149642_a(world, x, y, z, stack);
        } else func_149697_b(world, x, y, z, meta, 0);
    }

    public void func_149657_c(World world, int x, int y, int z, int amount) {}
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        Item item = func_149694_d(world, x, y, z);
        return item == null ? null : new ItemStack(item, 1, func_149643_k(world, x, y, z));
    }
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player) { return getPickBlock(target, world, x, y, z); }
    @SuppressWarnings("unchecked")
    public void func_149666_a(Item item, CreativeTabs tab, List list) { list.add(new ItemStack(item, 1, 0)); }

    // Forge hooks
    public boolean hasTileEntity(int meta) { return this instanceof ITileEntityProvider; }
    public TileEntity createTileEntity(World world, int meta) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, meta) : null;
    }
    public boolean isAir(IBlockAccess world, int x, int y, int z) { return field_149764_J == Material.field_151579_a; }
    public boolean isReplaceable(IBlockAccess world, int x, int y, int z) { return field_149764_J.func_76222_j(); }
    public boolean isReplaceableOreGen(World world, int x, int y, int z, Block target) { return this == target; }
    public boolean isFertile(World world, int x, int y, int z) { return false; }
    public boolean isFireSource(World world, int x, int y, int z, ForgeDirection side) { return false; }
    public boolean isFlammable(IBlockAccess world, int x, int y, int z, ForgeDirection face) { return getFlammability(world, x, y, z, face) > 0; }
    public int getFlammability(IBlockAccess world, int x, int y, int z, ForgeDirection face) { return 0; }
    public int getFireSpreadSpeed(IBlockAccess world, int x, int y, int z, ForgeDirection face) { return 0; }
    public boolean isBurning(IBlockAccess world, int x, int y, int z) { return false; }
    public boolean isFoliage(IBlockAccess world, int x, int y, int z) { return false; }
    public boolean isLeaves(IBlockAccess world, int x, int y, int z) { return false; }
    public boolean isWood(IBlockAccess world, int x, int y, int z) { return false; }
    public boolean canSustainLeaves(IBlockAccess world, int x, int y, int z) { return false; }
    public boolean canBeReplacedByLeaves(IBlockAccess world, int x, int y, int z) { return !func_149730_j(); }
    public void beginLeavesDecay(World world, int x, int y, int z) {}
    public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable) { return false; }
    public void onPlantGrow(World world, int x, int y, int z, int sourceX, int sourceY, int sourceZ) {}
    public boolean canPlaceTorchOnTop(World world, int x, int y, int z) { return isSideSolid(world, x, y, z, ForgeDirection.UP); }
    public boolean canCreatureSpawn(EnumCreatureType type, IBlockAccess world, int x, int y, int z) { return isSideSolid(world, x, y, z, ForgeDirection.UP); }
    public boolean isLadder(IBlockAccess world, int x, int y, int z, EntityLivingBase entity) { return false; }
    public boolean isBed(IBlockAccess world, int x, int y, int z, EntityLivingBase player) { return false; }
    public boolean isBedFoot(IBlockAccess world, int x, int y, int z) { return false; }
    public int getBedDirection(IBlockAccess world, int x, int y, int z) { return 0; }
    public ChunkCoordinates getBedSpawnPosition(IBlockAccess world, int x, int y, int z, EntityPlayer player) { return null; }
    public void setBedOccupied(IBlockAccess world, int x, int y, int z, EntityPlayer player, boolean occupied) {}
    public boolean isBeaconBase(IBlockAccess world, int x, int y, int z, int beaconX, int beaconY, int beaconZ) { return false; }
    public float getEnchantPowerBonus(World world, int x, int y, int z) { return 0.0F; }
    public boolean recolourBlock(World world, int x, int y, int z, ForgeDirection side, int colour) { return false; }
    public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis) { return false; }
    public ForgeDirection[] getValidRotations(World world, int x, int y, int z) { return new ForgeDirection[0]; }
}
