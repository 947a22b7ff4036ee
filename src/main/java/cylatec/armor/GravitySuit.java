/*
 * Defines the gravity suit piece, which extends VariaSuit and implements Galacticraft's
 * IArmorGravity so that a worn set can override that mod's gravity. It supplies icons, textures
 * and lore, and it reports fire resistance and gravity for every stack. Both gravity hooks share
 * gravityOverride, which only the chestplate answers, after checking the other worn pieces.
 */
package cylatec.armor;

import java.util.List;

import cylatec.api.item.IMetroidArmor;
import cylatec.client.ClientProxy;

import micdoodle8.mods.galacticraft.api.item.IArmorGravity;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;

public class GravitySuit extends VariaSuit implements IArmorGravity {

	public static final String gravitysuitmodel = "mc3:textures/armor/gravitysuit.png";
	public static final String gravitysuit1 = "mc3:textures/armor/gravitysuit_1.png";
	public static final String gravitysuit2 = "mc3:textures/armor/gravitysuit_2.png";
	public static final String gravitysuitmodelMH = "mc3:textures/armor/gravitysuit_mh.png";
	
	public GravitySuit(ItemArmor.ArmorMaterial mat, int renderIndex, int type) {
		super(mat, renderIndex, type);
	}
	
	@Override
	public IIcon getBootsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:gravitysuitboots");
	}
	
	@Override
	public IIcon getLeggingsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:gravitysuitleggings");
	}
	
	@Override
	public IIcon getChestplateIcon(IIconRegister register) {
		return register.func_94245_a("mc3:gravitysuitchestplate");
	}
	
	@Override
	public IIcon getHelmetIcon(IIconRegister register) {
		return register.func_94245_a("mc3:gravitysuithelmet");
	}
	
	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {
		if(ClientProxy.useModels) {
			// With models on, ClientProxy.useVariaModelMH chooses between the MH model texture and
			// the standard one; otherwise a field_77881_a equal to 2 gives the _2 texture and any
			// other value the _1 texture.
			return ClientProxy.useVariaModelMH ? gravitysuitmodelMH : gravitysuitmodel;
		} else
			return field_77881_a == 2 ? gravitysuit2 : gravitysuit1;
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.gravity.1"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.gravity.2"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.set"));//set info
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.gravity.1"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.gravity.2"));
	}
	
	@Override
	public int gravityOverrideIfLow(EntityPlayer player) {
		// Low and high gravity get the same answer, so the set behaves alike in both cases.
		return gravityOverride(player);
	}
	
	@Override
	public int gravityOverrideIfHigh(EntityPlayer player) {
		return gravityOverride(player);
	}
	
	public int gravityOverride(EntityPlayer player) {
		// Only the piece whose field_77881_a is 1 can return a non-zero value; every other piece
		// returns 0.
		if(field_77881_a == 1) {//if chestplate
			ItemStack boots = player.func_82169_q(0);
			ItemStack chestplate = player.func_82169_q(2);
			ItemStack helmet = player.func_82169_q(3);
			// Each isMetroidArmor check precedes its cast and hasGravity call, and && stops at the
			// first failure, so a slot failing the check is never cast. Leggings are not examined.
			// For example, gravity boots, chestplate and helmet give 100, and swapping the helmet
			// for one whose hasGravity is false gives 0.
			if(MetroidArmorHelper.isMetroidArmor(boots) && MetroidArmorHelper.isMetroidArmor(chestplate) && MetroidArmorHelper.isMetroidArmor(helmet) && ((IMetroidArmor)boots.func_77973_b()).hasGravity(boots) && ((IMetroidArmor)chestplate.func_77973_b()).hasGravity(chestplate) && ((IMetroidArmor)helmet.func_77973_b()).hasGravity(helmet))
				return 100;
		}
		
		return 0;
	}
	
	@Override
	public boolean hasFireRes(ItemStack stack) {
		return true;
	}
	
	@Override
	public boolean hasGravity(ItemStack stack) {
		return true;
	}
}
