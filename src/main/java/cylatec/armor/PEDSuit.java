/*
 * A suit built on VariaSuit that overrides only its look and tooltip: item icons per slot, one
 * model when models are on, layer textures otherwise, and three lore lines. Because it is a
 * VariaSuit, the instance check in MC3CommandPass also counts a full PED set for hasVaria.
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
 * Varia suit that lets the player take in phazon for hyper mode (MC3CommandPass.hasPED).
 */
public class PEDSuit extends VariaSuit {

	/**
	 * The last argument is the armour slot, read by MetroidArmor's icon switch as 0 helmet, 1
	 * chestplate, 2 leggings, anything else boots.
	 */
	public PEDSuit(ItemArmor.ArmorMaterial mat, int renderIndex, int type) {
		super(mat, renderIndex, type);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getBootsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:pedsuitboots");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getLeggingsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:pedsuitleggings");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getChestplateIcon(IIconRegister register) {
		return register.func_94245_a("mc3:pedsuitchestplate");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getHelmetIcon(IIconRegister register) {
		return register.func_94245_a("mc3:pedsuithelmet");
	}

	/**
	 * Reached only when MetroidArmor.getArmorModel finds no hidden-armour model and usesModel is
	 * true; the same ClientProxy.ped model serves all four pieces.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public ModelBiped getModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
		return ClientProxy.ped;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {
		// With models on, one texture covers the whole model; otherwise leggings (slot 2) take the
		// second layer sheet and every other piece the first.
		if(ClientProxy.useModels)
			return "mc3:textures/armor/pedsuit.png";
		return field_77881_a == 2 ? "mc3:textures/armor/pedsuit_2.png" : "mc3:textures/armor/pedsuit_1.png";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		// Added in order: the suit's lore, the set heading, then the set's lore, each a
		// translation key resolved on the client.
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.ped.1"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.set"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.ped.1"));
	}
}
