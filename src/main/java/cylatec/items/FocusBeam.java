package cylatec.items;

import cylatec.entity.projectile.power.EntityChargedPowerBolt;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Focused beam: each use fires a fully charged power shot; usable only while the game rule useFocus is true.
 */
public class FocusBeam extends Item
{
    public FocusBeam()
    {
        this.field_77777_bU = 1;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedWeapons);
        this.func_111206_d("mc3:focusbeam");
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Server only, and the useFocus rule is read on every use. The stack is never used up.
        if (!world.field_72995_K && world.func_82736_K().func_82766_b("useFocus"))
        {
            // 1.0F is the full charge.
            world.func_72838_d(new EntityChargedPowerBolt(world, player, 1.0F));
            world.func_72956_a(player, "mc3:power-chargeshot", 1.0F, 1.0F);
        }
        return stack;
    }
}
