// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.client;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class ForgeHooksClient {
    // The model an armour piece is drawn with: the item's own, else the default one.
    public static ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int slot, ModelBiped _default) {
        ModelBiped model = stack.func_77973_b().getArmorModel(entity, stack, slot);
        return model == null ? _default : model;
    }
}
