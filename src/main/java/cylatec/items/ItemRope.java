/*
 * Places a rope between two clicked points in two steps, with all the work done on the client. The
 * static fields x, y, z and mode carry state between clicks. The first use on a block stores the
 * exact hit point and sets mode. The second use clears mode and sends a MetroidRopePacket with the
 * second hit point to the server through Main.network. The tooltip reads the same mode flag to
 * show which step comes next, and metadata 1 adds two extra lines.
 */
package cylatec.items;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.Main;
import cylatec.init.MC3CreativeTabs;
import cylatec.networking.MetroidRopePacket;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemRope extends Item
{
	/**
	 * Start point of the pending rope, stored as the block position plus the hit offset; it is
	 * only meaningful while mode is true.
	 */
	@SideOnly(Side.CLIENT)
	public static double x;
	
	@SideOnly(Side.CLIENT)
	public static double y;
	
	@SideOnly(Side.CLIENT)
	public static double z;
	
	@SideOnly(Side.CLIENT)
	public static double slack;
	
	/**
	 * True between the first and second click; because it is static, one pending rope is shared by
	 * every rope stack the player holds.
	 */
	@SideOnly(Side.CLIENT)
	public static boolean mode;
	
	public ItemRope()
	{
		field_77777_bU = 64;
		func_77637_a(MC3CreativeTabs.MetroidCubedDecor);
		field_77787_bX = true;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 1));
	}
	
	// First use stores the start point, second use sends both ends to the server
	@Override
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitx, float hity, float hitz)
	{
		// The server side does nothing and reports the use as handled, since the rope state is
		// only kept on the client.
		if(FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER)
		{
			return true;
		}
		if(ItemRope.mode)
		{
			// A stack loses an item only when the rope is finished, never on the first click.
			if(!player.field_71075_bZ.field_75098_d)
			{
				--stack.field_77994_a;
			}
			ItemRope.mode = false;
			Main.network.sendToServer(new MetroidRopePacket((double) x + hitx, (double) y + hity, (double) z + hitz));
		}
		else
		{
			// Example: clicking block (10, 64, -3) at hit offset (0.5, 1.0, 0.25) stores (10.5,
			// 65.0, -2.75).
			ItemRope.x = (double) x + hitx;
			ItemRope.y = (double) y + hity;
			ItemRope.z = (double) z + hitz;
			ItemRope.mode = true;
		}
		return true;
	}
	
	@Override
	public void func_94581_a(IIconRegister icons)
	{
		field_77791_bV = icons.func_94245_a("mc3:rope");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag)
	{
		if(stack.func_77960_j() == 1)
		{
			list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.rope.creative.1", new Object[0]));
			list.add(I18n.func_135052_a("lore.mc3.rope.creative.2", new Object[0]));
		}
		if(ItemRope.mode)
		{
			list.add(I18n.func_135052_a("lore.mc3.rope.2", new Object[0]));
		}
		else
		{
			list.add(I18n.func_135052_a("lore.mc3.rope.1", new Object[0]));
		}
	}
}
