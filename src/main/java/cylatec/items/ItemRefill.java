package cylatec.items;

import cylatec.entity.item.EntityRefill;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Refill item: using it drops its pickup at the player, who takes it up as one dropped by a kill.
 */
public abstract class ItemRefill extends Item
{
    public ItemRefill(String icon)
    {
        this.func_77637_a(MC3CreativeTabs.MetroidCubedWeapons);
        this.func_111206_d(icon);
    }

    /** The pickup this item drops at the given place. */
    protected abstract EntityRefill refill(World world, double x, double y, double z);

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Server only. The pickup spawns at the player's position and one item is used up;
        // subclasses only choose the pickup.
        if (!world.field_72995_K)
        {
            world.func_72838_d(refill(world, player.field_70165_t, player.field_70163_u, player.field_70161_v));
            --stack.field_77994_a;
        }
        return stack;
    }
}
