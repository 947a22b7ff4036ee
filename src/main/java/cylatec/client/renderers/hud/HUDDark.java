/*
 * Draws a visor variant on top of HUDCombatMP2. It redraws the missile counter and energy bar with
 * the same layout in a red palette, stacks two full-screen textures plus translucent accent quads
 * for the frame, and uses a fixed-size reticule. Hazard and radar drawing are inherited unchanged.
 */
package cylatec.client.renderers.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class HUDDark extends HUDCombatMP2{
	
	/**
	 * Shared instance of this visor; it hides the parent's static instance field, so each class
	 * keeps its own.
	 */
	public static HUDDark instance = new HUDDark();
	
	/**
	 * Frame, ring and reticule textures for this visor in the mc3 domain.
	 */
	private static final ResourceLocation DARKVISOR = new ResourceLocation("mc3", "textures/gui/visors/dark/dark_visor_main.png"),
	DARKVISORRING = new ResourceLocation("mc3", "textures/gui/visors/dark/dark_visor_ring.png"),
	DARKVISORRETICULE = new ResourceLocation("mc3", "textures/gui/visors/dark/dark_visor_reticule.png");
	
	@Override
	public void renderMissiles(float w, float h, float opa, int missiles, int maxMissiles, Minecraft mc, FontRenderer fontRenderer, Tessellator tessellator){
	
		// Same layout as the parent's missile counter; only the line tint and text colour differ.
		GL11.glColor4d(1D, 0.75D, 0.75D, opa);
		
		String mis = THREEDIGITS.format(missiles);
		String maxMis = THREEDIGITS.format(maxMissiles);
		
		double x2 = 0.867D * w; double x1 = x2 - Math.max(fontRenderer.func_78256_a(mis), fontRenderer.func_78256_a(maxMis));
		
		int x = (int)x1;
		
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		
		tessellator.func_78382_b();
		
		tessellator.func_78377_a(x1, 0.287D * h, -190D);
		tessellator.func_78377_a(x2, 0.287D * h, -190D);
		tessellator.func_78377_a(x2, 0.283D * h, -190D);
		tessellator.func_78377_a(x1, 0.283D * h, -190D);
		
		tessellator.func_78381_a();
		
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		// Alpha goes in the top byte exactly as in the parent; the added RGB constant differs from
		// the parent's.
		fontRenderer.func_78276_b(mis, x, (int) (0.283D * h) - 7, (int)(opa * 255) * 16777216 + 16760767);
		fontRenderer.func_78276_b(maxMis, x, (int) (0.287D * h) + 2, (int)(opa * 255) * 16777216 + 16760767);
	}
	
	@Override
	public void renderVisorMain(float w, float h, float opa, EntityPlayer player, float partial, Minecraft mc, Tessellator tessellator){
		
		GL11.glColor4f(1.0F, 1.0F, 1.0F, opa);
		
		// The ring texture is drawn first and the main frame after it over the same full-screen
		// quad, so the frame covers the ring wherever both are opaque.
		bindTex(mc, DARKVISORRING);
		
		tessellator.func_78382_b();
		tessellator.func_78374_a(0D, h, -290D, 0.0D, 1.0D);
		tessellator.func_78374_a(w, h, -290D, 1.0D, 1.0D);
		tessellator.func_78374_a(w, 0D, -290D, 1.0D, 0.0D);
		tessellator.func_78374_a(0D, 0D, -290D, 0.0D, 0.0D);
		tessellator.func_78381_a();
		
		bindTex(mc, DARKVISOR);
		
		tessellator.func_78382_b();
		tessellator.func_78374_a(0D, h, -290D, 0.0D, 1.0D);
		tessellator.func_78374_a(w, h, -290D, 1.0D, 1.0D);
		tessellator.func_78374_a(w, 0D, -290D, 1.0D, 0.0D);
		tessellator.func_78374_a(0D, 0D, -290D, 0.0D, 0.0D);
		tessellator.func_78381_a();
		
		// The four untextured accent quads are drawn at half the layer opacity, all in one batch.
		GL11.glColor4f(0.82F, 0.643F, 0.643F, 0.5F*opa);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		tessellator.func_78382_b();
		tessellator.func_78377_a(0.221D * w, 0.308D * h, -290D);
		tessellator.func_78377_a(0.269D * w, 0.299D * h, -290D);
		tessellator.func_78377_a(0.269D * w, 0.274D * h, -290D);
		tessellator.func_78377_a(0.221D * w, 0.284D * h, -290D);
		
		tessellator.func_78377_a(0.731D * w, 0.299D * h, -290D);
		tessellator.func_78377_a(0.779D * w, 0.308D * h, -290D);
		tessellator.func_78377_a(0.779D * w, 0.284D * h, -290D);
		tessellator.func_78377_a(0.731D * w, 0.274D * h, -290D);
		
		tessellator.func_78377_a(0.307D * w, 0.925D * h, -290D);
		tessellator.func_78377_a(0.318D * w, 0.928D * h, -290D);
		tessellator.func_78377_a(0.289D * w, 0.843D * h, -290D);
		tessellator.func_78377_a(0.283D * w, 0.847D * h, -290D);
		
		tessellator.func_78377_a(0.682D * w, 0.928D * h, -290D);
		tessellator.func_78377_a(0.694D * w, 0.925D * h, -290D);
		tessellator.func_78377_a(0.718D * w, 0.847D * h, -290D);
		tessellator.func_78377_a(0.712D * w, 0.843D * h, -290D);
		
		
		
		tessellator.func_78381_a();
		
		// Restores texturing and the white colour so the following layers are not tinted.
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, opa);
	}
	
	@Override
	public void renderCursor(float w, float h, float opa, EntityPlayer player, float partial, Minecraft mc, FontRenderer fontRenderer, Tessellator tessellator){
		// The reticule fills a fixed fraction box of the screen, so unlike the parent's square
		// cursor it stretches with the aspect ratio.
		bindTex(mc, DARKVISORRETICULE);
		
		tessellator.func_78382_b();
		tessellator.func_78374_a(0.408D * w, 0.675D * h, -290D, 0.0D, 1.0D);
		tessellator.func_78374_a(0.592D * w, 0.675D * h, -290D, 1.0D, 1.0D);
		tessellator.func_78374_a(0.592D * w, 0.348D * h, -290D, 1.0D, 0.0D);
		tessellator.func_78374_a(0.408D * w, 0.348D * h, -290D, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}
	
	@Override
	public void renderEnergy(float w, float h, float opa, float energy, int tanks, int maxTanks, int globalMaxTanks, FontRenderer fontRenderer, Tessellator tessellator){
		float ey = 0.14F * h;
		
		String energyStr = TWODIGITS.format(Math.max(0, MathHelper.func_76143_f(energy * 100.0F) - 1));
		
		double x1 = (0.35D * w) + fontRenderer.func_78256_a(energyStr) + 3D;
		double x2 = x1 + ((0.65D * w) - x1) * energy;
		
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		// The filled part uses the light red tint; the unfilled part and bracket below use a
		// darker red at half its RGB.
		GL11.glColor4d(1D, 0.75D, 0.75D, opa);
		
		tessellator.func_78382_b();
		
		tessellator.func_78377_a(x1, ey + 3F,   -190D);
		tessellator.func_78377_a(x2, ey + 3F,   -190D);
		tessellator.func_78377_a(x2, ey,        -190D);
		tessellator.func_78377_a(x1, ey,        -190D);
		
		tessellator.func_78381_a();
		
		GL11.glColor4d(0.5D, 0.375D, 0.375D, opa);
		
		tessellator.func_78382_b();
		
		//Unfilled portion
		tessellator.func_78377_a(x2,            ey + 3F, -190D);
		tessellator.func_78377_a(0.65D * w,     ey + 3F, -190D);
		tessellator.func_78377_a(0.65D * w,     ey,      -190D);
		tessellator.func_78377_a(x2,            ey,      -190D);
		//Left bracket
		tessellator.func_78377_a(x1 - 2D,       ey + 3F, -190D);
		tessellator.func_78377_a(x1 - 1D,       ey + 3F, -190D);
		tessellator.func_78377_a(x1 - 1D,       ey - 4F, -190D);
		tessellator.func_78377_a(x1 - 2D,       ey - 4F, -190D);
		
		tessellator.func_78381_a();
		
		GL11.glColor4f(1F, 1F, 1F, opa);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		
		fontRenderer.func_78276_b(energyStr, (int)(0.35D * w), (int) (ey - 3F), (int)(opa * 255) * 16777216 + 16760767);
		
		// Over 20 tanks in either count switches to the text form, the same threshold as the
		// parent.
		if(maxTanks > 20 || globalMaxTanks > 20){
			tessellator.func_78382_b();
			
			String str = Integer.toString(tanks) + "/" + Integer.toString(maxTanks);
			fontRenderer.func_78276_b(str, (int)(0.5D * w - fontRenderer.func_78256_a(str) / 2), (int) (ey - 9F), (int)(opa * 255) * 16777216 + 16760767);
			
			tessellator.func_78381_a();
		}else{
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glColor4d(1D, 0.75D, 0.75D, opa);
			
			tessellator.func_78382_b();
			
			// Segment width is worked out as in the parent: the span is divided among
			// max(globalMaxTanks, maxTanks) slots, each with a 1 px gap.
			double w2 = (((0.65D * w) - x1 + 1D) / (Math.max(globalMaxTanks, maxTanks))) - 1D;
			double x = x1;
			for(int i = 0; i < tanks; ++i){
				
				tessellator.func_78377_a(x, ey - 1F, -190D);
				tessellator.func_78377_a(x + w2, ey - 1F, -190D);
				tessellator.func_78377_a(x + w2, ey - 4F, -190D);
				tessellator.func_78377_a(x, ey - 4F, -190D);
				
				x += w2 + 1D;
			}
			
			tessellator.func_78381_a();
			
			GL11.glColor4d(0.5D, 0.375D, 0.375D, opa);
			
			tessellator.func_78382_b();
			
			for(int i = tanks; i < maxTanks; ++i){
				
				tessellator.func_78377_a(x, ey - 1F, -190D);
				tessellator.func_78377_a(x + w2, ey - 1F, -190D);
				tessellator.func_78377_a(x + w2, ey - 4F, -190D);
				tessellator.func_78377_a(x, ey - 4F, -190D);
				
				x += w2 + 1D;
			}
			
			tessellator.func_78381_a();
			
			GL11.glColor4f(1F, 1F, 1F, opa);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
		}
	}

}
