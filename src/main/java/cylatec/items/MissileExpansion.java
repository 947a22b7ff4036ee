/*
 * Raises missile capacity on the first suitable beam in the player's inventory when used. A beam
 * qualifies only if it already has the "missile" upgrade and its current maximum is below the
 * "maxmissiles" game rule, which defaults to 250 with a lower bound of 0. On success the beam's
 * maximum and current missiles are both changed by 5, the expansion is recorded in MC3DataPlayer,
 * and one item is consumed. If no beam qualifies, nothing changes and the stack is returned as is.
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

public class MissileExpansion extends Item
{
	public MissileExpansion()
	{
		this.field_77777_bU = 64;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("mc3:missile_expansion");
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		ItemStack beam = null;
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
		{
			ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
			// All four conditions must hold. A beam without the missile upgrade is skipped even if
			// it is under the cap, and a beam already at the cap (for example 250 of a default
			// 250) fails the strict less-than, so the scan moves on to a later slot.
			if(tmpstack != null && tmpstack.func_77973_b() instanceof Beam && ((IItemUpgradable) MC3Items.beam).hasUpgrade(tmpstack, "missile") && Beam.getMaxMissiles(tmpstack) < GameRuleHelper.getGameruleIntBounded(world.func_82736_K(), "maxmissiles", 250, 0, Integer.MAX_VALUE))
			{
				beam = tmpstack;
				// stop at the first matching beam
				i = player.field_71071_by.func_70302_i_();
			}
		}
		if(beam != null)
		{
			// The maximum and the current count are changed by the same amount, 5, so the refill
			// matches the added capacity.
			Beam.changeMaxMissiles(beam, 5);
			Beam.changeMissiles(beam, 5);
			MC3DataPlayer.get(player).setEntry("inventory.upgrades.missileexpansion", true);
			--stack.field_77994_a;
		}
		return stack;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use", new Object[0]));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.expand.missiles", new Object[0]));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires", new Object[0]));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.power", new Object[0]));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.missiles", new Object[0]));
	}
	
}
