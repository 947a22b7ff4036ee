/*
 * Using the item looks at the armor in slot 2 of func_82169_q. If that is suit armor and the
 * armor's own maxEnergyTanks allows one more tank, the count goes up by one, the energy is reset
 * through MetroidArmorHelper and one tank item is spent. Otherwise the stack comes back whole.
 */
package cylatec.items;

import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Adds one energy tank to the worn suit chestplate, up to its maximum, and fills the energy.
 */
public class EnergyTank extends Item
{
    public EnergyTank()
    {
        this.field_77777_bU = 1;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
        this.func_111206_d("mc3:energy_tank");
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        ItemStack chest = player.func_82169_q(2);
        if (MetroidArmorHelper.isMetroidArmor(chest))
        {
            int tanks = MetroidArmorHelper.getEnergyTanks(chest);
            // The cap comes from the armor item itself, given the chest stack and the world, so
            // different suits may cap differently. For example, at 3 of 3 nothing changes.
            if (tanks < ((IMetroidArmor) chest.func_77973_b()).maxEnergyTanks(chest, world))
            {
                MetroidArmorHelper.setEnergyTanks(chest, tanks + 1);
                MetroidArmorHelper.resetEnergy(chest);
                // The count drops only after a tank was added, so a suit at its cap never eats a
                // tank.
                --stack.field_77994_a;
            }
        }
        return stack;
    }
}
