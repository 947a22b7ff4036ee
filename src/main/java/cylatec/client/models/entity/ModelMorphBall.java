/*
 * Draws an entity as a single textured box whose texture depends on what a player wears, with its
 * rotation worked out from the entity on every call. The render method first applies the base
 * texture from balltextures. When the entity is a player and slot 2 holds one of six listed
 * chestplate items, it replaces that texture with the matching one. It then sets the box's
 * rotation through Util.getBallRot before drawing.
 */
package cylatec.client.models.entity;

import cylatec.init.MC3Items;
import cylatec.utils.Util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class ModelMorphBall extends ModelBase
{
	private ModelRenderer box;
	/**
	 * Index 0 is the fallback. Indices 1 to 6 line up, in order, with the six chestplate checks in
	 * the render method, so reordering this array changes which suit gets which texture.
	 */
	public static ResourceLocation[] balltextures = {
        new ResourceLocation("mc3", "textures/entities/morphball.png"),
        new ResourceLocation("mc3", "textures/entities/morphball_power.png"),
        new ResourceLocation("mc3", "textures/entities/morphball_varia.png"),
        new ResourceLocation("mc3", "textures/entities/morphball_gravity.png"),
        new ResourceLocation("mc3", "textures/entities/morphball_phazon.png"),
        new ResourceLocation("mc3", "textures/entities/morphball_dark.png"),
        new ResourceLocation("mc3", "textures/entities/morphball_light.png")
	};

	public ModelMorphBall()
	{
		this.box = new ModelRenderer(this, 0, 0);
		this.box.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
		this.box.func_78793_a(0F, 16F, 0F);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
        // The base texture goes on first, so it stays for any entity that is not a player, that
        // has nothing in slot 2, or that wears an item outside the six checked below. Each
        // matching check overrides it, and since the items are compared one after another, the
        // last match would win.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[0]);
        if(entity instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer) entity;

            ItemStack armor = player.func_82169_q(2);

            if(armor != null)
            {
                Item chestplate = armor.func_77973_b();

                if (chestplate == MC3Items.powerSuitChestplate) Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[1]);
                if (chestplate == MC3Items.variaSuitChestplate) Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[2]);
                if (chestplate == MC3Items.gravitySuitChestplate) Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[3]);
                if (chestplate == MC3Items.phazonSuitChestplate) Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[4]);
                if (chestplate == MC3Items.darkSuitChestplate) Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[5]);
                if (chestplate == MC3Items.lightSuitChestplate) Minecraft.func_71410_x().field_71446_o.func_110577_a(balltextures[6]);
            }
        }

        // The rotation is assigned on every call before drawing, so the value used always comes
        // from the entity being drawn now.
        this.box.field_78795_f = Util.getBallRot(entity.func_110124_au());

		this.box.func_78785_a(f5);
	}
}
