/*
 * Draws a ship entity from an OBJ model that is loaded once into a static field. Three textures
 * are bound in turn, and named groups of the model are rendered with each one. Before drawing, the
 * current alpha test function and reference are saved and the test is set to always pass; both are
 * restored afterwards. The model is raised 2 blocks, scaled to 0.8, turned against the yaw and
 * then shifted along its own z axis.
 */
package cylatec.client.renderers.entity;

import cylatec.utils.OBJModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderShip extends Render
{

	/**
	 * Loaded when the class loads and shared by every RenderShip instance.
	 */
	public static OBJModel model = OBJModel.tryLoadModel(new ResourceLocation("mc3", "models/entities/ship.obj"));

	public static final ResourceLocation hatch = new ResourceLocation(
			"mc3", "textures/entities/ship/hatch.png");
	public static final ResourceLocation body = new ResourceLocation(
			"mc3", "textures/entities/ship/body.png");
	public static final ResourceLocation misc = new ResourceLocation(
			"mc3", "textures/entities/ship/misc.png");

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw,
			float partialTicks)
	{
		// Remember the alpha test state and let every fragment pass while drawing
		int prevAlphaFunc = GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC);
		float prevAlphaRef = GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF);
		GL11.glAlphaFunc(GL11.GL_ALWAYS, 1.0f);

		TextureManager manager = Minecraft.func_71410_x().func_110434_K();
		GL11.glDepthMask(true);
		GL11.glPushMatrix();
		GL11.glTranslated(x, y + 2, z);
		GL11.glScaled(0.8, 0.8, 0.8);
		// A yaw of 0 gives a 180 degree turn, and a yaw of 90 gives 90 degrees.
		GL11.glRotatef(-yaw + 180F, 0F, 1F, 0F);
		// Applied after the scale and the rotation, so this moves 0.8 blocks along the ship's
		// facing rather than along world z.
		GL11.glTranslated(0, 0, 1);
		manager.func_110577_a(hatch);
		// Filtering is set again after each bind because texture parameters belong to the texture
		// object that is currently bound.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		model.renderParts("ship0");
		manager.func_110577_a(body);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		model.renderParts("ship1");
		manager.func_110577_a(misc);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		// The misc texture covers three model groups.
		model.renderParts("ship2", "ship4", "ship5");
		GL11.glPopMatrix();

		// Keep depth writes on and restore the previous alpha test
		GL11.glDepthMask(true);
		GL11.glAlphaFunc(prevAlphaFunc, prevAlphaRef);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		// The body texture is reported as the entity texture, while rendering binds all three
		// itself.
		return body;
	}

}
