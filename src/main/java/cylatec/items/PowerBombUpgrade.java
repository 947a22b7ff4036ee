/*
 * Beam upgrade keyed "powerbomb" that passes "bombs" with its lore key and a null achievement to
 * BeamUpgrade. After the shared upgrade runs, the beam's maximum and current power bombs are both
 * set to 1.
 */
package cylatec.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PowerBombUpgrade extends BeamUpgrade
{
	public PowerBombUpgrade()
	{
		super("powerbomb", "lore.mc3.upgrade.powerbombs", "powerbomb_upgrade", "inventory.morphball.powerbomb", new String[]{ "bombs" }, new String[]{ "lore.mc3.ball.bombs" }, null);
	}
	
	@Override
	public void upgrade(ItemStack stack, ItemStack beam, EntityPlayer player)
	{
		super.upgrade(stack, beam, player);
		Beam.setMaxPowerBombs(beam, 1);
		Beam.setPowerBombs(beam, 1);
	}
	
}
