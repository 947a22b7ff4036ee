/*
 * Defines the echo visor, which draws a small textured marker at each tracked sound during world
 * rendering. Sounds come from the shared MetroidClientEventHandler.sounds list. Those that fail
 * the sound handler's check are collected and removed after drawing, so the list is pruned once
 * per frame. The shader setup depends on OpenGlHelper.field_148823_f: an outline shader with a
 * four-frame post processor, or a plain shader with none.
 */
package cylatec.types.visors;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import extendedshaders.api.GLSLHelper;
import extendedshaders.api.PostProcessor;
import extendedshaders.api.ShaderData;
import extendedshaders.api.ShaderRegistry;

import java.util.ArrayList;
import java.util.List;

import cylatec.api.VisorType;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.renderers.hud.HUDCombatMP2;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

public class EchoVisorType extends VisorType
{
	@SideOnly(Side.SERVER)
	public EchoVisorType() { super("echo"); }
	@SideOnly(Side.CLIENT)
	public EchoVisorType(boolean flag)
	{
		// When OpenGlHelper.field_148823_f is true, it passes the outline define and code plus a
		// PostProcessor over "frame1" to "frame4". Otherwise it passes the no-outline shader and a
		// null post processor.
		super("echo", new ResourceLocation("mc3", "textures/gui/visors/echovisor.png"), new ResourceLocation("mc3", "echovisor"), null, OpenGlHelper.field_148823_f ? new ShaderData(new ResourceLocation("mc3", "shaders/echoDefineOutline.txt"), new ResourceLocation("mc3", "shaders/echoCodeOutline.txt"), new String[0]) : new ShaderData(new ResourceLocation("mc3", "shaders/echoCodeNoOutline.txt")), OpenGlHelper.field_148823_f ? new PostProcessor(new ResourceLocation("mc3", "shaders/echoPostOutlineDefine.txt"), new ResourceLocation("mc3", "shaders/echoPostOutlineCode.txt"), new String[] {"frame1", "frame2", "frame3", "frame4"}) : null, HUDCombatMP2.instance);
	}

	private static final ResourceLocation soundTex = new ResourceLocation("mc3", "textures/gui/sound.png");
	
	@Override
	@SideOnly(Side.CLIENT)
	public void onRenderWorld(RenderWorldLastEvent event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityLivingBase entity = mc.field_71451_h;
		World world = entity.field_70170_p;

		double ix = entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * event.partialTicks;
		double iy = entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * event.partialTicks;
		double iz = entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * event.partialTicks;
		
		//Start Tesselator
		Tessellator tess = Tessellator.field_78398_a;
		
        GL11.glDisable(2884);
        GL11.glDisable(2929);
        GL11.glEnable(3042);
        GL11.glDisable(2896);
        
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		
		// Sounds to drop are collected here and removed after the loop, so the list is not changed
		// while the for-each iterates over it.
		List<ISound> toRemove = new ArrayList<ISound>();
		
		if(ShaderRegistry.shadersActive) GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 1);	
		
		// The texture is bound once before the loop because every marker uses it.
		mc.field_71446_o.func_110577_a(soundTex);
		
		// draw a marker at every audible sound still playing, forget the finished ones
		for(ISound sound : MetroidClientEventHandler.sounds)
		{
			if(Minecraft.func_71410_x().func_147118_V().func_147692_c(sound))
			{
				// Sounds skipped here or by the distance test stay in the list; only those failing
				// the outer check are removed.
				if(sound.func_147653_e() <= 0) continue;
				double x = sound.func_147649_g() - ix;
				double y = sound.func_147654_h() - iy;
				double z = sound.func_147651_i() - iz;
				// Computes the straight-line distance to the sound. An offset of (3, 4, 0) gives 5
				// and is drawn, while (30, 40, 0) gives 50 and is skipped.
				double dist = MathHelper.func_76133_a(x * x + y * y + z * z);
				// Only sounds from 0.5 to 40 blocks away get a marker.
				if(dist < 0.5 || dist > 40) continue;
				GL11.glPushMatrix();
				GL11.glTranslated(x, y, z);
				GL11.glRotatef(180.0f - RenderManager.field_78727_a.field_78735_i, 0.0f, 1.0f, 0.0f);
				GL11.glRotatef(-RenderManager.field_78727_a.field_78732_j, 1.0f, 0.0f, 0.0f);
				float scale = 0.5f;
				// This is the same one-block, viewer-facing quad as the command visor's landing
				// marker.
				GL11.glScalef(scale, scale, scale);
				tess.func_78382_b();
				tess.func_78375_b(0.0f, 1.0f, 0.0f);
				tess.func_78374_a(-1.0, -1.0, 0, 0, 1);
				tess.func_78374_a(1.0, -1.0, 0, 1, 1);
				tess.func_78374_a(1.0, 1.0, 0, 1, 0);
				tess.func_78374_a(-1.0, 1.0, 0, 0, 0);
				tess.func_78381_a();
				GL11.glPopMatrix();
			}
			else toRemove.add(sound);
		}
		// The uniform is reset to 0 even if no sound was drawn.
		if(ShaderRegistry.shadersActive) GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 0);	
		
		MetroidClientEventHandler.sounds.removeAll(toRemove);
		
		// Restores the four GL states changed at the start of the method.
		GL11.glEnable(2884);
        GL11.glEnable(2929);
        GL11.glDisable(3042);
        GL11.glEnable(2896);
	}

}
