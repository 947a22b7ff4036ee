// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public abstract class EntityLivingBase extends Entity {
    private BaseAttributeMap attributeMap;
    private final Map<Integer, PotionEffect> activePotions = new HashMap<Integer, PotionEffect>();
    private float health;
    private EntityLivingBase revengeTarget;
    public float field_70701_bs, field_70702_br, field_70721_aZ, field_70735_aL, field_70739_aP, field_70758_at, field_70759_as;
    public float field_110153_bc;
    public boolean field_70703_bu, field_70729_aU;
    public int field_70708_bq, field_70718_bc, field_70737_aN, field_70738_aO, field_70725_aQ, field_70771_an = 20;
    public EntityPlayer field_70717_bb;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
        field_70156_m = true;
    }

    @Override
    protected void func_70088_a() {}

    protected void func_110147_ax() {
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    public BaseAttributeMap func_110140_aT() {
        if (attributeMap == null) attributeMap = new BaseAttributeMap();
        return attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return func_110140_aT().func_111151_a(attribute); }

    public float func_110143_aJ() { return health; }
    public void func_70606_j(float value) { health = Math.max(0.0F, Math.min(value, func_110138_aP())); }
    public final float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

    public void func_70691_i(float amount) {
        if (func_110143_aJ() > 0.0F) func_70606_j(func_110143_aJ() + amount);
    }

    public abstract ItemStack func_71124_b(int slot);
    public abstract void func_70062_b(int slot, ItemStack stack);
    public abstract ItemStack func_70694_bm();

    public int func_70658_aO() {
        int armor = 0;
        for (int i = 1; i <= 4; i++) {
            ItemStack s = func_71124_b(i);
            if (s != null && s.func_77973_b() instanceof ItemArmor) armor += ((ItemArmor) s.func_77973_b()).field_77879_b;
        }
        return armor;
    }

    protected float func_70655_b(DamageSource source, float amount) {
        if (!source.func_76363_c()) amount = amount * (25 - func_70658_aO()) / 25.0F;
        return amount;
    }

    /**
     * Vanilla then lowers the damage further by armour enchantments such as protection, while this
     * stub stops after resistance.
     */
    protected float func_70672_c(DamageSource source, float amount) {
        PotionEffect resistance = activePotions.get(Potion.field_76429_m.field_76415_H);
        if (resistance != null && !source.func_151517_h()) amount = amount * (20 - (resistance.func_76458_c() + 1) * 5) / 20.0F;
        return Math.max(amount, 0.0F);
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (ForgeHooks.onLivingAttack(this, source, amount)) return false;
        if (func_85032_ar() || field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) return false;
        if (source.func_76347_k() && func_70644_a(Potion.field_76426_n)) return false;
        field_70708_bq = 0;
        field_70721_aZ = 1.5F;
        if (field_70172_ad > field_70771_an / 2.0F) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc);
            field_110153_bc = amount;
        } else {
            field_110153_bc = amount;
            field_70735_aL = func_110143_aJ();
            field_70172_ad = field_70771_an;
            func_70665_d(source, amount);
            field_70737_aN = field_70738_aO = 10;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) func_70604_c((EntityLivingBase) attacker);
        if (attacker instanceof EntityPlayer) {
            field_70718_bc = 100;
            field_70717_bb = (EntityPlayer) attacker;
        }
        // Vanilla also applies knockback from the attacker and plays the hurt sound on a hit that
        // is not fatal, while this stub does neither.
        func_70018_K();
        if (func_110143_aJ() <= 0.0F) {
            String sound = func_70673_aS();
            if (sound != null) func_85030_a(sound, func_70599_aP(), func_70647_i());
            func_70645_a(source);
        }
        return true;
    }

    protected void func_70665_d(DamageSource source, float amount) {
        if (!func_85032_ar()) damageEntity_CB(source, amount);
    }

    /** Armour and resistance lower the damage, then health drops by the rest. */
    protected boolean damageEntity_CB(DamageSource source, float damage) {
        // Vanilla's damage step also posts a LivingHurtEvent and takes damage from absorption
        // before health, while this stub skips both.
        damage = func_70672_c(source, func_70655_b(source, damage));
        if (damage <= 0.0F) return false;
        this.func_70606_j(this.func_110143_aJ() - damage);
        return true;
    }

    public void func_70645_a(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        field_70729_aU = true;
        if (field_70170_p.field_72995_K) return;
        captureDrops = true;
        capturedDrops.clear();
        // Looting is always 0 here, and vanilla's equipment and rare drops are not made.
        func_70628_a(field_70718_bc > 0, 0);
        captureDrops = false;
        ArrayList<EntityItem> drops = new ArrayList<EntityItem>(capturedDrops);
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, field_70718_bc > 0, 0)))
            for (EntityItem item : drops) field_70170_p.func_72838_d(item);
    }

    protected void func_70628_a(boolean recentlyHit, int looting) {}

    /** Below the world: 4 void damage a tick. */
    protected void func_70076_C() { func_70097_a(DamageSource.field_76380_i, 4.0F); }

    /** Undead mobs answer true. */
    public boolean func_70662_br() { return false; }

    public void func_70604_c(EntityLivingBase target) { revengeTarget = target; }
    public EntityLivingBase func_70643_av() { return revengeTarget; }

    protected String func_70673_aS() { return null; }
    protected float func_70599_aP() { return 1.0F; }
    protected float func_70647_i() { return 1.0F + (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F; }

    public java.util.Random func_70681_au() { return field_70146_Z; }
    public boolean func_70608_bn() { return false; }
    public boolean func_70648_aU() { return false; }
    protected boolean func_70650_aV() { return false; }
    public boolean func_70067_L() { return !field_70128_L; }
    public float func_70079_am() { return field_70759_as; }
    public void func_71001_a(Entity item, int count) {}

    public boolean func_70644_a(Potion potion) { return activePotions.containsKey(potion.field_76415_H); }
    public PotionEffect func_70660_b(Potion potion) { return activePotions.get(potion.field_76415_H); }
    public void func_70690_d(PotionEffect effect) { activePotions.put(effect.func_76456_a(), effect); }
    public void func_82170_o(int id) { activePotions.remove(id); }

    /** Sampled line of sight: no non-air block between the two eye points. */
    public boolean func_70685_l(Entity other) {
        double x = field_70165_t, y = field_70163_u + func_70047_e(), z = field_70161_v;
        double dx = other.field_70165_t - x, dy = other.field_70163_u + other.func_70047_e() - y, dz = other.field_70161_v - z;
        // Vanilla ray-traces the segment between the eyes, while this stub samples about four
        // points per block, so a block clipped only between two samples is missed.
        int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0D);
        for (int i = 1; i < steps; i++) {
            double f = (double) i / steps;
            if (!field_70170_p.func_147437_c(MathHelper.func_76128_c(x + dx * f), MathHelper.func_76128_c(y + dy * f), MathHelper.func_76128_c(z + dz * f))) return false;
        }
        return true;
    }

    protected void func_70069_a(float distance) {
        LivingFallEvent event = new LivingFallEvent(this, distance);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        super.func_70069_a(event.distance);
        PotionEffect jump = func_70660_b(Potion.field_76430_j);
        int damage = MathHelper.func_76123_f(event.distance - 3.0F - (jump == null ? 0 : jump.func_76458_c() + 1));
        if (damage > 0) func_70097_a(DamageSource.field_76379_h, damage);
    }

    protected void func_70664_aZ() {
        field_70181_x = 0.42D;
        PotionEffect jump = func_70660_b(Potion.field_76430_j);
        if (jump != null) field_70181_x += (jump.func_76458_c() + 1) * 0.1F;
        field_70133_I = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        if (field_70737_aN > 0) field_70737_aN--;
        if (field_70172_ad > 0) field_70172_ad--;
        if (field_70718_bc > 0) field_70718_bc--;
        else field_70717_bb = null;
        Iterator<PotionEffect> it = activePotions.values().iterator();
        while (it.hasNext()) if (!it.next().func_76455_a(this)) it.remove();
        if (func_110143_aJ() <= 0.0F) {
            // Vanilla drops experience orbs and spawns death particles when the count reaches 20,
            // while this stub only removes the entity.
            if (++field_70725_aQ >= 20) func_70106_y();
            return;
        }
        field_70758_at = field_70759_as;
        func_70636_d();
        field_70708_bq++;
    }

    public void func_70636_d() {
        if (Math.abs(field_70159_w) < 0.005D) field_70159_w = 0.0D;
        if (Math.abs(field_70181_x) < 0.005D) field_70181_x = 0.0D;
        if (Math.abs(field_70179_y) < 0.005D) field_70179_y = 0.0D;
        if (func_70650_aV()) func_70619_bc();
        if (field_70703_bu) {
            if (this.func_70090_H() || this.func_70058_J()) field_70181_x += 0.04D;
            else if (field_70122_E) func_70664_aZ();
        }
        func_70612_e(field_70702_br * 0.98F, field_70701_bs * 0.98F);
    }

    protected void func_70619_bc() {}

    public void func_70637_d(boolean jumping) { field_70703_bu = jumping; }

    public boolean func_70652_k(Entity target) { return false; }

    public void func_70612_e(float strafe, float forward) {
        if (this.func_70090_H() || this.func_70058_J()) {
            boolean lava = !func_70090_H();
            accelerate(strafe, forward, 0.02F);
            func_70091_d(field_70159_w, field_70181_x, field_70179_y);
            double drag = lava ? 0.5D : 0.8D;
            field_70159_w *= drag;
            field_70181_x = field_70181_x * drag - 0.02D;
            field_70179_y *= drag;
        } else {
            float speed = field_70122_E ? (float) func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() : 0.02F;
            accelerate(strafe, forward, speed);
            func_70091_d(field_70159_w, field_70181_x, field_70179_y);
            // Vanilla takes ground friction from the slipperiness of the block below (0.6 × 0.91 =
            // 0.546 for an ordinary block), so ice is slipperier, while this stub uses 0.546 on
            // every surface and has no ladder climbing.
            float friction = field_70122_E ? 0.546F : 0.91F;
            field_70181_x = (field_70181_x - 0.08D) * 0.98D;
            field_70159_w *= friction;
            field_70179_y *= friction;
        }
    }

    private void accelerate(float strafe, float forward, float speed) {
        float len = strafe * strafe + forward * forward;
        if (len < 1.0E-4F) return;
        len = speed / Math.max(1.0F, (float) Math.sqrt(len));
        strafe *= len;
        forward *= len;
        float s = MathHelper.func_76126_a(field_70177_z * (float) Math.PI / 180.0F), c = MathHelper.func_76134_b(field_70177_z * (float) Math.PI / 180.0F);
        field_70159_w += strafe * c - forward * s;
        field_70179_y += forward * c + strafe * s;
    }

    /**
     * Vanilla also saves active potion effects and absorption, while this stub does not, so
     * effects are lost across a save and load.
     */
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74776_a("HealF", func_110143_aJ());
        tag.func_74777_a("Health", (short) Math.ceil(func_110143_aJ()));
        tag.func_74777_a("HurtTime", (short) field_70737_aN);
        tag.func_74777_a("DeathTime", (short) field_70725_aQ);
        tag.func_74782_a("Attributes", SharedMonsterAttributes.func_111257_a(func_110140_aT()));
    }

    protected void func_70037_a(NBTTagCompound tag) {
        if (tag.func_74764_b("Attributes")) SharedMonsterAttributes.func_151475_a(func_110140_aT(), tag.func_150295_c("Attributes", 10));
        func_70606_j(tag.func_74764_b("HealF") ? tag.func_74760_g("HealF") : tag.func_74765_d("Health"));
        field_70737_aN = tag.func_74765_d("HurtTime");
        field_70725_aQ = tag.func_74765_d("DeathTime");
    }
}
