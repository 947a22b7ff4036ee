/*
 * Grants everything at once when used on the server. It calls addShip on the player's
 * MC3DataPlayer, then applies every beam upgrade to each Beam in the inventory and fills its
 * missiles and power bombs to the game-rule caps. Each worn piece of metroid armor then gets its
 * matching upgrade list, and the chestplate also has its energy tanks and energy filled. One item
 * is consumed on both client and server, even when no beam or armor was found.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3DataPlayer;
import cylatec.api.data.Upgrades;
import cylatec.api.item.IItemUpgradable;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.init.MC3CreativeTabs;
import cylatec.init.MC3Items;
import cylatec.utils.GameRuleHelper;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class OmniUpgrade extends Item
{
	public OmniUpgrade()
	{
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("mc3:omni_upgrade");
	}
	
	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player)
	{
		if(!world.field_72995_K)
		{
			MC3DataPlayer.get(player).addShip();
			// The caps come from the "maxmissiles" and "maxpowerbombs" game rules, with defaults
			// of 250 and 10 and a lower bound of 0. They are read once before the loop, so every
			// beam gets the same values.
			int maxmissiles = GameRuleHelper.getGameruleIntBounded(world.func_82736_K(), "maxmissiles", 250, 0, Integer.MAX_VALUE);
			int maxpowerbombs = GameRuleHelper.getGameruleIntBounded(world.func_82736_K(), "maxpowerbombs", 10, 0, Integer.MAX_VALUE);
			for(int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
			{
				ItemStack stack = player.field_71071_by.func_70301_a(i);
				if(stack != null && stack.func_77973_b() instanceof Beam)
				{
					for(String s : Upgrades.getBeamUpgrades())
					{
						((IItemUpgradable) MC3Items.beam).applyUpgrade(stack, s);
					}
					Beam.setMaxMissiles(stack, maxmissiles);
					Beam.setMissiles(stack, maxmissiles);
					Beam.setMaxPowerBombs(stack, maxpowerbombs);
					Beam.setPowerBombs(stack, maxpowerbombs);
				}
			}
			// Slots 0 to 3 are paired in that order with the boots, leggings, chestplate and
			// helmet upgrade lists. An empty or non-metroid slot is skipped.
			ItemStack stack = player.func_82169_q(0);
			if(MetroidArmorHelper.isMetroidArmor(stack))
			{
				IMetroidArmor armor = (IMetroidArmor) stack.func_77973_b();
				for(String s : Upgrades.getBootsUpgrades())
				{
					armor.applyUpgrade(stack, s);
				}
			}
			stack = player.func_82169_q(1);
			if(MetroidArmorHelper.isMetroidArmor(stack))
			{
				IMetroidArmor armor = (IMetroidArmor) stack.func_77973_b();
				for(String s : Upgrades.getLeggingsUpgrades())
				{
					armor.applyUpgrade(stack, s);
				}
			}
			stack = player.func_82169_q(2);
			if(MetroidArmorHelper.isMetroidArmor(stack))
			{
				IMetroidArmor armor = (IMetroidArmor) stack.func_77973_b();
				for(String s : Upgrades.getChestplateUpgrades())
				{
					armor.applyUpgrade(stack, s);
				}
				// maxEnergyTanks is read after this piece's upgrades are applied. Energy is then
				// filled at 100 per tank, so 14 tanks give 1400.
				int maxenergy = armor.maxEnergyTanks(stack, world);
				MetroidArmorHelper.setEnergyTanks(stack, maxenergy);
				MetroidArmorHelper.setEnergy(stack, maxenergy * 100);
			}
			stack = player.func_82169_q(3);
			if(MetroidArmorHelper.isMetroidArmor(stack))
			{
				IMetroidArmor armor = (IMetroidArmor) stack.func_77973_b();
				for(String s : Upgrades.getHelmetUpgrades())
				{
					armor.applyUpgrade(stack, s);
				}
			}
		}
		// This runs outside the server check, so the item is used up on whichever side calls it.
		--item.field_77994_a;
		return item;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use", new Object[0]));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.upgrade.omni", new Object[0]));
	}
	
}
