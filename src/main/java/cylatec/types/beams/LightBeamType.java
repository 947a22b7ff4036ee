/*
 * Defines the light beam: each fire method spawns projectile entities in the player's world and
 * plays a sound at the player. Unlike the other beams, its charged shot is a volley whose size
 * depends on charge. The client constructor adds textures, charge sounds and settings, and the
 * charge combo needs the sunburst upgrade.
 */
package cylatec.types.beams;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.BeamType;
import cylatec.entity.projectile.light.EntityChargedLightBolt;
import cylatec.entity.projectile.light.EntityLightBolt;
import cylatec.entity.projectile.light.EntitySunBurst;
import cylatec.init.MC3Items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class LightBeamType extends BeamType {
	@SideOnly(Side.SERVER)
	public LightBeamType() {
		super("lightbeam");
	}

	@SideOnly(Side.CLIENT)
	public LightBeamType(boolean unused) {
		super("lightbeam", new ResourceLocation("mc3","textures/gui/beams/lightbeam.png"), 
				new ResourceLocation("mc3","item3d/lightbeam.png"), 
				new ResourceLocation("mc3","item3d/lightmodelcharge.png"), 
				3, false,
				new ResourceLocation("mc3","lightcharge"), 
				new ResourceLocation("mc3","lightchargeloop"),
				"mc3:lightbeam");
	}
	
	@Override
	public void fire(EntityPlayer player) {
		World world = player.field_70170_p;
		world.func_72838_d(new EntityLightBolt(world,player));
		world.func_72956_a(player, "mc3:lightbeam", 1F, 1F);
	}
	
	@Override
	public void fireCharged(EntityPlayer player, float charge) {
		// Spawns floor(8 * charge) bolts, for example charge 0.5 gives 4 and anything below 0.125
		// gives none, while the sound still plays. The bolts themselves are built without the
		// charge value.
		World world = player.field_70170_p;
		for(int i=0; i<Math.floor(8*charge); i++)
			world.func_72838_d(new EntityChargedLightBolt(world,player));
		world.func_72956_a(player, "mc3:light-chargeshot", 1F, 1F);
	}
	
	@Override
	public void fireCombo(EntityPlayer player) {
		World world = player.field_70170_p;
		world.func_72838_d(new EntitySunBurst(world,player));
		world.func_72956_a(player, "mc3:light-combo", 1F, 1F);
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

	@Override
	public boolean hasChargeCombo(EntityPlayer player, ItemStack beam) {
		return MC3Items.beam.hasUpgrade(beam, "sunburst");
	}
}
