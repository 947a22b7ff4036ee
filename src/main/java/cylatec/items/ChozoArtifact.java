/*
 * A plain item with field_77777_bU set to 1, filed under the materials tab as mc3:chozo_artifact,
 * whose only behaviour of its own is a fixed rarity.
 */
package cylatec.items;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * A Chozo artifact: a rare keepsake, one to a stack.
 */
public class ChozoArtifact extends Item
{
    public ChozoArtifact()
    {
        this.field_77777_bU = 1;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedMaterials);
        this.func_111206_d("mc3:chozo_artifact");
    }

    /**
     * The stack is ignored, so every artifact reports EnumRarity.rare.
     */
    @Override
    public EnumRarity func_77613_e(ItemStack stack)
    {
        return EnumRarity.rare;
    }
}
