/*
 * Draws a large bomb's blast as a translucent sphere that widens and fades. Nothing is drawn until
 * the bomb has existed for ticksCharge ticks. From then on the sphere is stretched by the bomb's
 * horizontal and vertical radii.
 */
package cylatec.client.renderers.entity.projectile;

import cylatec.client.ClientProxy;
import cylatec.entity.projectile.bomb.EntityLargeBomb;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class RenderLargeBomb extends Render
{	
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTickTime)
	{
		// Any other entity type is skipped entirely.
		if (!(entity instanceof EntityLargeBomb)) return;
		
		GL11.glDepthMask(true);
		
		EntityLargeBomb bomb = (EntityLargeBomb)entity;
		
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		
		if (bomb.field_70173_aa >= bomb.ticksCharge())
		{
			int prevAlphaFunc = GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC);
			float prevAlphaRef = GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF);
			GL11.glAlphaFunc(GL11.GL_ALWAYS, 1.0f);
			
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_BLEND);
			// Fragments pass whenever alpha is above zero, so the fading shell stays visible until
			// it is fully transparent.
			GL11.glAlphaFunc(GL11.GL_GREATER, 0);
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			
			// The GLU sphere is built around its Z axis; turning it 90 degrees about X makes the
			// vertical radius below apply to height.
			GL11.glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
			
			// Fraction of the blast elapsed, e.g. ticksCharge 20, ticksExplode 10 and 25 ticks
			// plus 0.5 partial give 0.55, so alpha is 0.45.
			double rad = (double)(bomb.field_70173_aa + partialTickTime - bomb.ticksCharge()) / bomb.ticksExplode();
			double hrad = rad * bomb.hRadius();
			double vrad = rad * bomb.vRadius();
			
			GL11.glScaled(hrad, hrad, vrad);
			GL11.glColor4d(1.0, 1.0, 1.0, 1.0 - rad);
			
			Minecraft.func_71410_x().func_110434_K().func_110577_a(bomb.texture());
			
			// The unit sphere is drawn with inward and then outward faces, so the shell shows from
			// inside and outside.
			ClientProxy.sphere.setOrientation(GLU.GLU_INSIDE);
			ClientProxy.sphere.draw(1.0f, 8, 8);
			ClientProxy.sphere.setOrientation(GLU.GLU_OUTSIDE);
			ClientProxy.sphere.draw(1.0f, 8, 8);
			
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glAlphaFunc(prevAlphaFunc, prevAlphaRef);
		}
		
		GL11.glPopMatrix();
		GL11.glDepthMask(true);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity bomb) 
	{
		// The cast assumes only large bombs reach this renderer.
		return ((EntityLargeBomb)bomb).texture();
	}
}
