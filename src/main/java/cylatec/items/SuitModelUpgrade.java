/*
 * Swaps a full worn armor set for another set in one use. The constructor fixes, per instance, the
 * four old items, the four new items, the tooltip keys, the log entry, the icon and an optional
 * achievement. On use, all four armor slots must hold exactly the old items. If they do, each
 * piece is replaced by its new counterpart, which carries over the data read from the old piece
 * with func_77978_p. The log entry is then set in MC3DataPlayer, the achievement is granted when
 * present, and one item is consumed. Any mismatch leaves everything unchanged.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3DataPlayer;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SuitModelUpgrade extends Item
{
	public final Item oldBoots;
	public final Item oldLeggings;
	public final Item oldChestplate;
	public final Item oldHelmet;
	
	public final Item newBoots;
	public final Item newLeggings;
	public final Item newChestplate;
	public final Item newHelmet;
	
	/**
	 * Lang key for the second tooltip line, naming what the upgrade does.
	 */
	public final String upgrade;
	/**
	 * Key set to true in MC3DataPlayer after a successful swap.
	 */
	public final String log;
	
	/**
	 * Lang key shown under the "requires" heading in the tooltip.
	 */
	public final String requires;
	
	/**
	 * May be null, in which case the swap grants no achievement.
	 */
	public final Achievement ach;
	
	/**
	 * Texture name, registered with an "mc3:" prefix, so "x" becomes "mc3:x".
	 */
	public final String icon;
	
	public SuitModelUpgrade(Item oldBoots, Item oldLeggings, Item oldChestplate, Item oldHelmet, Item newBoots, Item newLeggings, Item newChestplate, Item newHelmet, String upgrade, String icon, String log, String requires, Achievement ach)
	{
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
		this.oldBoots = oldBoots;
		this.oldLeggings = oldLeggings;
		this.oldChestplate = oldChestplate;
		this.oldHelmet = oldHelmet;
		this.newBoots = newBoots;
		this.newLeggings = newLeggings;
		this.newChestplate = newChestplate;
		this.newHelmet = newHelmet;
		this.upgrade = upgrade;
		this.icon = icon;
		this.log = log;
		this.requires = requires;
		this.ach = ach;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("mc3:" + this.icon);
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// The null checks come first in the && chain, so the item comparisons never run on an
		// empty slot. A partial or mixed set fails the whole check.
		if(player.func_82169_q(0) != null && player.func_82169_q(1) != null && player.func_82169_q(2) != null && player.func_82169_q(3) != null && player.func_82169_q(0).func_77973_b() == this.oldBoots && player.func_82169_q(1).func_77973_b() == this.oldLeggings && player.func_82169_q(2).func_77973_b() == this.oldChestplate && player.func_82169_q(3).func_77973_b() == this.oldHelmet)
		{
			// equipment slots are offset by one from armor slots (slot 0 is the held item)
			ItemStack tmp = new ItemStack(this.newBoots);
			// Each new stack copies the old piece's data before that piece's equipment slot is
			// overwritten, so the read still sees the old item.
			tmp.func_77982_d(player.func_82169_q(0).func_77978_p());
			player.func_70062_b(1, tmp);
			tmp = new ItemStack(this.newLeggings);
			tmp.func_77982_d(player.func_82169_q(1).func_77978_p());
			player.func_70062_b(2, tmp);
			tmp = new ItemStack(this.newChestplate);
			tmp.func_77982_d(player.func_82169_q(2).func_77978_p());
			player.func_70062_b(3, tmp);
			tmp = new ItemStack(this.newHelmet);
			tmp.func_77982_d(player.func_82169_q(3).func_77978_p());
			player.func_70062_b(4, tmp);
			MC3DataPlayer.get(player).setEntry(this.log, true);
			if (this.ach != null) player.func_71064_a(this.ach, 1);
			--stack.field_77994_a;
		}
		return stack;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use", new Object[0]));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a(this.upgrade, new Object[0]));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires", new Object[0]));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a(this.requires, new Object[0]));
	}
}
