/*
 * Defines a single-use item that installs a named upgrade into the Metroid armour worn in armour
 * slot 0. Using it passes three gates in order: the worn piece must be Metroid armour, it must not
 * already have this upgrade, and it must already carry every upgrade in requires. Only when
 * applyUpgrade then succeeds is the player's log entry set, the optional achievement granted and
 * one item consumed. The tooltip lists the upgrade and its prerequisites by translation key.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3DataPlayer;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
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

public class BootsUpgrade extends Item
{
    /**
     * Upgrade id that is checked and applied on the armour stack; it is never shown to the player.
     */
    public final String name;
    public final String upgrade;
    public final String icon;
    public final String log;
    public final String[] requires;
    /**
     * Translation keys printed under the requirements header. The code never relates them to
     * requires, so the tooltip shows whatever keys were passed in.
     */
    public final String[] reqiureKeys;
    /**
     * May be null, in which case no achievement is awarded.
     */
    public final Achievement ach;

    public BootsUpgrade(String name, String upgrade, String icon, String log, String[] requires, String[] reqiureKeys, Achievement ach)
    {
        // Limits stacks of this item to one.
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
    public void func_94581_a(IIconRegister iconRegister)
    {
        this.field_77791_bV = iconRegister.func_94245_a("mc3:" + icon);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Reads armour slot 0, the boots.
        ItemStack boots = player.func_82169_q(0);

        if(MetroidArmorHelper.isMetroidArmor(boots))
        {
            IMetroidArmor armor = (IMetroidArmor) boots.func_77973_b();

            if(armor.hasUpgrade(boots, name))
            {
                return stack;
            }
            else
            {
                boolean allowed = true;

                // All-or-nothing check: the first missing prerequisite returns the stack
                // unchanged. An empty requires array lets any armour through.
                for(String require : requires)
                {
                    if(!armor.hasUpgrade(boots, require))
                    {
                        allowed = false;
                        break;
                    }
                }

                if(!allowed)
                {
                    return stack;
                }

                // Rewards happen only when applyUpgrade reports success, so a refused upgrade
                // leaves the item in hand and sets no log entry.
                if(armor.applyUpgrade(boots, name))
                {
                    MC3DataPlayer.get(player).setEntry(log, true);
                    if(ach != null)
                    {
                        player.func_71064_a(ach, 1);
                    }
                    // Consumes the item; a stack of one drops to size 0.
                    --stack.field_77994_a;
                }

                return stack;
            }
        }
        else
        {
            return stack;
        }
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4)
    {
        list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.use"));
        list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a(upgrade));
        list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.requires"));
        // An empty reqiureKeys array leaves the requirements header with nothing under it.
        for(String str : reqiureKeys)
        {
            list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a(str));
        }
    }
}
