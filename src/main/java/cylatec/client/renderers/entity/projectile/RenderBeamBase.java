/*
 * Base renderer for beam projectiles. While the echo visor mode is active, it draws a flat
 * textured square in place of the projectile's own look. An entity implementing ISpecialEcho is
 * exempt when doesEcho() returns false. In every other case it defers to the subclass's render
 * method. The matrix is pushed and translated to the entity's position before either branch and
 * popped after, so subclasses draw in entity-local space.
 */
package cylatec.client.renderers.entity.projectile;

import extendedshaders.api.GLSLHelper;
import extendedshaders.api.ShaderRegistry;

import cylatec.client.ClientProxy;
import cylatec.client.MetroidClientEventHandler;
import cylatec.entity.projectile.ISpecialEcho;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public abstract class RenderBeamBase extends Render
{
	
	private static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/echo.png");
	

	public void func_76986_a(Entity beam, double x, double y, double z, float yaw, float partialTickTime)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x,(float)y,(float)z);
		// The echo square is used only in echo mode, and then only for entities that are not
		// ISpecialEcho or that report they echo.
		if(MetroidClientEventHandler.visormode == ClientProxy.echo && (!(beam instanceof ISpecialEcho) || ((ISpecialEcho)beam).doesEcho()))
		{
			GL11.glEnable(GL11.GL_BLEND);

			// Yaw and pitch are interpolated between the previous and current tick, e.g. previous
			// 10, current 20, partialTickTime 0.5 gives 15.
			GL11.glRotatef(beam.field_70126_B+(beam.field_70177_z - beam.field_70126_B) * partialTickTime, 0, 1, 0);
			GL11.glRotatef(beam.field_70127_C+(beam.field_70125_A - beam.field_70127_C) * partialTickTime, -1, 0, 0);
			
			// The uniform is raised to 1 only for this draw and dropped back to 0 below, so other
			// geometry drawn with shaders active does not pick it up.
			if(ShaderRegistry.shadersActive)
				GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 1);
			
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
			Tessellator t = Tessellator.field_78398_a;
			t.func_78382_b();
			t.func_78374_a(-0.5D, -0.5D, 0.0D, 0.0D, 0.0D);
			t.func_78374_a( 0.5D, -0.5D, 0.0D, 1.0D, 0.0D);
			t.func_78374_a( 0.5D,  0.5D, 0.0D, 1.0D, 1.0D);
			t.func_78374_a(-0.5D,  0.5D, 0.0D, 0.0D, 1.0D);
			// The second four vertices repeat the unit square in reverse order, so the square can
			// be seen from both sides.
			t.func_78374_a(-0.5D, -0.5D, 0.0D, 0.0D, 0.0D);
			t.func_78374_a(-0.5D,  0.5D, 0.0D, 0.0D, 1.0D);
			t.func_78374_a( 0.5D,  0.5D, 0.0D, 1.0D, 1.0D);
			t.func_78374_a( 0.5D, -0.5D, 0.0D, 1.0D, 0.0D);
			t.func_78381_a();
			
			if(ShaderRegistry.shadersActive)
				GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 0);
			
			GL11.glDisable(GL11.GL_BLEND);
		}
		else
		{
			this.render(beam, yaw, partialTickTime);
		}
		GL11.glPopMatrix();
	}

	/**
	 * Called with the matrix already translated to the entity but not rotated; implementations
	 * push and pop any further transforms themselves.
	 */
	public abstract void render(Entity entity, float yaw, float partialTickTime);
}
