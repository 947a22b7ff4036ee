/*
 * Defines the beam weapon item and keeps all of its per-stack state in the stack's NBT compound:
 * the hyper and phazon flags, the selected beam mode, missile and power-bomb counts with their
 * maxima, and one boolean per installed upgrade. The overridden func_77663_a keeps the two flags
 * in step with the holder's hyperType from MC3DataPlayer, and it plays the switch sound and resets
 * client tick-handler fields only when a flag actually changes. The icon and tooltip read the
 * flags, the mode and the upgrades back. Other code reads or changes this state through the static
 * accessors and the IItemUpgradable methods; most getters leave a tag-less stack alone, while the
 * setters and getBeamType attach a tag.
 */
package cylatec.items;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.Achievements;
import cylatec.HyperType;
import cylatec.MC3DataPlayer;
import cylatec.api.BeamType;
import cylatec.api.item.IItemUpgradable;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Beam extends Item implements IItemUpgradable
{
	/**
	 * Upgrade keys: each is stored as a boolean in the stack's tag by applyUpgrade and tested by
	 * hasUpgrade. They share that tag with "hyper", "phazon", "mode" and the ammo counts, so a new
	 * key must not reuse those names.
	 */
	public static final String CHARGEBEAM = "chargebeam",
			WAVEBEAM = "wavebeam",
			ICEBEAM = "icebeam",
			PLASMABEAM = "plasmabeam",
			DARKBEAM = "darkbeam",
			LIGHTBEAM = "lightbeam",
			ANNIHILATORBEAM = "annihilatorbeam",
			MISSILE = "missile",
			POWERBOMB = "powerbomb",
			SUPERMISSILE = "supermissile",
			WAVEBUSTER = "wavebuster",
			ICESPREADER = "icespreader",
			FLAMETHROWER = "flamethrower",
			DARKBURST = "darkburst",
			SUNBURST = "sunburst",
			SONICBOOM = "sonicboom",
			BOMBS = "bombs",
			PLASMABEAMMP3 = "plasmabeammp3",
			NOVABEAM = "novabeam";

	public Beam()
	{
		super();
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedWeapons);
	}

	public int sonictimer = 0;

	@Override
	public int func_77626_a(ItemStack stack)
	{
		return 72000;
	}

	/**
	 * Acts only for a player, and only when the stack passed in is the very object returned by
	 * func_70694_bm (a reference comparison, so a copy of the stack will not match).
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
	{
		if (entity instanceof EntityPlayer)
		{
			Beam beam = (Beam) stack.func_77973_b();
			EntityPlayer player = (EntityPlayer) entity;
			ItemStack helditem = player.func_70694_bm();
			if (helditem == stack)
			{
				// PHAZON runs enterPhazon alone, and any other non-NONE type runs enterHyper
				// alone, so each branch touches only its own flag.
				if (MC3DataPlayer.get(player).hyperType != HyperType.NONE)
				{
					// hypermode
					if (MC3DataPlayer.get(player).hyperType == HyperType.PHAZON) enterPhazon(stack, player, world);
					else enterHyper(stack, player, world);
				}
				else
				{
					// no hypermode
					this.exitHyper(stack, player, world);
					// Both exit calls run every time, but each returns without effect unless its
					// flag is set, so repeated calls cost only a tag read.
					this.exitPhazon(stack, player, world);
				}
			}
		}
	}

	/**
	 * Sets "hyper" once per transition; while the flag is already true, later calls do nothing, so
	 * the sound and the log entry are not repeated each call.
	 */
	private void enterHyper(ItemStack stack, EntityPlayer player, World world)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		// The new tag is attached to the stack here because this method goes on to write to it.
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
			stack.func_77982_d(nbt);
		}

		if (!nbt.func_74767_n("hyper"))
		{
			// The client-side static is cleared only when the effective side is the client.
			if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
			{
				cylatec.client.MetroidClientTickHandler.held = false;
			}
			world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
			nbt.func_74757_a("hyper", true);
			MC3DataPlayer.get(player).setEntry("inventory.beams.hyperped", true);
		}
	}

	/**
	 * When the stack has no tag, the fresh compound reads "hyper" as false, so nothing happens and
	 * the tag never needs to be attached.
	 */
	private void exitHyper(ItemStack stack, EntityPlayer player, World world)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		if (nbt.func_74767_n("hyper"))
		{
			// Leaving the mode also zeroes the client tick handler's cooldown, which entering does
			// not touch.
			if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
			{
				cylatec.client.MetroidClientTickHandler.cooldown = 0;
				cylatec.client.MetroidClientTickHandler.held = false;
			}
			world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
			nbt.func_74757_a("hyper", false);
		}
	}
	
	/**
	 * Mirrors enterHyper, but for the "phazon" flag and the "inventory.beams.hyperphazon" log
	 * entry.
	 */
	private void enterPhazon(ItemStack stack, EntityPlayer player, World world)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
			stack.func_77982_d(nbt);
		}

		if (!nbt.func_74767_n("phazon"))
		{
			if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
			{
				cylatec.client.MetroidClientTickHandler.held = false;
			}
			world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
			nbt.func_74757_a("phazon", true);
			MC3DataPlayer.get(player).setEntry("inventory.beams.hyperphazon", true);
		}
	}

	/**
	 * Mirrors exitHyper for the "phazon" flag; on a tag-less stack the fresh compound reads false
	 * and the body is skipped.
	 */
	private void exitPhazon(ItemStack stack, EntityPlayer player, World world)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		if (nbt.func_74767_n("phazon"))
		{
			if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
			{
				cylatec.client.MetroidClientTickHandler.cooldown = 0;
				cylatec.client.MetroidClientTickHandler.held = false;
			}
			world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
			nbt.func_74757_a("phazon", false);
		}
	}

	/**
	 * Client-only icon shared by the hyper and phazon states; the ordinary icon goes in
	 * field_77791_bV.
	 */
	@SideOnly(Side.CLIENT)
	private IIcon hyper;

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("mc3:powerbeam");
		hyper = iconRegister.func_94245_a("mc3:hyperbeam");
		// BeamType registers the per-type icons that func_77650_f later asks for through
		// getItemIcon.
		BeamType.registerIcons(iconRegister);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	  public IIcon func_77650_f(ItemStack stack)
	  {
	    // Either mode flag wins over the beam type, so a stack in phazon mode also shows the hyper
	    // icon.
	    if(getPhazon(stack) || getHyper(stack))return hyper;
	    // getBeamType can write a default "mode" into the tag even on this display path.
	    BeamType type = getBeamType(stack);
	    // Falls back to the base icon when BeamType.getType returns null, for example for a stored
	    // mode id it does not know.
	    if(type != null)return type.getItemIcon(stack);
	    return field_77791_bV;
	  }

	/** allows items to add custom lines of information to the mouseover description */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		// Stays true until some entry in the current section is listed; if none is, a
		// "lore.mc3.none" line is added instead. Only one of the two branches below runs, so each
		// section starts with it true.
		boolean flag = true;

		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.mode"));
		// The morph flag in MC3DataPlayer picks between the ball tooltip and the beam tooltip.
		if (MC3DataPlayer.get(player).morph)
		{
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.ball"));
			list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.weapons"));
			if (this.hasUpgrade(stack, BOMBS))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.ball.bombs"));
				flag = false;
			}
			if (flag)
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.none"));
			}
			if(this.hasUpgrade(stack, POWERBOMB))
			{
				// Shown as current/max; on a stack with neither key set this reads "0/0".
				list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.ball.powerbombs") + ": " + EnumChatFormatting.YELLOW + getPowerBombs(stack) + "/" + getMaxPowerBombs(stack));
			}
		}
		else
		{
			if (getPhazon(stack))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.phazon"));
			}
			else if (getHyper(stack))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.hyper"));
			}
			else
			{
				// getBeamType assigns type 0 to a stack with no "mode" before the id is read, so
				// this line writes to the tag during tooltip building.
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam." + getBeamType(stack).getID(stack)));
			}
			list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.beams"));
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.power"));
			if (this.hasUpgrade(stack, CHARGEBEAM))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.charge"));
			}
			if (this.hasUpgrade(stack, WAVEBEAM))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.wave"));
			}
			if (this.hasUpgrade(stack, ICEBEAM))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.ice"));
			}
			if (this.hasUpgrade(stack, PLASMABEAM))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.plasma"));
			}
			if (this.hasUpgrade(stack, DARKBEAM))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.dark"));
			}
			if (this.hasUpgrade(stack, LIGHTBEAM))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.light"));
			}
			if (this.hasUpgrade(stack, ANNIHILATORBEAM))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.annihilator"));
			}
			if(this.hasUpgrade(stack, PLASMABEAMMP3))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.plasmamp3"));
			}
			if(this.hasUpgrade(stack, NOVABEAM))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.nova"));
			}
			list.add(EnumChatFormatting.AQUA + I18n.func_135052_a("lore.mc3.switchbeam"));
			// Same pattern as the ball section: the combo lines clear flag, so "lore.mc3.none"
			// appears only when no combo upgrade is installed.
			list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.combos"));
			if (this.hasUpgrade(stack, SUPERMISSILE))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.power"));
				flag = false;
			}
			if (this.hasUpgrade(stack, WAVEBUSTER))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.wave"));
				flag = false;
			}
			if (this.hasUpgrade(stack, ICESPREADER))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.ice"));
				flag = false;
			}
			if (this.hasUpgrade(stack, FLAMETHROWER))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.plasma"));
				flag = false;
			}
			if (this.hasUpgrade(stack, DARKBURST))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.dark"));
				flag = false;
			}
			if (this.hasUpgrade(stack, SUNBURST))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.light"));
				flag = false;
			}
			if (this.hasUpgrade(stack, SONICBOOM))
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.combo.annihilator"));
				flag = false;
			}
			if (flag)
			{
				list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.none"));
			}
			if (this.hasUpgrade(stack, MISSILE))
			{
				list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.missiles") + ": " + EnumChatFormatting.YELLOW + getMissiles(stack) + "/" + getMaxMissiles(stack));
			}
		}
	}
	
	/**
	 * Returns false for a stack without a tag and does not attach one.
	 */
	public static boolean getHyper(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		return nbt.func_74767_n("hyper");
	}

	/**
	 * Attaches the tag after writing, so this also works on a stack that had no tag.
	 */
	public static void setHyper(ItemStack stack, boolean flag)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		nbt.func_74757_a("hyper", flag);
		stack.func_77982_d(nbt);
	}
	
	public static boolean getPhazon(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		return nbt.func_74767_n("phazon");
	}

	public static void setPhazon(ItemStack stack, boolean flag)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		nbt.func_74757_a("phazon", flag);
		stack.func_77982_d(nbt);
	}

	/**
	 * A missing tag or key reads as 0.
	 */
	public static int getMissiles(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		return nbt.func_74762_e("missiles");
	}

	/**
	 * Adds change (which may be negative) and clamps the result to 0 through getMaxMissiles. For
	 * example, with 3 of 5 stored, change 4 gives 7, which is clamped to 5. With no "maxmissiles"
	 * set the maximum is 0, so the result is always 0.
	 */
	public static void changeMissiles(ItemStack stack, Integer change)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		int missiles = nbt.func_74762_e("missiles") + change.intValue();
		if (missiles < 0)
		{
			missiles = 0;
		}
		// When the stack had a tag, getMaxMissiles reads that same compound; when it had none, it
		// reads a fresh one and gets 0.
		if (missiles > getMaxMissiles(stack))
		{
			missiles = getMaxMissiles(stack);
		}
		nbt.func_74768_a("missiles", missiles);
		stack.func_77982_d(nbt);
	}

	/**
	 * Clamps count the same way as changeMissiles, but replaces the stored value instead of adding
	 * to it.
	 */
	public static void setMissiles(ItemStack stack, Integer count)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		if (count.intValue() < 0)
		{
			count = 0;
		}
		if (count.intValue() > getMaxMissiles(stack))
		{
			count = getMaxMissiles(stack);
		}
		nbt.func_74768_a("missiles", count.intValue());
		stack.func_77982_d(nbt);
	}

	public static int getMaxMissiles(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		return nbt.func_74762_e("maxmissiles");
	}

	/**
	 * Only the lower bound of 0 is enforced; the maximum has no upper cap here.
	 */
	public static void changeMaxMissiles(ItemStack stack, Integer change)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		int missiles = nbt.func_74762_e("maxmissiles") + change.intValue();
		if (missiles < 0)
		{
			missiles = 0;
		}
		nbt.func_74768_a("maxmissiles", missiles);
		stack.func_77982_d(nbt);
	}

	/**
	 * Negative counts become 0; the stored "missiles" value is left unchanged.
	 */
	public static void setMaxMissiles(ItemStack stack, Integer count)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		if (count.intValue() < 0)
		{
			count = 0;
		}
		nbt.func_74768_a("maxmissiles", count);
		stack.func_77982_d(nbt);
	}

	public static int getPowerBombs(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		return nbt.func_74762_e("powerbombs");
	}

	/**
	 * The power-bomb counterpart of changeMissiles, clamped to 0 through getMaxPowerBombs. For
	 * example, 1 stored with change -2 gives -1, which is clamped to 0.
	 */
	public static void changePowerBombs(ItemStack stack, Integer change)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		int missiles = nbt.func_74762_e("powerbombs") + change.intValue();
		if (missiles < 0)
		{
			missiles = 0;
		}
		if (missiles > getMaxPowerBombs(stack))
		{
			missiles = getMaxPowerBombs(stack);
		}
		nbt.func_74768_a("powerbombs", missiles);
		stack.func_77982_d(nbt);
	}

	/**
	 * Clamps count to 0 through getMaxPowerBombs, then replaces the stored value.
	 */
	public static void setPowerBombs(ItemStack stack, Integer count)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		if (count.intValue() < 0)
		{
			count = 0;
		}
		if (count.intValue() > getMaxPowerBombs(stack))
		{
			count = getMaxPowerBombs(stack);
		}
		nbt.func_74768_a("powerbombs", count.intValue());
		stack.func_77982_d(nbt);
	}

	public static int getMaxPowerBombs(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		return nbt.func_74762_e("maxpowerbombs");
	}

	/**
	 * Same as changeMaxMissiles for "maxpowerbombs": the floor is 0 and there is no upper cap.
	 */
	public static void changeMaxPowerBombs(ItemStack stack, Integer change)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		int missiles = nbt.func_74762_e("maxpowerbombs") + change.intValue();
		if (missiles < 0)
		{
			missiles = 0;
		}
		nbt.func_74768_a("maxpowerbombs", missiles);
		stack.func_77982_d(nbt);
	}

	public static void setMaxPowerBombs(ItemStack stack, Integer count)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}
		if (count.intValue() < 0)
		{
			count = 0;
		}
		nbt.func_74768_a("maxpowerbombs", count);
		stack.func_77982_d(nbt);
	}
	
	public static BeamType getBeamType(ItemStack stack)
	{
		// A stack with no mode (no NBT, or only upgrades) is given the mode of type 0, so later
		// reads find it set.
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null || !nbt.func_74764_b("mode"))
		{
			if (nbt == null) nbt = new NBTTagCompound();
			stack.func_77982_d(nbt);
			BeamType type = BeamType.getType(0);
			nbt.func_74778_a("mode", type.getID());
			return type;
		}
		// Looks up the stored string id; the result may be null for an id BeamType does not know,
		// which is why func_77650_f checks for null.
		return BeamType.getType(nbt.func_74779_i("mode"));
	}
	
	/**
	 * Stores mode.getID() under "mode", attaching a new tag first when the stack has none.
	 */
	public static void setBeamType(ItemStack stack, BeamType mode)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
			stack.func_77982_d(nbt);
		}
		nbt.func_74778_a("mode", mode.getID());
	}

	/**
	 * Returns true only when the upgrade was newly set. A null stack or an already-present upgrade
	 * returns false and leaves the stack unchanged.
	 */
	@Override
	public boolean applyUpgrade(ItemStack stack, String upgrade)
	{
		if (stack == null)
		{
			return false;
		}
		NBTTagCompound tag = stack.func_77978_p();
		if (tag == null)
		{
			tag = new NBTTagCompound();
			stack.func_77982_d(tag);
		}
		if (tag.func_74767_n(upgrade))
		{
			return false;
		}
		tag.func_74757_a(upgrade, true);
		stack.func_77982_d(tag);
		return true;
	}

	@Override
	public void removeUpgrade(ItemStack stack, String upgrade)
	{
		if (stack == null)
		{
			return;
		}
		NBTTagCompound tag = stack.func_77978_p();
		if (tag == null)
		{
			tag = new NBTTagCompound();
			stack.func_77982_d(tag);
		}
		// Writes false instead of removing the key; hasUpgrade treats false and absent alike.
		tag.func_74757_a(upgrade, false);
		stack.func_77982_d(tag);
	}

	/**
	 * A null stack or a missing tag gives false without creating anything, so this is a pure read.
	 */
	@Override
	public boolean hasUpgrade(ItemStack stack, String upgrade)
	{
		if (stack == null)
		{
			return false;
		}
		NBTTagCompound tag = stack.func_77978_p();
		if (tag == null)
		{
			return false;
		}
		return tag.func_74767_n(upgrade);
	}

	/** Return an item rarity from EnumRarity */
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return EnumRarity.rare;
	}

	/**
	 * Records the power-beam log entry in MC3DataPlayer and passes Achievements.powerbeam with 1
	 * to the player's func_71064_a.
	 */
	public void func_77622_d(ItemStack stack, World world, EntityPlayer player)
	{
		MC3DataPlayer data = MC3DataPlayer.get(player);
		data.setEntry("inventory.beams.power", true);
		player.func_71064_a(Achievements.powerbeam, 1);
	}

	/**
	 * Returns true for any block.
	 */
	public boolean onBlockStartBreak(ItemStack itemstack, int X, int Y, int Z, EntityPlayer player)
	{
		return true;
	}

	/**
	 * Returns true for every swing.
	 */
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack)
	{
		return true;
	}
	
	/**
	 * Returns true for any entity.
	 */
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
    {
        return true;
    }
}
