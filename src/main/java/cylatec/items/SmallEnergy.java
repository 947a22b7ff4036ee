package cylatec.items;

import cylatec.entity.item.EntitySmallEnergyRefill;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Small energy refill: using it drops the pickup at the player, who takes it up as one dropped by a kill.
 */
public class SmallEnergy extends Item
{
    public SmallEnergy()
    {
        this.func_77637_a(MC3CreativeTabs.MetroidCubedWeapons);
        this.func_111206_d("mc3:small_energy");
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        if (!world.field_72995_K)
        {
            world.func_72838_d(new EntitySmallEnergyRefill(world, player.field_70165_t, player.field_70163_u, player.field_70161_v));
            --stack.field_77994_a;
        }
        return stack;
    }
}
