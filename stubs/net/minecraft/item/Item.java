// Stand-in for Minecraft 1.7.10 (with Forge's Item hooks): only what this mod calls.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    protected int field_77777_bU = 64;
    protected boolean field_77787_bX;
    protected IIcon field_77791_bV;
    protected String field_111218_cA;
    private int maxDamage;
    private Item containerItem;
    private String unlocalizedName = "";
    private CreativeTabs tab;

    // A plain class rather than an enum, so that Forge's EnumHelper can make new materials.
    public static class ToolMaterial {
        private final String name;
        private final int harvestLevel, maxUses, enchantability;
        private final float efficiency, damage;

        public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
            this.name = name; this.harvestLevel = harvestLevel; this.maxUses = maxUses;
            this.efficiency = efficiency; this.damage = damage; this.enchantability = enchantability;
        }

        public int func_77997_a() { return maxUses; }
        @Override
        public String toString() { return name; }
    }

    // Registry: ids and names are kept in field_150901_e.
    public static int register(String name, Item item) {
        vanilla();
        int id = 256;
        while (field_150901_e.func_148754_a(id) != null) id++;
        register(id, name, item);
        return id;
    }

    public static void register(int id, String name, Item item) { field_150901_e.func_148756_a(id, name, item); }
    public static int func_150891_b(Item item) { vanilla(); return item == null ? 0 : field_150901_e.func_148757_b(item); }
    public static Item func_150899_d(int id) { vanilla(); return (Item) field_150901_e.func_148754_a(id); }

    // Makes sure the vanilla items are registered before ids are handed out or looked up.
    private static void vanilla() {
        if (net.minecraft.init.Blocks.field_150350_a == null || net.minecraft.init.Items.field_151031_f == null) return;
    }

    public static Item func_150898_a(Block block) {
        Object item = field_150901_e.func_148754_a(Block.func_149682_b(block));
        // Null unless the item at the block's id is that block's own ItemBlock; Minecraft returns
        // whatever item sits at that id.
        return item instanceof ItemBlock && ((ItemBlock) item).field_150939_a == block ? (Item) item : null;
    }

    // Properties
    public Item func_77625_d(int size) { field_77777_bU = size; return this; }
    public int func_77639_j() { return field_77777_bU; }
    public Item func_77627_a(boolean subtypes) { field_77787_bX = subtypes; return this; }
    public boolean func_77614_k() { return field_77787_bX; }
    public Item func_77656_e(int damage) { maxDamage = damage; return this; }
    public int func_77612_l() { return maxDamage; }
    public boolean func_77645_m() { return maxDamage > 0 && !field_77787_bX; }
    public int func_77647_b(int damage) { return 0; }
    public Item func_77642_a(Item item) { containerItem = item; return this; }
    public ItemStack getContainerItem(ItemStack stack) { return containerItem == null ? null : new ItemStack(containerItem); }
    public Item func_77655_b(String name) { unlocalizedName = name; return this; }
    public String func_77658_a() { return "item." + unlocalizedName; }
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }
    public Item func_111206_d(String name) { field_111218_cA = name; return this; }
    public Item func_77637_a(CreativeTabs tab) { this.tab = tab; return this; }
    /**
     * Always common here; Minecraft rates enchanted stacks rare.
     */
    public EnumRarity func_77613_e(ItemStack stack) { return EnumRarity.common; }
    public int func_77626_a(ItemStack stack) { return 0; }

    @SuppressWarnings("unchecked")
    public void func_150895_a(Item item, CreativeTabs tab, List list) { list.add(new ItemStack(item, 1, 0)); }

    // Use
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {}
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {}
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {}

    /**
     * False for every item here; Forge's default accepts emerald, diamond, gold ingot and iron
     * ingot.
     */
    public boolean isBeaconPayment(ItemStack stack) { return false; }
    /**
     * Any stack with damage above zero shows a bar here, subtypes included; Forge also requires
     * the item to be damageable.
     */
    public boolean showDurabilityBar(ItemStack stack) { return stack.func_77960_j() > 0; }
    public double getDurabilityForDisplay(ItemStack stack) { return (double) stack.func_77960_j() / stack.func_77973_b().func_77612_l(); }

    // Icons and models: nothing is drawn here.
    public void func_94581_a(IIconRegister register) {}
    public IIcon func_77617_a(int damage) { return field_77791_bV; }
    public IIcon func_77650_f(ItemStack stack) { return func_77617_a(stack.func_77960_j()); }
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) { return null; }
    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int slot) { return null; }
}
