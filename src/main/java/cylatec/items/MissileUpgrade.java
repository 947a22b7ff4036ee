/*
 * Beam upgrade keyed "missile". After BeamUpgrade.upgrade does the shared work, the beam's maximum
 * and current missile counts are both set to 5, replacing any earlier values.
 */
package cylatec.items;

import cylatec.Achievements;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class MissileUpgrade extends BeamUpgrade
{
	public MissileUpgrade()
	{
		super("missile", "lore.mc3.upgrade.missiles", "missile_upgrade", "inventory.upgrades.missile", new String[]{ }, new String[]{ "lore.mc3.beam.power" }, Achievements.missile);
	}
	
	@Override
	public void upgrade(ItemStack stack, ItemStack beam, EntityPlayer player)
	{
		super.upgrade(stack, beam, player);
		Beam.setMaxMissiles(beam, 5);
		Beam.setMissiles(beam, 5);
	}
	
}
