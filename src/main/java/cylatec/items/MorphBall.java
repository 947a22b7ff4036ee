/*
 * The first loop returns early unless all four slots of func_82169_q hold suit armor. The second
 * loop then asks each piece to apply the morphball upgrade, and one item is spent if any piece
 * accepted.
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
 * Gives all four worn suit pieces the "morphball" upgrade, which the morph needs on every piece.
 */
public class MorphBall extends Item
{
    public MorphBall()
    {
        this.field_77777_bU = 1;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
        this.func_111206_d("mc3:morph_ball");
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        for (int i = 0; i < 4; i++)
        {
            if (!MetroidArmorHelper.isMetroidArmor(player.func_82169_q(i))) return stack;
        }
        // applied is true when at least one applyUpgrade call returned true; if all four return
        // false, the item stays.
        boolean applied = false;
        for (int i = 0; i < 4; i++)
        {
            ItemStack piece = player.func_82169_q(i);
            // Using |= rather than || keeps calling applyUpgrade on every remaining piece after
            // the first true.
            applied |= ((IMetroidArmor) piece.func_77973_b()).applyUpgrade(piece, "morphball");
        }
        if (applied) --stack.field_77994_a;
        return stack;
    }
}
