/*
 * Defines the plasma beam: each fire method spawns one projectile entity in the player's world and
 * plays a sound at the player. Unlike the other beams, it overrides canContinuousFireCombo to
 * return true, so its combo can be held. The client constructor adds textures, charge sounds and
 * settings, and the combo needs the flamethrower upgrade.
 */
package cylatec.types.beams;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.BeamType;
import cylatec.entity.projectile.plasma.EntityChargedPlasmaBolt;
import cylatec.entity.projectile.plasma.EntityFlamethrower;
import cylatec.entity.projectile.plasma.EntityPlasmaBolt;
import cylatec.init.MC3Items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class PlasmaBeamType extends BeamType {
	@SideOnly(Side.SERVER)
	public PlasmaBeamType() {
		super("plasmabeam");
	}

	@SideOnly(Side.CLIENT)
	public PlasmaBeamType(boolean unused) {
		super("plasmabeam", new ResourceLocation("mc3","textures/gui/beams/plasmabeam.png"), 
				new ResourceLocation("mc3","item3d/plasmabeam.png"), 
				new ResourceLocation("mc3","item3d/plasmamodelchargetexture.png"), 
				4, false,
				new ResourceLocation("mc3","plasmacharge"), 
				new ResourceLocation("mc3","plasmachargeloop"),
				"mc3:plasmabeam");
	}
	
	@Override
	public boolean canContinuousFireCombo() {
		return true;
	}
	
	@Override
	public void fire(EntityPlayer player) {
		World world = player.field_70170_p;
		world.func_72838_d(new EntityPlasmaBolt(world,player));
		world.func_72956_a(player, "mc3:plasmabeam", 1F, 1F);
	}
	
	@Override
	public void fireCharged(EntityPlayer player, float charge) {
		World world = player.field_70170_p;
		// The charge amount is passed to the charged bolt.
		world.func_72838_d(new EntityChargedPlasmaBolt(world,player, charge));
		world.func_72956_a(player, "mc3:plasma-chargeshot", 1F, 1F);
	}
	
	@Override
	public void fireCombo(EntityPlayer player) {
		World world = player.field_70170_p;
		world.func_72838_d(new EntityFlamethrower(world,player));
		world.func_72956_a(player, "mc3:plasma-combo", 1F, 1F);
	}
	
	/**
	 * Normal and charged shots share a cooldown of 5, while the combo's 60 is twelve times as long
	 * and twice the 30 used by the other beams' combos.
	 */
	@Override
	public byte fireCooldown() {
		return 5;
	}
	
	@Override
	public byte fireChargedCooldown() {
		return 5;
	}
	
	@Override
	public byte fireComboCooldown() {
		return 60;
	}

	/**
	 * The player argument is not used; only the beam item's upgrades decide.
	 */
	@Override
	public boolean hasChargeCombo(EntityPlayer player, ItemStack beam) {
		return MC3Items.beam.hasUpgrade(beam, "flamethrower");
	}
}
