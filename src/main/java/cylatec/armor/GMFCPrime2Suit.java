/*
 * Defines a suit piece built directly on MetroidArmor that always reports using a model, accepts
 * only the night vision upgrade and holds no energy tanks. The client methods give its icons,
 * model and textures. Its lore shows a set header followed by the translated "none" line in place
 * of any set bonus text.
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
import net.minecraft.world.World;

public class GMFCPrime2Suit extends MetroidArmor {

	/**
	 * These paths equal the literals returned by getArmorTexture, so both need changing together.
	 */
	public static final String gfmcp2suitmodel = "mc3:textures/armor/gfmcp2suit.png";
	public static final String gfmcp2suit1 = "mc3:textures/armor/gfmcp2suit_1.png";
	public static final String gfmcp2suit2 = "mc3:textures/armor/gfmcp2suit_2.png";

	public GMFCPrime2Suit(ItemArmor.ArmorMaterial mat, int renderIndex, int type) {
		super(mat, renderIndex, type);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getBootsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:gfmcp2suitboots");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getLeggingsIcon(IIconRegister register) {
		return register.func_94245_a("mc3:gfmcp2suitleggings");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getChestplateIcon(IIconRegister register) {
		return register.func_94245_a("mc3:gfmcp2suitchestplate");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon getHelmetIcon(IIconRegister register) {
		return register.func_94245_a("mc3:gfmcp2suithelmet");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public ModelBiped getModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
    	// ClientProxy.gfmcp2 is returned for every slot and stack.
    	return ClientProxy.gfmcp2;
    }
	
	@SideOnly(Side.CLIENT)
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {
		// With models on, one texture serves all pieces; otherwise a field_77881_a equal to 2
		// picks the _2 texture and anything else the _1 texture.
		if(ClientProxy.useModels)
			return "mc3:textures/armor/gfmcp2suit.png";
		else
			return field_77881_a == 2 ? "mc3:textures/armor/gfmcp2suit_2.png" : "mc3:textures/armor/gfmcp2suit_1.png";
	}
	
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.gfmcp2.1"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.set"));//set info
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.none"));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean usesModel() {
		// True for every stack, independent of ClientProxy.useModels, which getArmorTexture checks
		// separately.
		return true;
	}
	
	@Override
	public boolean applyUpgrade(ItemStack stack, String upgrade) {
		// Calling equals on the literal makes a null upgrade simply fail the test; only
		// "nightvision" reaches the parent's handling, and its result is passed back.
		if("nightvision".equals(upgrade))
			return super.applyUpgrade(stack, upgrade);
		
		// Every other upgrade name is refused without touching the stack.
		return false;
	}
	
	@Override
	public int maxEnergyTanks(ItemStack stack, World world) {
		// Zero means the piece accepts no energy tanks, whatever the stack or world.
		return 0;
	}
}
