/*
 * Defines the light suit piece as a subclass of DarkSuit. It replaces DarkSuit's icons, model,
 * textures and lore while keeping its dark resistance, and it adds immunity to dark for every
 * stack.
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

public class LightSuit extends DarkSuit {

	/**
	 * These match the literals returned by getArmorTexture, so both need changing together.
	 */
	public static final String lightsuitmodel = "mc3:textures/armor/lightsuit.png";
	public static final String lightsuit1 = "mc3:textures/armor/lightsuit_1.png";
	public static final String lightsuit2 = "mc3:textures/armor/lightsuit_2.png";

	public LightSuit(ItemArmor.ArmorMaterial mat, int renderIndex, int type) {
		super(mat, renderIndex, type);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getBootsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:lightsuitboots");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getLeggingsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:lightsuitleggings");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getChestplateIcon(IIconRegister register) {
		return register.func_94245_a("mc3:lightsuitchestplate");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getHelmetIcon(IIconRegister register) {
		return register.func_94245_a("mc3:lightsuithelmet");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public ModelBiped getModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
    	// Overrides DarkSuit's model with ClientProxy.light for every slot and stack.
    	return ClientProxy.light;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {
		// With models on, one texture serves every piece; otherwise a field_77881_a equal to 2
		// selects the _2 texture and any other value the _1 texture.
		if(ClientProxy.useModels)
			return "mc3:textures/armor/lightsuit.png";
		else
			return field_77881_a == 2 ? "mc3:textures/armor/lightsuit_2.png" : "mc3:textures/armor/lightsuit_1.png";
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		// Replaces DarkSuit's lore wholly and does not append to it: one yellow suit line, the
		// gold set header, then two yellow light set lines.
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.light.1"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.set"));//set info
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.light.1"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.light.2"));
	}
	
	@Override
	public boolean darkImmune(ItemStack stack) {
		// True for every stack; hasDarkRes is not overridden, so DarkSuit's true result also
		// applies.
		return true;
	}
}
