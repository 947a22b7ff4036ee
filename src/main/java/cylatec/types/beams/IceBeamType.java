/*
 * Defines the ice beam: each fire method spawns one projectile entity in the player's world and
 * plays a sound at the player. The server constructor passes only the id, while the client one
 * adds textures, charge sounds and settings. The charge combo needs the icespreader upgrade on the
 * beam item.
 */
package cylatec.types.beams;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.BeamType;
import cylatec.entity.projectile.ice.EntityChargedIceBolt;
import cylatec.entity.projectile.ice.EntityIceBolt;
import cylatec.entity.projectile.ice.EntityIceSpreader;
import cylatec.init.MC3Items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class IceBeamType extends BeamType {
	@SideOnly(Side.SERVER)
	public IceBeamType() {
		super("icebeam");
	}

	@SideOnly(Side.CLIENT)
	public IceBeamType(boolean unused) {
		super("icebeam", new ResourceLocation("mc3","textures/gui/beams/icebeam.png"), 
				new ResourceLocation("mc3","item3d/icebeam.png"), 
				new ResourceLocation("mc3","item3d/icemodelchargetexture.png"), 
				2, false,
				new ResourceLocation("mc3","icecharge"), 
				new ResourceLocation("mc3","icechargeloop"),
				"mc3:icebeam");
	}
	
	@Override
	public void fire(EntityPlayer player) {
		World world = player.field_70170_p;
		world.func_72838_d(new EntityIceBolt(world,player));
		world.func_72956_a(player, "mc3:icebeam", 1F, 1F);
	}
	
	@Override
	public void fireCharged(EntityPlayer player, float charge) {
		World world = player.field_70170_p;
		// The charge amount is passed to the charged bolt.
		world.func_72838_d(new EntityChargedIceBolt(world,player, charge));
		world.func_72956_a(player, "mc3:ice-chargeshot", 1F, 1F);
	}
	
	@Override
	public void fireCombo(EntityPlayer player) {
		World world = player.field_70170_p;
		world.func_72838_d(new EntityIceSpreader(world,player));
		world.func_72956_a(player, "mc3:ice-combo", 1F, 1F);
	}
	
	/**
	 * Normal and charged shots share a cooldown of 20, and the combo's 30 is one and a half times
	 * as long.
	 */
	@Override
	public byte fireCooldown() {
		return 20;
	}
	
	@Override
	public byte fireChargedCooldown() {
		return 20;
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
		return MC3Items.beam.hasUpgrade(beam, "icespreader");
	}
}
