/*
 * Defines the dark suit armor piece on top of VariaSuit. On the client it supplies its own icons,
 * worn model and textures, and it adds lore lines. It reports dark resistance for every stack, and
 * LightSuit extends it and inherits that resistance.
 */
package cylatec.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.client.ClientProxy;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;

public class DarkSuit extends VariaSuit {

	/**
	 * These three paths equal the literals returned by getArmorTexture, so a renamed texture must
	 * be changed in both places.
	 */
	public static final String darksuitmodel = "mc3:textures/armor/darksuit.png";
	public static final String darksuit1 = "mc3:textures/armor/darksuit_1.png";
	public static final String darksuit2 = "mc3:textures/armor/darksuit_2.png";

	public DarkSuit(ItemArmor.ArmorMaterial mat, int renderIndex, int type) {
		super(mat, renderIndex, type);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getBootsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:darksuitboots");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getLeggingsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:darksuitleggings");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getChestplateIcon(IIconRegister register) {
		return register.func_94245_a("mc3:darksuitchestplate");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getHelmetIcon(IIconRegister register) {
		return register.func_94245_a("mc3:darksuithelmet");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public ModelBiped getModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
    	// ClientProxy.dark is returned for every slot and stack; armorSlot is not consulted.
    	return ClientProxy.dark;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {
		// With models on, one model texture covers all pieces; otherwise a field_77881_a of 2
		// selects the _2 texture and any other value the _1 texture.
		if(ClientProxy.useModels)
			return "mc3:textures/armor/darksuit.png";
		else
			return field_77881_a == 2 ? "mc3:textures/armor/darksuit_2.png" : "mc3:textures/armor/darksuit_1.png";
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		// Each line is localised through I18n and coloured: one yellow suit line, a gold set
		// header, then two yellow set lines.
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.dark.1"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.set"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.dark.1"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.dark.2"));
	}
	
	@Override
	public boolean hasDarkRes(ItemStack stack) {
		// True regardless of the stack, so any dark suit piece counts as dark resistant.
		return true;
	}
}
