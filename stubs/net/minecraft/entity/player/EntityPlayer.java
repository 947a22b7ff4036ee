// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.inventory.Container;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.stats.StatBase;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** The container the player has open (none until a GUI opens one). */
    public Container field_71070_bA;
    public float eyeHeight;
    private final GameProfile gameProfile;
    private final Map<StatBase, Integer> stats = new HashMap<StatBase, Integer>();
    private boolean sleeping;

    public EntityPlayer(World world, String name) {
        super(world);
        gameProfile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
        uniqueId = gameProfile.getId();
        field_70129_M = 1.62F;
        eyeHeight = getDefaultEyeHeight();
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
    }

    public float getDefaultEyeHeight() { return 0.12F; }
    public float func_70047_e() { return func_70093_af() ? eyeHeight - 0.08F : eyeHeight; }
    public double func_70033_W() { return field_70129_M - 0.5F; }

    public GameProfile func_146103_bH() { return gameProfile; }
    public String func_70005_c_() { return gameProfile.getName(); }
    public World func_130014_f_() { return field_70170_p; }

    public ChunkCoordinates func_82114_b() {
        return new ChunkCoordinates(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u + 0.5D), MathHelper.func_76128_c(field_70161_v));
    }

    public void func_146105_b(IChatComponent message) { func_145747_a(message); }

    public ItemStack func_71045_bC() { return field_71071_by.func_70448_g(); }
    public ItemStack func_82169_q(int slot) { return field_71071_by.field_70460_b[slot]; }
    public ItemStack func_70694_bm() { return func_71045_bC(); }
    public ItemStack func_71124_b(int slot) { return slot == 0 ? func_71045_bC() : field_71071_by.field_70460_b[slot - 1]; }

    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        else field_71071_by.field_70460_b[slot - 1] = stack;
    }

    public void func_71064_a(StatBase stat, int amount) {
        Integer old = stats.get(stat);
        stats.put(stat, (old == null ? 0 : old) + amount);
    }

    public boolean func_70608_bn() { return sleeping; }
    public void func_70999_a(boolean immediately, boolean updateWorld, boolean setSpawn) { sleeping = false; }

    /** Client: shows the handler's screen. Server: opens the handler's container, then tells the client (in-process) to show its screen. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        if (world.field_72995_K) {
            FMLCommonHandler.instance().showGuiScreen(NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, id, this, world, x, y, z));
            return;
        }
        Object container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, id, this, world, x, y, z);
        if (!(container instanceof Container)) return;
        field_71070_bA = (Container) container;
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT) return;
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
        try {
            FMLCommonHandler.instance().showGuiScreen(NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, id, mc.field_71439_g, mc.field_71441_e, x, y, z));
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(old);
        }
    }

    /** After moving, a living player touches the entities close around it (items, orbs and refills get picked up). */
    public void func_70636_d() {
        // Each main inventory slot's item gets its tick (selected: the held slot).
        for (int i = 0; i < field_71071_by.field_70462_a.length; i++) {
            ItemStack stack = field_71071_by.field_70462_a[i];
            if (stack != null) stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, i == field_71071_by.field_70461_c);
        }
        super.func_70636_d();
        if (func_110143_aJ() <= 0.0F || field_70128_L || field_70121_D == null) return;
        List near = field_70170_p.func_72839_b(this, field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D));
        for (int i = 0; i < near.size(); i++) {
            Entity e = (Entity) near.get(i);
            if (!e.field_70128_L) e.func_70100_b_(this);
        }
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_71075_bZ.field_75102_a && !source.func_76357_e()) return false;
        return super.func_70097_a(source, amount);
    }

    /** Armour and resistance lower the damage, then health drops by the rest. */
    protected void func_70665_d(DamageSource source, float damage) {
        if (func_85032_ar()) return;
        damage = func_70655_b(source, damage);
        damage = func_70672_c(source, damage);
        if (damage != 0.0F) {
            this.func_70606_j(this.func_110143_aJ() - damage);
        }
    }

    protected void func_70069_a(float distance) {
        if (!field_71075_bZ.field_75101_c) super.func_70069_a(distance);
    }

    protected boolean func_70041_e_() { return !field_71075_bZ.field_75100_b; }

    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74782_a("Inventory", field_71071_by.func_70442_a(new NBTTagList()));
        tag.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
    }

    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        field_71071_by.func_70443_b(tag.func_150295_c("Inventory", 10));
        field_71071_by.field_70461_c = tag.func_74762_e("SelectedItemSlot");
    }
}
