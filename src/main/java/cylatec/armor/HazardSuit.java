/*
 * Defines the hazard suit piece on top of PEDSuit, giving it its own icons, model and textures on
 * the client and reporting fire resistance for every stack. Its lore combines two suit lines with
 * set lines drawn from the gravity, phazon and PED keys.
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

public class HazardSuit extends PEDSuit {

	public static final String hazardsuitmodel = "mc3:textures/armor/hazardsuit.png";
	public static final String hazardsuit1 = "mc3:textures/armor/hazardsuit_1.png";
	public static final String hazardsuit2 = "mc3:textures/armor/hazardsuit_2.png";

	public HazardSuit(ItemArmor.ArmorMaterial mat, int renderIndex, int type) {
		super(mat, renderIndex, type);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getBootsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:hazardsuitboots");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getLeggingsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:hazardsuitleggings");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getChestplateIcon(IIconRegister register) {
		return register.func_94245_a("mc3:hazardsuitchestplate");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getHelmetIcon(IIconRegister register) {
		return register.func_94245_a("mc3:hazardsuithelmet");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public ModelBiped getModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
    	// ClientProxy.hazard is returned for every slot and stack.
    	return ClientProxy.hazard;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {
		// With models on, one texture covers every piece and the method returns here; otherwise a
		// field_77881_a of 2 gives the _2 texture and any other value the _1 texture.
		if(ClientProxy.useModels)
			return "mc3:textures/armor/hazardsuit.png";
		return field_77881_a == 2 ? "mc3:textures/armor/hazardsuit_2.png" : "mc3:textures/armor/hazardsuit_1.png";
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		// The method adds six lines: two yellow suit lines, the gold set header, then three yellow
		// set lines whose keys reuse the gravity, phazon and ped entries, with no hazard-specific
		// set keys.
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.hazard.1"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.hazard.2"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.set"));//set info
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.gravity.1"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.phazon.1"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.ped.1"));
	}

	@Override
	public boolean hasFireRes(ItemStack stack) {
		// True whatever the stack holds.
		return true;
	}
}
