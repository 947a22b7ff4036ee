/*
 * Defines the dark beam: each fire method spawns one projectile entity in the player's world and
 * plays a sound at the player. The server constructor passes only the id, while the client one
 * adds textures, charge sounds and settings. The charge combo needs the darkburst upgrade on the
 * beam item.
 */
package cylatec.types.beams;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.BeamType;
import cylatec.entity.projectile.dark.EntityChargedDarkBolt;
import cylatec.entity.projectile.dark.EntityDarkBolt;
import cylatec.entity.projectile.dark.EntityDarkBurst;
import cylatec.init.MC3Items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class DarkBeamType extends BeamType {
	@SideOnly(Side.SERVER)
	public DarkBeamType() {
		super("darkbeam");
	}

	@SideOnly(Side.CLIENT)
	public DarkBeamType(boolean unused) {
		super("darkbeam", new ResourceLocation("mc3","textures/gui/beams/darkbeam.png"), 
				new ResourceLocation("mc3","item3d/darkbeam.png"), 
				new ResourceLocation("mc3","item3d/darkmodelcharge.png"), 
				2, false,
				new ResourceLocation("mc3","darkcharge"), 
				new ResourceLocation("mc3","darkchargeloop"),
				"mc3:darkbeam");
	}
	
	@Override
	public void fire(EntityPlayer player) {
		World world = player.field_70170_p;
		world.func_72838_d(new EntityDarkBolt(world,player));
		world.func_72956_a(player, "mc3:darkbeam", 1F, 1F);
	}
	
	@Override
	public void fireCharged(EntityPlayer player, float charge) {
		World world = player.field_70170_p;
		// The charge amount is passed to the charged bolt.
		world.func_72838_d(new EntityChargedDarkBolt(world,player, charge));
		world.func_72956_a(player, "mc3:dark-chargeshot", 1F, 1F);
	}
	
	@Override
	public void fireCombo(EntityPlayer player) {
		World world = player.field_70170_p;
		world.func_72838_d(new EntityDarkBurst(world,player));
		world.func_72956_a(player, "mc3:dark-combo", 1F, 1F);
	}
	
	/**
	 * Normal and charged shots share a cooldown of 10, and the combo's 30 is three times as long.
	 */
	@Override
	public byte fireCooldown() {
		return 10;
	}
	
	@Override
	public byte fireChargedCooldown() {
		return 10;
	}
	
	@Override
	public byte fireComboCooldown() {
		return 30;
	}

	/**
	 * The player argument is not used; only the beam item's upgrades decide.
	 */
	@Override
	public boolean hasChargeCombo(EntityPlayer player, ItemStack beam) {
		return MC3Items.beam.hasUpgrade(beam, "darkburst");
	}
}
