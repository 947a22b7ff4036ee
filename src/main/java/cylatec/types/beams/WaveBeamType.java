/*
 * Defines the wave beam, which has no upgrade tiers. Each fire method spawns its own wave
 * projectile in the player's world and plays a matching sound. The combo spawns the wavebuster and
 * is offered only when the beam stack has the "wavebuster" upgrade. canContinuousFireCombo returns
 * true for this beam.
 */
package cylatec.types.beams;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.BeamType;
import cylatec.entity.projectile.wave.EntityChargedWaveBolt;
import cylatec.entity.projectile.wave.EntityWaveBolt;
import cylatec.entity.projectile.wave.EntityWavebuster;
import cylatec.init.MC3Items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class WaveBeamType extends BeamType
{
	@SideOnly(Side.SERVER)
	public WaveBeamType() { super("wavebeam"); }
	@SideOnly(Side.CLIENT)
	public WaveBeamType(boolean flag)
	{
		// Uses the same argument order as the power beam's client constructor, passing 3 where
		// that one passes 1.
		super("wavebeam", new ResourceLocation("mc3", "textures/gui/beams/wavebeam.png"), new ResourceLocation("mc3", "item3d/wavebeam.png"), new ResourceLocation("mc3", "item3d/wavechargetexture.png"), 3, false, new ResourceLocation("mc3", "wavecharge"), new ResourceLocation("mc3", "wavechargeloop"), "mc3:wavebeam");
	}
	
	public boolean canContinuousFireCombo() { return true; }

	public void fire(EntityPlayer player)
	{
		World world = player.field_70170_p;
		world.func_72838_d(new EntityWaveBolt(world, player));
		world.func_72956_a(player, "mc3:wavebeam", 1.0f, 1.0f);
	}
	public void fireCharged(EntityPlayer player, float charge)
	{
		World world = player.field_70170_p;
		world.func_72838_d(new EntityChargedWaveBolt(world, player, charge));
		world.func_72956_a(player, "mc3:wave-chargeshot", 1.0f, 1.0f);
	}
	public void fireCombo(EntityPlayer player) 
	{
		World world = player.field_70170_p;
		world.func_72838_d(new EntityWavebuster(world, player));
		world.func_72956_a(player, "mc3:wave-combo", 1.0f, 1.0f);
	}
	
	/**
	 * Cooldowns are 10 for normal and charged shots and 60 for the combo, compared with 0, 0 and
	 * 30 on the power beam.
	 */
	public byte fireCooldown() { return 10; }
	public byte fireChargedCooldown() { return 10; }
	public byte fireComboCooldown() { return 60; }
	/**
	 * Only the stack's "wavebuster" upgrade decides, and the player argument is not read.
	 */
	public boolean hasChargeCombo(EntityPlayer player, ItemStack beam) { return  MC3Items.beam.hasUpgrade(beam, "wavebuster"); }

}
