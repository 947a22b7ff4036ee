/*
 * Each use spawns an EntitySuperMissile from the player and plays the mc3:power-combo sound, then
 * hands the same stack back, so firing never uses up the item.
 */
package cylatec.items;

import cylatec.entity.projectile.power.EntitySuperMissile;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Missile launcher: each use fires a super missile; usable only while the game rule useCMAMAR is true.
 */
public class CMAMAR extends Item
{
    public CMAMAR()
    {
        this.field_77777_bU = 1;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedWeapons);
        this.func_111206_d("mc3:cmamar");
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Both tests must pass: field_72995_K false and the useCMAMAR rule true. If either fails,
        // the stack still comes back untouched, so a blocked use costs nothing.
        if (!world.field_72995_K && world.func_82736_K().func_82766_b("useCMAMAR"))
        {
            world.func_72838_d(new EntitySuperMissile(world, player));
            world.func_72956_a(player, "mc3:power-combo", 1.0F, 1.0F);
        }
        return stack;
    }
}
