/*
 * Draws sun burst entities as a model scaled sixteen times, with blending on and the alpha test
 * forced to always pass. The previous alpha test is restored afterwards. Entities of any other
 * type are not drawn. The texture is fixed.
 */
package cylatec.client.renderers.entity.projectile;

import cylatec.client.models.entity.projectile.sunburstmodel;
import cylatec.entity.projectile.light.EntitySunBurst;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderSunBurst extends Render 
{
	private static final ResourceLocation texture =
    	new ResourceLocation("mc3", "textures/entities/sunburst.png");
	
	protected sunburstmodel model;
	
	public RenderSunBurst()
	{
		this.model = new sunburstmodel();
		this.field_76989_e = 3.5f;
	}
	
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTickTime) 
	{
		if (entity instanceof EntitySunBurst)
    	{
			int prevAlphaFunc = GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC);
			float prevAlphaRef = GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF);
			// Always passing the alpha test keeps transparent texels of the model from being
			// discarded; the saved settings are put back at the end.
			GL11.glAlphaFunc(GL11.GL_ALWAYS, 1.0f);
			GL11.glDepthMask(true);
			
            EntitySunBurst ent = (EntitySunBurst)entity;
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glTranslatef((float)x, (float)y, (float)z);           
            // Scaling by 16 cancels the model's 0.0625 unit scale, so one model unit spans one
            // block.
            GL11.glScalef(16.0F, 16.0F, 16.0F);
            this.func_110777_b(entity);
            
            // The lightmap is switched off for the model draw and back on after it, so world light
            // does not darken the burst.
            Minecraft.func_71410_x().field_71460_t.func_78483_a(0.0);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            
            this.model.func_78088_a(entity, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
            Minecraft.func_71410_x().field_71460_t.func_78463_b(0.0);
            
            GL11.glPopMatrix();
            
            GL11.glDepthMask(true);
            GL11.glAlphaFunc(prevAlphaFunc, prevAlphaRef);
        }
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) 
	{
		return texture;
	}
}
