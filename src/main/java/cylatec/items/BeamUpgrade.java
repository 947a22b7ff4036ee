/*
 * Defines a consumable item that installs one named upgrade onto a Beam stack in the player's
 * inventory. When func_77659_a is called, it picks the first Beam stack that lacks the upgrade but
 * already has every key in requires. It then applies the upgrade, records the log entry in
 * MC3DataPlayer, grants the optional achievement and decrements the upgrade stack. Its tooltip
 * shows lang keys for the upgrade and each requirement.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3DataPlayer;
import cylatec.init.MC3CreativeTabs;
import cylatec.init.MC3Items;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class BeamUpgrade extends Item
{
	/**
	 * name is the upgrade key written to the beam; upgrade is the lang key for the tooltip line;
	 * icon is the texture name under "mc3:"; log is the MC3DataPlayer entry set on success.
	 */
	public final String	name, upgrade, icon, log;
	public final String[] requires;
	/**
	 * Lang keys listed under "lore.mc3.requires" in the tooltip; they are only displayed and do
	 * not decide eligibility, which comes from requires.
	 */
	public final String[] reqiureKeys;
	/**
	 * May be null, in which case no achievement is granted.
	 */
	public final Achievement ach;

	public BeamUpgrade(String name, String upgrade, String icon, String log, String[] requires, String[] reqiureKeys, Achievement ach)
	{
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
		this.name = name;
		this.upgrade = upgrade;
		this.icon = icon;
		this.log = log;
		this.requires = requires;
		this.reqiureKeys = reqiureKeys;
		this.ach = ach;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("mc3:" + icon);
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		ItemStack beam = null;
		// Scans slots in index order, so the lowest-numbered eligible Beam is chosen. For example,
		// with requires {"chargebeam"}, a beam in slot 0 without charge is skipped and a charged
		// one in slot 3 is picked.
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
		{
			ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
			// hasUpgrade only reads the stack's tag, so the shared MC3Items.beam instance can
			// check any Beam stack.
			if (tmpstack != null && tmpstack.func_77973_b() instanceof Beam && !MC3Items.beam.hasUpgrade(tmpstack, name))
			{
				boolean allowed = true;
				// With an empty requires array the loop never runs, and any Beam lacking the
				// upgrade qualifies.
				for (String require : requires)
				{
					if (!MC3Items.beam.hasUpgrade(tmpstack, require))
					{
						allowed = false;
						break;
					}
				}
				if (allowed)
				{
					beam = tmpstack;
					// Setting i to the inventory size ends the outer loop once a match is found.
					i = player.field_71071_by.func_70302_i_();
				}
			}
		}
		if (beam != null)
		{
			// If no Beam qualifies, nothing changes and the same stack is returned.
			upgrade(stack, beam, player);
		}
		return stack;
	}

	/**
	 * Decrements field_77994_a of the upgrade stack even if applyUpgrade returns false, because
	 * its result is not checked.
	 */
	public void upgrade(ItemStack stack, ItemStack beam, EntityPlayer player)
	{
		MC3Items.beam.applyUpgrade(beam, name);
		MC3DataPlayer.get(player).setEntry(log, true);
		if(ach != null)
		{
			player.func_71064_a(ach, 1);
		}
		stack.field_77994_a--;
	}

	/** allows items to add custom lines of information to the mouseover description */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4)
	{
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a(this.upgrade));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires"));
		for(String key : this.reqiureKeys)
		{
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a(key));
		}
	}
}
