// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    private static int nextEntityId;
    private int entityId = nextEntityId++;
    protected UUID uniqueId = UUID.randomUUID();
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E, field_70123_F, field_70124_G, field_70133_I, field_70128_L;
    public boolean field_70145_X, field_70156_m, field_70158_ak;
    public float field_70129_M, field_70130_N = 0.6F, field_70131_O = 1.8F, field_70138_W, field_70143_R;
    public int field_70173_aa, field_70172_ad, field_71088_bW, field_71093_bK;
    public Entity field_70153_n, field_70154_o;
    protected Random field_70146_Z = new Random();
    protected boolean field_70178_ae, inWater;
    protected int fire;
    private int flags;
    private NBTTagCompound customEntityData;
    private final Map<String, IExtendedEntityProperties> extendedProperties = new HashMap<String, IExtendedEntityProperties>();
    public List<EntityItem> capturedDrops = new ArrayList<EntityItem>();
    public boolean captureDrops;

    public Entity(World world) {
        field_70170_p = world;
        if (world != null) field_71093_bK = world.field_73011_w == null ? 0 : world.field_73011_w.field_76574_g;
        func_70107_b(0, 0, 0);
        func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(NBTTagCompound tag);
    protected abstract void func_70014_b(NBTTagCompound tag);

    public int func_145782_y() { return entityId; }
    public void func_145769_d(int id) { entityId = id; }
    public UUID func_110124_au() { return uniqueId; }
    public UUID getPersistentID() { return uniqueId; }
    public void func_70029_a(World world) { field_70170_p = world; }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double w = field_70130_N / 2.0F, minY = y - field_70129_M;
        field_70121_D = AxisAlignedBB.func_72330_a(x - w, minY, z - w, x + w, minY + field_70131_O, z + w);
    }

    protected void func_70101_b(float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = pitch % 360.0F;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y + field_70129_M;
        field_70166_s = field_70136_U = z;
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(x, y + field_70129_M, z);
    }

    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int steps) {
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }

    /** Bookkeeping of one tick; subclasses do their own movement. */
    public void func_70071_h_() {
        if (field_70154_o != null && field_70154_o.field_70128_L) field_70154_o = null;
        field_70142_S = field_70169_q = field_70165_t;
        field_70137_T = field_70167_r = field_70163_u;
        field_70136_U = field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
        func_70072_I();
        if (fire > 0) {
            // In vanilla a fire-immune entity loses four fire ticks per tick instead of all of
            // them at once, while this stub clears the fire at once when the entity is immune or
            // in water.
            if (field_70178_ae || inWater) fire = 0;
            else if (fire-- % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
        }
        if (func_70058_J() && !field_70178_ae) {
            func_70097_a(DamageSource.field_76371_c, 4.0F);
            func_70015_d(15);
        }
        if (field_70163_u < -64.0D) func_70076_C();
        if (field_71088_bW > 0) field_71088_bW--;
    }

    /**
     * Vanilla's move also climbs low ledges up to the step height, slows in webs and stops
     * sneakers at edges, while this stub only clips the motion against the colliding boxes.
     */
    public void func_70091_d(double dx, double dy, double dz) {
        if (!field_70145_X && field_70170_p != null) {
            double ox = dx, oy = dy, oz = dz;
            AxisAlignedBB b = field_70121_D;
            List<?> boxes = field_70170_p.func_72945_a(this, AxisAlignedBB.func_72330_a(
                Math.min(b.field_72340_a, b.field_72340_a + dx), Math.min(b.field_72338_b, b.field_72338_b + dy), Math.min(b.field_72339_c, b.field_72339_c + dz),
                Math.max(b.field_72336_d, b.field_72336_d + dx), Math.max(b.field_72337_e, b.field_72337_e + dy), Math.max(b.field_72334_f, b.field_72334_f + dz)));
            for (Object o : boxes) dy = clip((AxisAlignedBB) o, 1, dy, 0, 0);
            for (Object o : boxes) dx = clip((AxisAlignedBB) o, 0, dx, 0, dy);
            for (Object o : boxes) dz = clip((AxisAlignedBB) o, 2, dz, dx, dy);
            field_70123_F = ox != dx || oz != dz;
            field_70124_G = oy != dy;
            field_70122_E = oy != dy && oy < 0.0D;
            if (ox != dx) field_70159_w = 0.0D;
            if (oy != dy) field_70181_x = 0.0D;
            if (oz != dz) field_70179_y = 0.0D;
        }
        func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
        func_70064_a(dy, field_70122_E);
        if (!field_70145_X && field_70170_p != null) touchBlocks();
    }

    /** After a move: every block the box (shrunk by 0.001) overlaps is told the entity touches it. */
    private void touchBlocks() {
        AxisAlignedBB b = field_70121_D;
        int x2 = MathHelper.func_76128_c(b.field_72336_d - 0.001D), y2 = MathHelper.func_76128_c(b.field_72337_e - 0.001D), z2 = MathHelper.func_76128_c(b.field_72334_f - 0.001D);
        for (int x = MathHelper.func_76128_c(b.field_72340_a + 0.001D); x <= x2; x++)
            for (int y = MathHelper.func_76128_c(b.field_72338_b + 0.001D); y <= y2; y++)
                for (int z = MathHelper.func_76128_c(b.field_72339_c + 0.001D); z <= z2; z++)
                    field_70170_p.func_147439_a(x, y, z).func_149670_a(field_70170_p, x, y, z, this);
    }

    /** How far this entity's box may move along an axis (0 x, 1 y, 2 z) before touching box o. */
    private double clip(AxisAlignedBB o, int axis, double d, double doneX, double doneY) {
        AxisAlignedBB b = field_70121_D;
        double minX = b.field_72340_a + doneX, maxX = b.field_72336_d + doneX, minY = b.field_72338_b + doneY, maxY = b.field_72337_e + doneY;
        boolean ox = o.field_72336_d > minX && o.field_72340_a < maxX, oy = o.field_72337_e > minY && o.field_72338_b < maxY;
        boolean oz = o.field_72334_f > b.field_72339_c && o.field_72339_c < b.field_72334_f;
        if (axis == 0 && oy && oz) {
            if (d > 0 && o.field_72340_a >= maxX) d = Math.min(d, o.field_72340_a - maxX);
            if (d < 0 && o.field_72336_d <= minX) d = Math.max(d, o.field_72336_d - minX);
        } else if (axis == 1 && ox && oz) {
            if (d > 0 && o.field_72338_b >= maxY) d = Math.min(d, o.field_72338_b - maxY);
            if (d < 0 && o.field_72337_e <= minY) d = Math.max(d, o.field_72337_e - minY);
        } else if (axis == 2 && ox && oy) {
            if (d > 0 && o.field_72339_c >= b.field_72334_f) d = Math.min(d, o.field_72339_c - b.field_72334_f);
            if (d < 0 && o.field_72334_f <= b.field_72339_c) d = Math.max(d, o.field_72334_f - b.field_72339_c);
        }
        return d;
    }

    protected void func_70064_a(double dy, boolean onGround) {
        if (onGround) {
            if (field_70143_R > 0.0F) {
                func_70069_a(field_70143_R);
                field_70143_R = 0.0F;
            }
        } else if (dy < 0.0D) {
            field_70143_R -= dy;
        }
    }

    protected void func_70069_a(float distance) {
        if (field_70153_n != null) field_70153_n.func_70069_a(distance);
    }

    public boolean func_70072_I() {
        inWater = field_70170_p != null && field_70170_p.func_72918_a(field_70121_D.func_72314_b(0.0D, -0.4D, 0.0D), Material.field_151586_h, this);
        if (inWater) {
            field_70143_R = 0.0F;
            fire = 0;
        }
        return inWater;
    }

    public boolean func_70090_H() { return inWater; }

    public boolean func_70058_J() {
        return field_70170_p != null && field_70170_p.func_72875_a(field_70121_D.func_72314_b(-0.1D, -0.4D, -0.1D), Material.field_151587_i);
    }

    /**
     * Vanilla sets the fire even on fire-immune entities and first shortens it by the fire
     * protection of worn armour, while this stub skips immune entities and has no armour
     * reduction.
     */
    public void func_70015_d(int seconds) {
        if (!field_70178_ae && fire < seconds * 20) fire = seconds * 20;
    }

    public void func_70066_B() { fire = 0; }
    public boolean func_70027_ad() { return fire > 0; }
    public boolean func_90999_ad() { return func_70027_ad(); }
    public final boolean func_70045_F() { return field_70178_ae; }

    protected void func_70081_e(int amount) {
        if (!field_70178_ae) func_70097_a(DamageSource.field_76372_a, amount);
    }

    /**
     * Vanilla keeps these flags in the data watcher, which is synced to clients, while this stub
     * keeps them in a plain int field.
     */
    protected boolean func_70083_f(int flag) { return (flags & 1 << flag) != 0; }
    public void func_70052_a(int flag, boolean on) { flags = on ? flags | 1 << flag : flags & ~(1 << flag); }
    public boolean func_70093_af() { return func_70083_f(1); }
    public void func_70095_a(boolean sneaking) { func_70052_a(1, sneaking); }
    public boolean func_70051_ag() { return func_70083_f(3); }
    public void func_70031_b(boolean sprinting) { func_70052_a(3, sprinting); }

    /**
     * Vanilla returns a stored invulnerability flag here, while this stub never reports the entity
     * as invulnerable.
     */
    public boolean func_85032_ar() { return false; }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_85032_ar()) return false;
        func_70018_K();
        return false;
    }

    protected void func_70018_K() { field_70133_I = true; }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
    }

    public Vec3 func_70040_Z() {
        float yaw = -field_70177_z * 0.017453292F - (float) Math.PI, pitch = -field_70125_A * 0.017453292F;
        float c = MathHelper.func_76134_b(yaw), s = MathHelper.func_76126_a(yaw), h = -MathHelper.func_76134_b(pitch);
        return Vec3.func_72443_a(s * h, MathHelper.func_76126_a(pitch), c * h);
    }

    public float func_70079_am() { return 0.0F; }
    public float func_70047_e() { return field_70131_O * 0.85F; }
    public double func_70033_W() { return field_70129_M; }
    public double func_70042_X() { return field_70131_O * 0.75D; }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity e) { return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v); }

    public boolean func_70067_L() { return false; }
    public AxisAlignedBB func_70114_g(Entity other) { return null; }
    public AxisAlignedBB func_70046_E() { return null; }
    public boolean func_70075_an() { return true; }
    protected boolean func_70041_e_() { return true; }
    public boolean func_130002_c(EntityPlayer player) { return false; }
    public void func_70100_b_(EntityPlayer player) {}

    public void func_70078_a(Entity mount) {
        if (mount == null) {
            if (field_70154_o != null) {
                func_70012_b(field_70154_o.field_70165_t, field_70154_o.field_70121_D.field_72338_b + field_70154_o.field_70131_O, field_70154_o.field_70161_v, field_70177_z, field_70125_A);
                field_70154_o.field_70153_n = null;
            }
            field_70154_o = null;
            return;
        }
        if (field_70154_o != null) field_70154_o.field_70153_n = null;
        if (mount.field_70153_n != null) mount.field_70153_n.field_70154_o = null;
        field_70154_o = mount;
        mount.field_70153_n = this;
    }

    public void func_70043_V() {
        if (field_70153_n != null)
            field_70153_n.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + field_70153_n.func_70033_W(), field_70161_v);
    }

    public EntityItem func_70099_a(ItemStack stack, float yOffset) {
        if (stack == null || stack.field_77994_a == 0) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + yOffset, field_70161_v, stack);
        item.field_145804_b = 10;
        if (captureDrops) capturedDrops.add(item);
        else field_70170_p.func_72838_d(item);
        return item;
    }

    public void func_70106_y() { field_70128_L = true; }

    /** Below the world: plain entities vanish (living ones take void damage instead). */
    protected void func_70076_C() { func_70106_y(); }

    /** A point inside a full block: the entity is pushed out through the nearest open face (up when none is open). */
    protected boolean func_145771_j(double x, double y, double z) {
        int bx = MathHelper.func_76128_c(x), by = MathHelper.func_76128_c(y), bz = MathHelper.func_76128_c(z);
        if (!field_70170_p.func_147439_a(bx, by, bz).isNormalCube(field_70170_p, bx, by, bz)) return false;
        double[] gap = { x - bx, bx + 1 - x, y - by, by + 1 - y, z - bz, bz + 1 - z };
        int side = -1;
        for (int i = 0; i < 6; i++) {
            int nx = bx + (i == 0 ? -1 : i == 1 ? 1 : 0), ny = by + (i == 2 ? -1 : i == 3 ? 1 : 0), nz = bz + (i == 4 ? -1 : i == 5 ? 1 : 0);
            if (!field_70170_p.func_147439_a(nx, ny, nz).isNormalCube(field_70170_p, nx, ny, nz) && (side < 0 || gap[i] < gap[side])) side = i;
        }
        if (side < 0) side = 3;
        double speed = (field_70146_Z.nextFloat() * 0.2F + 0.1F) * (side % 2 == 0 ? -1 : 1);
        if (side < 2) field_70159_w = speed;
        else if (side < 4) field_70181_x = speed;
        else field_70179_y = speed;
        return true;
    }

    /**
     * Vanilla translates the name through the key entity.<name>.name, while this stub returns the
     * registered name untranslated, or generic when there is none.
     */
    public String func_70005_c_() {
        String name = func_70022_Q();
        return name == null ? "generic" : name;
    }

    public final String func_70022_Q() { return EntityList.func_75621_b(this); }

    public void func_85030_a(String sound, float volume, float pitch) {
        if (field_70170_p != null) field_70170_p.func_72956_a(this, sound, volume, pitch);
    }

    public boolean shouldRenderInPass(int pass) { return pass == 0; }
    public float func_70053_R() { return 0.0F; }
    /**
     * Vanilla reads the light level at the entity's position, while this stub always gives 0.
     */
    public int func_70070_b(float partialTicks) { return 0; }
    /**
     * Vanilla compares the distance with the render distance, while this stub always answers true.
     */
    public boolean func_145770_h(double x, double y, double z) { return true; }

    public void func_70109_d(NBTTagCompound tag) {
        // Vanilla stores position, motion and rotation as the tag lists Pos, Motion and Rotation
        // and also saves Air, Invulnerable and PortalCooldown, while this stub writes separate
        // PosX, MotionX and Yaw-style keys, so tags from one do not load in the other.
        tag.func_74780_a("PosX", field_70165_t);
        tag.func_74780_a("PosY", field_70163_u);
        tag.func_74780_a("PosZ", field_70161_v);
        tag.func_74780_a("MotionX", field_70159_w);
        tag.func_74780_a("MotionY", field_70181_x);
        tag.func_74780_a("MotionZ", field_70179_y);
        tag.func_74776_a("Yaw", field_70177_z);
        tag.func_74776_a("Pitch", field_70125_A);
        tag.func_74776_a("FallDistance", field_70143_R);
        tag.func_74777_a("Fire", (short) fire);
        tag.func_74757_a("OnGround", field_70122_E);
        tag.func_74768_a("Dimension", field_71093_bK);
        tag.func_74772_a("UUIDMost", uniqueId.getMostSignificantBits());
        tag.func_74772_a("UUIDLeast", uniqueId.getLeastSignificantBits());
        if (customEntityData != null) tag.func_74782_a("ForgeData", customEntityData);
        for (Map.Entry<String, IExtendedEntityProperties> e : extendedProperties.entrySet()) e.getValue().saveNBTData(tag);
        func_70014_b(tag);
    }

    public void func_70020_e(NBTTagCompound tag) {
        field_70159_w = tag.func_74769_h("MotionX");
        field_70181_x = tag.func_74769_h("MotionY");
        field_70179_y = tag.func_74769_h("MotionZ");
        field_70143_R = tag.func_74760_g("FallDistance");
        fire = tag.func_74765_d("Fire");
        field_70122_E = tag.func_74767_n("OnGround");
        field_71093_bK = tag.func_74762_e("Dimension");
        if (tag.func_74764_b("UUIDMost")) uniqueId = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
        if (tag.func_74764_b("ForgeData")) customEntityData = tag.func_74775_l("ForgeData");
        field_70169_q = field_70142_S = tag.func_74769_h("PosX");
        field_70167_r = field_70137_T = tag.func_74769_h("PosY");
        field_70166_s = field_70136_U = tag.func_74769_h("PosZ");
        field_70126_B = field_70177_z = tag.func_74760_g("Yaw");
        field_70127_C = field_70125_A = tag.func_74760_g("Pitch");
        func_70107_b(field_70169_q, field_70167_r, field_70166_s);
        for (Map.Entry<String, IExtendedEntityProperties> e : extendedProperties.entrySet()) e.getValue().loadNBTData(tag);
        func_70037_a(tag);
    }


    /**
     * Forge gives a duplicate identifier a numeric suffix and returns the new name, while this
     * stub replaces the earlier properties under the same identifier.
     */
    public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties) {
        extendedProperties.put(identifier, properties);
        properties.init(this, field_70170_p);
        return identifier;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier) { return extendedProperties.get(identifier); }
}
