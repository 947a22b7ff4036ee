/*
 * Provides one item with fourteen metadata variants, each a door shield type, that changes a
 * door's mode when used on it. The names array supplies, by metadata index, both the
 * unlocalised-name suffix and the icon name. doortypes bounds every lookup, and out-of-range
 * metadata falls back to variant 0. Using the item on an MC3Blocks.door block passes the metadata
 * to the door's tile entity as a byte mode, along with the player.
 */
package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityDoor;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class DoorShield extends Item
{
    @SideOnly(Side.CLIENT)
    private IIcon[] icons;

    /**
     * Index equals metadata. Its length must stay equal to doortypes, since the loops and lookups
     * index it up to doortypes - 1.
     */
    private String[] names = {"blue", "wave", "ice", "plasma", "missile", "supermissile", "powerbomb", "blue2", "dark", "light", "annihilator", "missile2", "supermissile2", "powerbomb2"};

    /**
     * Variant count, matching the 14 names entries.
     */
    private int doortypes = 14;

    public DoorShield()
    {
        this.field_77777_bU = 1;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
        // Makes metadata meaningful, so each value is a separate variant.
        this.field_77787_bX = true;
    }

    @Override
    public IIcon func_77617_a(int meta)
    {
        // Only the upper bound is checked here; meta 14 or above shows the variant 0 icon.
        if(meta >= doortypes)
        {
            meta = 0;
        }

        return icons[meta];
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
        for(int i = 0; i < doortypes; ++i)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public String func_77667_c(ItemStack stack)
    {
        int meta = stack.func_77960_j();

        if(meta < 0 || meta >= doortypes)
        {
            meta = 0;
        }

        // Example: meta 4 yields the base unlocalised name followed by "missile".
        return this.func_77658_a() + names[meta];
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister)
    {
        icons = new IIcon[doortypes];

        for(int i = 0; i < doortypes; ++i)
        {
            // For example, index 2 registers "mc3:doorice".
            icons[i] = iconRegister.func_94245_a("mc3:door" + names[i]);
        }

        // Variant 0 also serves as the default item icon.
        this.field_77791_bV = icons[0];
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float p_77648_8_, float p_77648_9_, float p_77648_10_)
    {
        Block block = world.func_147439_a(x, y, z);

        // Identity comparison with the registered door block; any other block returns false,
        // reporting the use as unhandled.
        if(block == MC3Blocks.door)
        {
            int meta = stack.func_77960_j();

            // Clamps bad metadata to 0 before it becomes the mode byte, so setMode only sees 0 to
            // 13. The tile entity at that position is then cast to TileEntityDoor.
            if(meta < 0 || meta >= doortypes)
            {
                meta = 0;
            }

            ((TileEntityDoor)world.func_147438_o(x, y, z)).setMode(player, (byte)meta);
            return true;
        }

        return false;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4)
    {
        list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.door.shield.1"));
        list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.door.shield.2"));
    }
}
