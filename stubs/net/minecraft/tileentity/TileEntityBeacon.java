// Stand-in for Minecraft 1.7.10 (with Forge's beacon hooks): only what this mod calls.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;

/**
 * The beacon: every 80 ticks it counts the complete pyramid levels of beacon bases below it (up to 4) and gives the
 * players in range its primary effect, and at level 4 its secondary one. The player chooses them in its screen and
 * pays with one beacon payment item in its one slot. (The stand-in's worlds have no sky to block its beam.)
 */
public class TileEntityBeacon extends TileEntity implements IInventory {
    /** The effects each level makes available: speed, haste; resistance, jump boost; strength; regeneration. */
    public static final Potion[][] field_146009_a = {{Potion.field_76424_c, Potion.field_76422_e}, {Potion.field_76429_m, Potion.field_76430_j},
            {Potion.field_76420_g}, {Potion.field_76428_l}};
    private int field_146012_l, field_146013_m, field_146010_n;
    private ItemStack field_146011_o;

    /**
     * The base null update packet is kept, while Minecraft's beacon sends its levels and effects
     * to clients.
     */
    public void func_145845_h() {
        if (field_145850_b.func_82737_E() % 80L != 0L) return;
        func_146003_y();
        func_146000_x();
    }

    /** Gives the chosen effects, for 9 seconds, to the players within levels * 10 + 10 blocks (up to the sky). */
    private void func_146000_x() {
        if (field_145850_b.field_72995_K || field_146012_l <= 0 || field_146013_m <= 0) return;
        double range = field_146012_l * 10 + 10;
        int amplifier = field_146012_l >= 4 && field_146013_m == field_146010_n ? 1 : 0;
        AxisAlignedBB box = AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1)
                .func_72314_b(range, range, range);
        box.field_72337_e = field_145850_b.func_72800_K();
        for (Object o : field_145850_b.func_72872_a(EntityPlayer.class, box)) {
            EntityPlayer player = (EntityPlayer) o;
            player.func_70690_d(new PotionEffect(field_146013_m, 180, amplifier, true));
            if (field_146012_l >= 4 && field_146010_n > 0 && field_146010_n != field_146013_m) player.func_70690_d(new PotionEffect(field_146010_n, 180, 0, true));
        }
    }

    /** Level i is complete when the (2i + 1) x (2i + 1) layer i blocks below is all beacon bases. */
    private void func_146003_y() {
        field_146012_l = 0;
        for (int i = 1; i <= 4; i++) {
            int y = field_145848_d - i;
            if (y < 0) return;
            for (int x = field_145851_c - i; x <= field_145851_c + i; x++)
                for (int z = field_145849_e - i; z <= field_145849_e + i; z++) {
                    Block block = field_145850_b.func_147439_a(x, y, z);
                    if (!block.isBeaconBase(field_145850_b, x, y, z, field_145851_c, field_145848_d, field_145849_e)) return;
                }
            // Minecraft also gives nearby players the full-beacon achievement at level 4, but this
            // stub does not.
            field_146012_l = i;
        }
    }

    public int func_146007_j() { return field_146013_m; }
    public int func_146006_k() { return field_146010_n; }
    public int func_145998_l() { return field_146012_l; }

    /** The primary effect can only be one of the first three levels' that the pyramid reaches; anything else clears it. */
    public void func_146001_d(int id) {
        field_146013_m = 0;
        for (int i = 0; i < field_146012_l && i < 3; i++)
            for (Potion p : field_146009_a[i])
                if (p.field_76415_H == id) field_146013_m = id;
    }

    /** The secondary effect needs level 4; it can be any level's effect. */
    public void func_146004_e(int id) {
        field_146010_n = 0;
        if (field_146012_l < 4) return;
        for (Potion[] level : field_146009_a)
            for (Potion p : level)
                if (p.field_76415_H == id) field_146010_n = id;
    }

    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        field_146013_m = tag.func_74762_e("Primary");
        field_146010_n = tag.func_74762_e("Secondary");
        field_146012_l = tag.func_74762_e("Levels");
    }

    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74768_a("Primary", field_146013_m);
        tag.func_74768_a("Secondary", field_146010_n);
        tag.func_74768_a("Levels", field_146012_l);
    }

    // The payment slot

    public int func_70302_i_() { return 1; }
    public ItemStack func_70301_a(int slot) { return slot == 0 ? field_146011_o : null; }

    public ItemStack func_70298_a(int slot, int amount) {
        if (slot != 0 || field_146011_o == null) return null;
        if (amount >= field_146011_o.field_77994_a) return func_70304_b(slot);
        return field_146011_o.func_77979_a(amount);
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack stack = func_70301_a(slot);
        if (slot == 0) field_146011_o = null;
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot == 0) field_146011_o = stack;
    }

    public String func_145825_b() { return "container.beacon"; }
    public boolean func_145818_k_() { return false; }
    public int func_70297_j_() { return 1; }

    public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this
                && player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
    }

    public void func_70295_k_() {}
    public void func_70305_f() {}

    public boolean func_94041_b(int slot, ItemStack stack) {
        return stack.func_77973_b() != null && stack.func_77973_b().isBeaconPayment(stack);
    }
}
