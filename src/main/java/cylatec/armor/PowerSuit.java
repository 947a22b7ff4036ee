/*
 * The base suit's client-side look, on top of MetroidArmor: per-slot icons, the ClientProxy.power
 * model, its texture and three tooltip lines. VariaSuit overrides every one of these methods with
 * its own names.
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

/**
 * The first suit: only the effects every suit has.
 */
public class PowerSuit extends MetroidArmor {

	/**
	 * Passes all arguments to MetroidArmor unchanged; VariaSuit reaches MetroidArmor through here.
	 */
	public PowerSuit(ItemArmor.ArmorMaterial mat, int renderIndex, int type) {
		super(mat, renderIndex, type);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getBootsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:powersuitboots");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getLeggingsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:powersuitleggings");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getChestplateIcon(IIconRegister register) {
		return register.func_94245_a("mc3:powersuitchestplate");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getHelmetIcon(IIconRegister register) {
		return register.func_94245_a("mc3:powersuithelmet");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ModelBiped getModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
		// Unlike VariaSuit, which picks between two models, this returns the one shared
		// ClientProxy.power instance on every call.
		return ClientProxy.power;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {
		// useModels selects the single model texture. Without it, field_77881_a equal to 2 picks
		// powersuit_2.png and every other value picks powersuit_1.png.
		if(ClientProxy.useModels)
			return "mc3:textures/armor/powersuit.png";
		return field_77881_a == 2 ? "mc3:textures/armor/powersuit_2.png" : "mc3:textures/armor/powersuit_1.png";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		// Three lines: the suit lore in yellow, a gold set heading, and the power set line.
		// PhazonSuit's list follows the same order with extra set lines.
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.power.1"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.set"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.power.1"));
	}
}
