package cylatec.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import cylatec.api.item.IItemUpgradable;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

/**
 * A beam mode of the arm cannon. Each type registers itself under its id when built; the first one
 * built (the power beam) is type 0. A type built again with the same id takes the old one's place.
 */
public abstract class BeamType
{
	/**
	 * Insertion order gives the indices used by getType(int). Putting an existing id again swaps
	 * in the new object but keeps its first position, so every index stays where it was.
	 */
	private static final LinkedHashMap<String, BeamType> types = new LinkedHashMap<String, BeamType>();

	protected final String id;
	public boolean chargeSonic;
	protected ResourceLocation guiIcon, modelTex, chargeModelTex, sound, loopSound;
	protected int renderType;
	protected String itemIconName;
	@SideOnly(Side.CLIENT)
	protected IIcon itemIcon;

	public BeamType(String id)
	{
		this.id = id;
		// This is registered before the full constructor sets its fields and before any subclass
		// constructor runs, so code that reads the map this early sees those fields unset.
		types.put(id, this);
	}

	public BeamType(String id, ResourceLocation guiIcon, ResourceLocation modelTex, ResourceLocation chargeModelTex, int renderType, boolean chargeSonic, ResourceLocation chargeSound, ResourceLocation chargeLoopSound, String itemIconName)
	{
		this(id);
		this.guiIcon = guiIcon;
		this.modelTex = modelTex;
		this.chargeModelTex = chargeModelTex;
		this.renderType = renderType;
		this.chargeSonic = chargeSonic;
		this.sound = chargeSound;
		this.loopSound = chargeLoopSound;
		this.itemIconName = itemIconName;
	}

	/** The type at the given index in build order, or null. */
	public static BeamType getType(int index)
	{
		// Copies the values into a list on each call, so the cost grows with the number of types.
		// Negative or out-of-range indices give null rather than throwing.
		return index >= 0 && index < types.size() ? new ArrayList<BeamType>(types.values()).get(index) : null;
	}

	/** The type with the given id, or null. */
	public static BeamType getType(String id)
	{
		return types.get(id);
	}

	@SideOnly(Side.CLIENT)
	public static void registerIcons(IIconRegister register)
	{
		// Only types built before this call get an icon. A type built later keeps itemIcon null.
		for (BeamType type : types.values()) type.registerIcon(register);
	}

	public String getID() { return id; }

	/**
	 * Form that takes a stack, for subclasses to override; here the stack is ignored.
	 */
	public String getID(ItemStack stack) { return id; }

	/** Whether the player may switch to this beam: the stack has the upgrade named by the id. */
	public boolean hasUpgrade(EntityPlayer player, IItemUpgradable item, ItemStack itemstack) { return item.hasUpgrade(itemstack, id); }

	public abstract void fire(EntityPlayer player);
	public abstract void fireCharged(EntityPlayer player, float charge);
	public abstract void fireCombo(EntityPlayer player);
	public abstract boolean hasChargeCombo(EntityPlayer player, ItemStack beam);

	/**
	 * Cooldowns are bytes, so none can exceed 127.
	 */
	public abstract byte fireCooldown();
	public abstract byte fireChargedCooldown();
	public abstract byte fireComboCooldown();

	/** Whether holding the combo keeps firing it. */
	public boolean canContinuousFireCombo() { return false; }

	/** Missiles one combo shot takes. */
	public int getMissileUse() { return 10; }

	@SideOnly(Side.CLIENT)
	public ResourceLocation getTex(ItemStack beam) { return modelTex; }

	@SideOnly(Side.CLIENT)
	public ResourceLocation getChargeTex(ItemStack beam) { return chargeModelTex; }

	@SideOnly(Side.CLIENT)
	public int getRenderType(ItemStack beam) { return renderType; }

	@SideOnly(Side.CLIENT)
	public ResourceLocation getSound(ItemStack beam) { return sound; }

	@SideOnly(Side.CLIENT)
	public ResourceLocation getLoopSound(ItemStack beam) { return loopSound; }

	/** The HUD icon. */
	@SideOnly(Side.CLIENT)
	public ResourceLocation getIcon(ItemStack beam) { return guiIcon; }

	@SideOnly(Side.CLIENT)
	public void registerIcon(IIconRegister register) { itemIcon = register.func_94245_a(itemIconName); }

	@SideOnly(Side.CLIENT)
	public IIcon getItemIcon(ItemStack beam) { return itemIcon; }
}
