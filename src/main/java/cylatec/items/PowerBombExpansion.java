/*
 * Adds one power bomb of capacity to the first suitable beam in the player's inventory, on the
 * server only. A beam qualifies when it has the "powerbomb" upgrade and its maximum is under the
 * "maxpowerbombs" game rule, which defaults to 10 with a lower bound of 0. A matching beam has its
 * maximum and current power bombs changed by 1, the expansion is logged in MC3DataPlayer, and one
 * item is used. Otherwise the stack is returned untouched.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3DataPlayer;
import cylatec.api.item.IItemUpgradable;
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

public class PowerBombExpansion extends Item
{
	public PowerBombExpansion()
	{
		this.field_77777_bU = 64;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("mc3:powerbomb_expansion");
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if(!world.field_72995_K)
		{
			ItemStack beam = null;
			for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
			{
				ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
				// A beam at the cap, such as 10 of a default 10, fails the strict less-than and is
				// passed over, and the scan continues with the next slot.
				if(tmpstack != null && tmpstack.func_77973_b() instanceof Beam && ((IItemUpgradable) MC3Items.beam).hasUpgrade(tmpstack, "powerbomb") && Beam.getMaxPowerBombs(tmpstack) < GameRuleHelper.getGameruleIntBounded(world.func_82736_K(), "maxpowerbombs", 10, 0, Integer.MAX_VALUE))
				{
					beam = tmpstack;
					// stop at the first matching beam
					i = player.field_71071_by.func_70302_i_();
				}
			}
			if(beam != null)
			{
				Beam.changeMaxPowerBombs(beam, 1);
				Beam.changePowerBombs(beam, 1);
				MC3DataPlayer.get(player).setEntry("inventory.morphball.powerbombexpansion", true);
				// The stack shrinks only inside the server branch, so a client-side call never
				// consumes it.
				--stack.field_77994_a;
			}
		}
		return stack;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use", new Object[0]));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.expand.powerbombs", new Object[0]));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires", new Object[0]));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.power", new Object[0]));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.ball.powerbombs", new Object[0]));
	}
	
}
