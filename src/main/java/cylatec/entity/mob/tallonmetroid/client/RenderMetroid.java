/*
 * Draws Tallon Metroid entities using one shared model and a fixed texture. Blending and culling
 * are changed around the base draw call and then restored, and a pre-render step flips and shifts
 * the model.
 */
package cylatec.entity.mob.tallonmetroid.client;

import cylatec.entity.mob.tallonmetroid.common.EntityTallonMetroid;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderMetroid extends RenderLiving {

    public static final ResourceLocation Metroid_texture = new ResourceLocation("mc3", "textures/entities/metroids/tallon_metroid.png");

    public static ModelMetroid modelMetroid = new ModelMetroid();
    public static float modelHeight = 2.0F;

    public RenderMetroid() {
        // The second argument is the shadow size.
        super(modelMetroid, 1.0F);
    }

    @Override
    public void func_76986_a(Entity entityIn, double posX, double posY, double posZ, float yaw, float partialTicks) {

        GL11.glDepthMask(true); //Enable writing to the depth buffer
        GL11.glEnable(GL11.GL_BLEND); //Begin alpha blending

        EntityTallonMetroid entity = (EntityTallonMetroid) entityIn;

        GL11.glPushMatrix();
        // With culling off both sides of each face are drawn, so the zero-height main body sheet
        // stays visible from above and below.
        GL11.glDisable(GL11.GL_CULL_FACE);
        super.func_76986_a(entityIn, posX, posY, posZ, yaw, partialTicks);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();

        GL11.glDisable(GL11.GL_BLEND); //Disable alpha blending
        GL11.glDepthMask(true);

    }

    /**
     * Flips the model upright and shifts it by the model height before it is rendered
     */
    protected void func_77041_b(EntityLivingBase entityLiving, float partialTicks) {
        // Two 180-degree turns about Y and Z combine into one 180-degree turn about X, negating Y
        // and Z, and the 2.0 shift then moves along that flipped Y axis.
        GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
        GL11.glTranslatef(0.0F, modelHeight, 0.0F);
    }

    /*----------Miscellaneous methods----------*/
    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return Metroid_texture;
    }
}
