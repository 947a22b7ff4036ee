/*
 * Defines the annihilator beam: each fire method spawns one projectile entity in the player's
 * world and plays a sound at the player at volume and pitch 1. The server constructor passes only
 * the id, while the client one adds GUI and model textures, charge sounds and settings. The combo
 * is available only when the beam item has the sonicboom upgrade.
 */
package cylatec.types.beams;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.BeamType;
import cylatec.entity.projectile.annihilator.EntityAnnihilatorBolt;
import cylatec.entity.projectile.annihilator.EntityChargedAnnihilatorBolt;
import cylatec.entity.projectile.annihilator.EntitySonicBoom;
import cylatec.init.MC3Items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class AnnihilatorBeamType extends BeamType {
	@SideOnly(Side.SERVER)
	public AnnihilatorBeamType() {
		super("annihilatorbeam");
	}

	@SideOnly(Side.CLIENT)
	public AnnihilatorBeamType(boolean unused) {
		super("annihilatorbeam", new ResourceLocation("mc3","textures/gui/beams/annihilatorbeam.png"), 
				new ResourceLocation("mc3","item3d/annihilatorbeam.png"), 
				new ResourceLocation("mc3","item3d/annihilatorchargemodeltexture.png"), 
				4, true, 
				new ResourceLocation("mc3","annihilatorcharge"), 
				new ResourceLocation("mc3","annihilatorchargeloop"),
				"mc3:annihilatorbeam");
	}
	
	@Override
	public void fire(EntityPlayer player) {
		World world = player.field_70170_p;
		world.func_72838_d(new EntityAnnihilatorBolt(world,player));
		world.func_72956_a(player, "mc3:annihilatorbeam", 1F, 1F);
	}
	
	@Override
	public void fireCharged(EntityPlayer player, float charge) {
		World world = player.field_70170_p;
		// The charge value is passed to the charged bolt.
		world.func_72838_d(new EntityChargedAnnihilatorBolt(world,player, charge));
		world.func_72956_a(player, "mc3:annihilator-chargeshot", 1F, 1F);
	}
	
	@Override
	public void fireCombo(EntityPlayer player) {
		World world = player.field_70170_p;
		world.func_72838_d(new EntitySonicBoom(world,player));
		world.func_72956_a(player, "mc3:annihilator-combo", 1F, 1F);
	}
	
	/**
	 * Normal and charged shots share a cooldown of 5, and the combo's 30 is six times as long.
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
		return 30;
	}

	/**
	 * Whether the player can use the charge combo depends only on the beam item's upgrades, not on
	 * the player.
	 */
	@Override
	public boolean hasChargeCombo(EntityPlayer player, ItemStack beam) {
		return MC3Items.beam.hasUpgrade(beam, "sonicboom");
	}
}
