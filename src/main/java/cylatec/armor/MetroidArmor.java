package cylatec.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.item.IMetroidArmor;
import cylatec.client.ClientProxy;
import cylatec.init.MC3CreativeTabs;
import cylatec.utils.GameRuleHelper;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Base of the suits: a piece keeps its upgrades as boolean tags on the stack's NBT, as the beam does.
 * Every suit's boots give a jump boost and stop fall damage, and its helmet lets the player breathe
 * under water; the other effects belong to the suits that have them.
 */
public abstract class MetroidArmor extends ItemArmor implements IMetroidArmor
{
	/** The default armour model the game was about to use; set by the client coremod hook. */
	@SideOnly(Side.CLIENT)
	public static ModelBiped originalModel;

	public MetroidArmor(ItemArmor.ArmorMaterial mat, int renderIndex, int type)
	{
		super(mat, renderIndex, type);
		// Every suit piece goes into the same creative tab.
		this.func_77637_a(MC3CreativeTabs.MetroidCubedWeapons);
	}

	@SideOnly(Side.CLIENT)
	public abstract IIcon getBootsIcon(IIconRegister register);

	@SideOnly(Side.CLIENT)
	public abstract IIcon getLeggingsIcon(IIconRegister register);

	@SideOnly(Side.CLIENT)
	public abstract IIcon getChestplateIcon(IIconRegister register);

	@SideOnly(Side.CLIENT)
	public abstract IIcon getHelmetIcon(IIconRegister register);

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister register)
	{
		// The type given to the constructor picks the icon: 0 helmet, 1 chestplate, 2 leggings,
		// and any other value boots.
		switch (field_77881_a)
		{
			case 0: field_77791_bV = getHelmetIcon(register); break;
			case 1: field_77791_bV = getChestplateIcon(register); break;
			case 2: field_77791_bV = getLeggingsIcon(register); break;
			default: field_77791_bV = getBootsIcon(register);
		}
	}

	/** Whether the piece is drawn with its own model rather than the layer sheets. */
	@SideOnly(Side.CLIENT)
	public boolean usesModel()
	{
		// One switch covers every suit; a subclass may override it to draw from the layer sheets
		// instead.
		return ClientProxy.useModels;
	}

	@SideOnly(Side.CLIENT)
	public ModelBiped getModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot)
	{
		// Null means the piece has no model of its own, so getArmorModel returns null.
		return null;
	}

	/** The game's armour-model call: after the hidden-armour check, the piece's own model when it uses one, else the default. */
	@SideOnly(Side.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot)
	{
		// A non-null result here, such as the empty model for hidden armour, wins over the piece's
		// own model.
		ModelBiped hidden = super.getArmorModel(entityLiving, itemStack, armorSlot);
		return hidden != null || !usesModel() ? hidden : getModel(entityLiving, itemStack, armorSlot);
	}

	@Override
	public boolean applyUpgrade(ItemStack stack, String upgrade)
	{
		// False for a repeat, so callers can tell a new upgrade apart; a null stack also gives
		// false.
		if (stack == null || hasUpgrade(stack, upgrade)) return false;
		// A fresh stack has no tag; create one before writing.
		if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
		// Stored as a boolean named by the id, on the same tag as "energy" and "tanks", so upgrade
		// ids must never use those names.
		stack.func_77978_p().func_74757_a(upgrade, true);
		return true;
	}

	@Override
	public void removeUpgrade(ItemStack stack, String upgrade)
	{
		// Writes false rather than removing the key; hasUpgrade reads both the same way. A stack
		// without a tag is left without one.
		if (stack != null && stack.func_77978_p() != null) stack.func_77978_p().func_74757_a(upgrade, false);
	}

	@Override
	public boolean hasUpgrade(ItemStack stack, String upgrade)
	{
		// A missing key reads as false, so a stack with no tag has no upgrades.
		return stack != null && stack.func_77978_p() != null && stack.func_77978_p().func_74767_n(upgrade);
	}

	/** The world's game rule maxenergy (14 unless set). */
	@Override
	public int maxEnergyTanks(ItemStack stack, World world)
	{
		return GameRuleHelper.getGameruleIntBounded(world.func_82736_K(), "maxenergy", 14, 0, Integer.MAX_VALUE);
	}

	/**
	 * Jump boost, breathing and fall damage are on for every suit. The resistances below are off
	 * unless a suit overrides them.
	 */
	@Override
	public boolean jumpBoost(ItemStack stack) { return true; }

	@Override
	public boolean waterBreathing(ItemStack stack) { return true; }

	@Override
	public boolean hasFireRes(ItemStack stack) { return false; }

	@Override
	public boolean noFallDamage(ItemStack stack) { return true; }

	@Override
	public boolean hasGravity(ItemStack stack) { return false; }

	@Override
	public boolean hasDarkRes(ItemStack stack) { return false; }

	@Override
	public boolean darkImmune(ItemStack stack) { return false; }
}
