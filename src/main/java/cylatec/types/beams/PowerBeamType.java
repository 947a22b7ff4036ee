/*
 * Defines the base beam. Its shots, textures and icons switch among three tiers read from the held
 * beam stack's upgrades: none, "plasmabeammp3" alone, or both "plasmabeammp3" and "novabeam".
 * Every tier query repeats the same nested test on MC3Items.beam, so a stack with "novabeam" but
 * no "plasmabeammp3" counts as the base tier. Normal and charged shots spawn the tier's bolt
 * entity and play a sound. The combo always spawns a super missile and is only offered when the
 * stack carries "supermissile". The static item icons stay null until registerIcon has run, so
 * getItemIcon returns null before then.
 */
package cylatec.types.beams;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.BeamType;
import cylatec.api.item.IItemUpgradable;
import cylatec.client.ClientProxy;
import cylatec.entity.projectile.nova.EntityChargedNovaBolt;
import cylatec.entity.projectile.nova.EntityNovaBolt;
import cylatec.entity.projectile.plasmamp3.EntityChargedPlasmaMP3Bolt;
import cylatec.entity.projectile.plasmamp3.EntityPlasmaMP3Bolt;
import cylatec.entity.projectile.power.EntityChargedPowerBolt;
import cylatec.entity.projectile.power.EntityPowerBolt;
import cylatec.entity.projectile.power.EntitySuperMissile;
import cylatec.init.MC3Items;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class PowerBeamType extends BeamType
{
	/**
	 * GUI icons come in one pair per tier, and getIcon picks the second of each pair when
	 * ClientProxy.p2icon is true.
	 */
	private static final ResourceLocation pIcon1 = new ResourceLocation("mc3", "textures/gui/beams/powerbeam.png");
	private static final ResourceLocation pIcon2 = new ResourceLocation("mc3", "textures/gui/beams/powerbeam2.png");
	private static final ResourceLocation plIcon1 = new ResourceLocation("mc3", "textures/gui/beams/plasmabeammp3.png");
	private static final ResourceLocation plIcon2 = new ResourceLocation("mc3", "textures/gui/beams/plasmabeammp32.png");
	private static final ResourceLocation nIcon1 = new ResourceLocation("mc3", "textures/gui/beams/novabeam.png");
	private static final ResourceLocation nIcon2 = new ResourceLocation("mc3", "textures/gui/beams/novabeam2.png");
	/**
	 * The model textures (pTex, plTex, nTex) and charge textures (pCharge, plCharge, nCharge), one
	 * per tier, are chosen by getTex and getChargeTex with the same tier test as getID.
	 */
	private static final ResourceLocation pTex = new ResourceLocation("mc3", "item3d/powerbeam.png");
	private static final ResourceLocation plTex = new ResourceLocation("mc3", "item3d/plasmabeam.png");
	private static final ResourceLocation nTex = new ResourceLocation("mc3", "item3d/novabeam.png");
	private static final ResourceLocation pCharge = new ResourceLocation("mc3", "item3d/modelcharge.png");
	private static final ResourceLocation plCharge = new ResourceLocation("mc3", "item3d/plasmamodelchargetexture.png");
	private static final ResourceLocation nCharge = new ResourceLocation("mc3", "item3d/novachargetexture.png");
	
	/**
	 * These are static, so every instance shares them, and they stay null until registerIcon
	 * assigns them.
	 */
	private static IIcon pItemIcon;
	private static IIcon plItemIcon;
	private static IIcon nItemIcon;

	/**
	 * The server constructor passes only the id, while the client constructor below also supplies
	 * the icon, model and charge textures, two sounds and a sound name.
	 */
	@SideOnly(Side.SERVER)
	public PowerBeamType() { super("powerbeam"); }
	@SideOnly(Side.CLIENT)
	public PowerBeamType(boolean flag)
	{
		super("powerbeam", pIcon1, pTex, pCharge, 1, false, new ResourceLocation("mc3", "powercharge"), new ResourceLocation("mc3", "powerchargeloop"), "mc3:powerbeam");
	}
	
	public String getID(ItemStack item)
	{
		// The plasma upgrade is tested first and nova only inside it. Plasma plus nova gives
		// "novabeam", plasma alone gives "plasmabeammp3", and anything else, including nova alone,
		// gives "powerbeam".
		return ((IItemUpgradable) MC3Items.beam).hasUpgrade(item, "plasmabeammp3") ? ((IItemUpgradable) MC3Items.beam).hasUpgrade(item, "novabeam") ? "novabeam" : "plasmabeammp3" : "powerbeam";
	}
	
	/**
	 * Reports the upgrade as present for every player, item and stack.
	 */
	public boolean hasUpgrade(EntityPlayer player, IItemUpgradable item, ItemStack itemstack) { return true; }

	@SideOnly(Side.CLIENT)
	public ResourceLocation getTex(ItemStack beam)
	{
		return ((IItemUpgradable) MC3Items.beam).hasUpgrade(beam, "plasmabeammp3") ? ((IItemUpgradable) MC3Items.beam).hasUpgrade(beam, "novabeam") ? nTex : plTex : pTex;
	}
	
	@SideOnly(Side.CLIENT)
	public ResourceLocation getChargeTex(ItemStack beam)
	{
		return ((IItemUpgradable) MC3Items.beam).hasUpgrade(beam, "plasmabeammp3") ? ((IItemUpgradable) MC3Items.beam).hasUpgrade(beam, "novabeam") ? nCharge : plCharge : pCharge;
	}
	
	/**
	 * Gives render type 1, 2 or 3 for the base, plasma and nova tiers.
	 */
	@SideOnly(Side.CLIENT)
	public int getRenderType(ItemStack beam) { return ((IItemUpgradable) MC3Items.beam).hasUpgrade(beam, "plasmabeammp3") ? ((IItemUpgradable) MC3Items.beam).hasUpgrade(beam, "novabeam") ? 3 : 2 : 1; }
	
	@SideOnly(Side.CLIENT)
	public ResourceLocation getSound(ItemStack beam)
	{
		// Returns the same value for every stack, so upgrades change textures and bolts but not
		// this sound.
		return sound;
	}
	
	@SideOnly(Side.CLIENT)
	public ResourceLocation getLoopSound(ItemStack beam)
	{
		return loopSound;
	}
		
	@SideOnly(Side.CLIENT)
	public ResourceLocation getIcon(ItemStack beam)
	{
		// The tier picks the icon pair, then ClientProxy.p2icon picks within it. For example,
		// plasma alone with p2icon false gives plIcon1.
		return ((IItemUpgradable) MC3Items.beam).hasUpgrade(beam, "plasmabeammp3") ? ((IItemUpgradable) MC3Items.beam).hasUpgrade(beam, "novabeam") ? ClientProxy.p2icon ? nIcon2 : nIcon1 : ClientProxy.p2icon ? plIcon2 : plIcon1 : ClientProxy.p2icon ? pIcon2 : pIcon1;
	}
	
	@SideOnly(Side.CLIENT)
	public void registerIcon(IIconRegister register)
	{
		pItemIcon = register.func_94245_a("mc3:powerbeam");
		plItemIcon = register.func_94245_a("mc3:plasmabeammp3");
		nItemIcon = register.func_94245_a("mc3:novabeam");
	}

	@SideOnly(Side.CLIENT)
	public IIcon getItemIcon(ItemStack beam)
	{
		return ((IItemUpgradable) MC3Items.beam).hasUpgrade(beam, "plasmabeammp3") ? ((IItemUpgradable) MC3Items.beam).hasUpgrade(beam, "novabeam") ? nItemIcon : plItemIcon : pItemIcon;
	}

	public int getMissileUse() { return 5; }

	public void fire(EntityPlayer player)
	{
		World world = player.field_70170_p;
		// The outer if has no braces, so the first else pairs with the inner nova test and the
		// second with this plasma test. Plasma plus nova fires a nova bolt, plasma alone a plasma
		// bolt, and otherwise a power bolt. Add braces before putting any statement between the
		// two ifs, or the elses will pair differently.
		if(MC3Items.beam.hasUpgrade(player.func_70694_bm(), "plasmabeammp3"))
		if(MC3Items.beam.hasUpgrade(player.func_70694_bm(), "novabeam"))
		{
			world.func_72838_d(new EntityNovaBolt(world, player));
			world.func_72956_a(player, "mc3:powerbeam", 1.0f, 1.0f);
		}
		else
		{
			world.func_72838_d(new EntityPlasmaMP3Bolt(world, player));
			world.func_72956_a(player, "mc3:powerbeam", 1.0f, 1.0f);
		}
		else
		{
			world.func_72838_d(new EntityPowerBolt(world, player));
			world.func_72956_a(player, "mc3:powerbeam", 1.0f, 1.0f);
		}
	}
	/**
	 * Uses the same tier choice and else pairing as fire, passing charge into the charged bolt.
	 * All three tiers play "mc3:power-chargeshot".
	 */
	public void fireCharged(EntityPlayer player, float charge)
	{
		World world = player.field_70170_p;
		if(MC3Items.beam.hasUpgrade(player.func_70694_bm(), "plasmabeammp3"))
		if(MC3Items.beam.hasUpgrade(player.func_70694_bm(), "novabeam"))
		{
			world.func_72838_d(new EntityChargedNovaBolt(world, player, charge));
			world.func_72956_a(player, "mc3:power-chargeshot", 1.0f, 1.0f);
		}
		else
		{
			world.func_72838_d(new EntityChargedPlasmaMP3Bolt(world, player, charge));
			world.func_72956_a(player, "mc3:power-chargeshot", 1.0f, 1.0f);
		}
		else
		{
			world.func_72838_d(new EntityChargedPowerBolt(world, player, charge));
			world.func_72956_a(player, "mc3:power-chargeshot", 1.0f, 1.0f);
		}
	}
	/**
	 * The tier is not checked here, so the super missile spawns whatever beam upgrades the stack
	 * holds.
	 */
	public void fireCombo(EntityPlayer player)
	{
		World world = player.field_70170_p;
		world.func_72838_d(new EntitySuperMissile(world, player));
		world.func_72956_a(player, "mc3:power-combo", 1.0f, 1.0f);
	}
	
	/**
	 * Normal and charged shots have a cooldown of 0, and the combo has 30.
	 */
	public byte fireCooldown() { return 0; }
	public byte fireChargedCooldown() { return 0; }
	public byte fireComboCooldown() { return 30; }
	/**
	 * Only the given stack's "supermissile" upgrade decides, and the player argument is not read.
	 */
	public boolean hasChargeCombo(EntityPlayer player, ItemStack beam) { return  MC3Items.beam.hasUpgrade(beam, "supermissile"); }

}
