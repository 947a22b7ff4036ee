// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ForgeHooksClient;

public class RenderPlayer extends RendererLivingEntity {
    public ModelBiped field_77108_b = new ModelBiped();
    public ModelBiped field_77111_i = new ModelBiped();

    public RenderPlayer() {
        super(new ModelBiped(), 0.5F);
    }

    /** Armour pass: the worn piece's model comes from Forge's hook (kept in local 8, as the coremod expects). */
    protected int func_77032_a(AbstractClientPlayer player, int pass, float partialTicks) {
        ItemStack stack = player.func_82169_q(3 - pass);
        if (stack == null) {
            return -1;
        }
        Item item = stack.func_77973_b();
        boolean legs = pass == 2;
        ModelBiped base = legs ? field_77111_i : field_77108_b;
        // Unlike the game, the model is set for any worn item rather than armour only, with no
        // armour texture bound or body parts hidden.
        ModelBiped model = ForgeHooksClient.getArmorModel(player, stack, pass, base);
        func_77042_a(model);
        // The game returns 15 for enchanted armour; here armour always gives 1.
        return item instanceof ItemArmor ? 1 : -1;
    }

    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
        return func_77032_a((AbstractClientPlayer) entity, pass, partialTicks);
    }

    protected ResourceLocation func_110775_a(net.minecraft.entity.Entity entity) {
        return ((AbstractClientPlayer) entity).func_110306_p();
    }
}
