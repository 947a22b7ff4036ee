/*
 * Draws a combat visor HUD layer on the client. Each overridden render method takes the screen
 * width and height and an opacity, places quads and text at fixed fractions of that size, and
 * submits them through the passed Tessellator one batch at a time. Textured parts bind their
 * texture first; flat bars turn off 2D texturing while they are drawn and turn it back on before
 * any text. The radar asks the player's world for nearby living entities and plots each one as a
 * coloured dot. One shared instance sits in a static field, and HUDDark extends this class to
 * reuse its hazard and radar drawing.
 */
package cylatec.client.renderers.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class HUDCombatMP2 extends HUDCombat{
	
	/**
	 * Shared instance; the class declares no instance fields, so every caller can use this one
	 * object.
	 */
	public static HUDCombatMP2 instance = new HUDCombatMP2();
	
	/**
	 * Textures in the mc3 domain: the full-screen visor frame, the hazard icon and the hazard
	 * meter fill.
	 */
	private static final ResourceLocation VISOR = new ResourceLocation("mc3", "textures/gui/visors/combatmp2/main.png"),
	HAZARD = new ResourceLocation("mc3", "textures/gui/visors/combatmp2/hazard.png"),
	METER = new ResourceLocation("mc3", "textures/gui/visors/combatmp2/meter.png");
	
	
	
	@Override
	public void renderHazard(float w, float h, float opa, float hazard, Minecraft mc,FontRenderer fontRenderer ,Tessellator tessellator){
		
		// The hazard icon is a small fixed box near the left edge, mapped to the whole texture
		// with UVs 0..1.
		bindTex(mc, HAZARD);
		
		tessellator.func_78382_b();
		tessellator.func_78374_a(0.091D * w, 0.302D * h, -290D, 0.0D, 1.0D);
		tessellator.func_78374_a(0.106D * w, 0.302D * h, -290D, 1.0D, 1.0D);
		tessellator.func_78374_a(0.106D * w, 0.259D * h, -290D, 1.0D, 0.0D);
		tessellator.func_78374_a(0.091D * w, 0.259D * h, -290D, 0.0D, 0.0D);
		tessellator.func_78381_a();
		
		bindTex(mc, METER);
		
		// The meter's bottom stays at 0.637h and its top rises as hazard grows. For h=300 and
		// hazard 0.5 the top is 300*(0.637-0.133)=151.2; hazard 0 gives zero height and hazard 1
		// reaches 0.371h.
		double height = (h * (0.637D - 0.266D * hazard));
		
		tessellator.func_78382_b();
		tessellator.func_78374_a(0.118D * w, 0.637D * h, -290D, 0.0D, 1.0D);
		tessellator.func_78374_a(0.128D * w, 0.637D * h, -290D, 1.0D, 1.0D);
		// Setting V to 1-hazard crops the meter texture to its lower part instead of squashing the
		// whole image into the shorter quad.
		tessellator.func_78374_a(0.128D * w, height, -290D, 1.0D, 1.0F - hazard);
		tessellator.func_78374_a(0.118D * w, height, -290D, 0.0D, 1.0F - hazard);
		tessellator.func_78381_a();
	}
	
	@Override
	public void renderMissiles(float w, float h, float opa, int missiles, int maxMissiles, Minecraft mc, FontRenderer fontRenderer, Tessellator tessellator){
	
		GL11.glColor4f(0.5F, 1F, 1F, opa);
		
		String mis = THREEDIGITS.format(missiles);
		String maxMis = THREEDIGITS.format(maxMissiles);
		
		// x1 is x2 minus the wider of the two strings, so both numbers start at the same x and end
		// by 0.867w. The divider line between them spans exactly that width, like a fraction bar.
		double x2 = 0.867D * w; double x1 = x2 - Math.max(fontRenderer.func_78256_a(mis), fontRenderer.func_78256_a(maxMis));
		
		int x = (int)x1;
		
		// The divider is a flat colour, so texturing is off while it is drawn and back on before
		// the text.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		
		tessellator.func_78382_b();
		
		tessellator.func_78377_a(x1, 0.287D * h, -190D);
		tessellator.func_78377_a(x2, 0.287D * h, -190D);
		tessellator.func_78377_a(x2, 0.283D * h, -190D);
		tessellator.func_78377_a(x1, 0.283D * h, -190D);
		
		tessellator.func_78381_a();
		
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		// Colour int: opa is scaled to 0..255 and multiplied by 2^24 to place it in the top byte
		// as alpha. At opa 1 the product passes the int maximum and wraps negative, but the bit
		// pattern still carries alpha 255.
		fontRenderer.func_78276_b(mis, x, (int) (0.283D * h) - 7, (int)(opa * 255) * 16777216 + 8388607);
		fontRenderer.func_78276_b(maxMis, x, (int) (0.287D * h) + 2, (int)(opa * 255) * 16777216 + 8388607);
	}
	
	@Override
	public void renderVisorMain(float w, float h, float opa, EntityPlayer player, float partial, Minecraft mc, Tessellator tessellator){
		
		// White at opacity opa, so the texture draws in its own colours but faded.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, opa);
		
		bindTex(mc, VISOR);
		
		tessellator.func_78382_b();
		tessellator.func_78374_a(0D, h, -290D, 0.0D, 1.0D);
		tessellator.func_78374_a(w, h, -290D, 1.0D, 1.0D);
		tessellator.func_78374_a(w, 0D, -290D, 1.0D, 0.0D);
		tessellator.func_78374_a(0D, 0D, -290D, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}
	
	@Override
	public void renderCursor(float w, float h, float opa, EntityPlayer player, float partial, Minecraft mc, FontRenderer fontRenderer, Tessellator tessellator){
		bindTex(mc, normalreticule);
		
		// The cursor is a square whose side is 20% of the shorter screen side, centred on screen.
		// For 400x300 the side is 60, spanning x 170..230 and y 120..180.
		float size = Math.min(w, h) * 0.2F;
		
		tessellator.func_78382_b();
		tessellator.func_78374_a((w - size) / 2D, (h + size) / 2D, -190D, 0.0D, 1.0D);
		tessellator.func_78374_a((w + size) / 2D, (h + size) / 2D, -190D, 1.0D, 1.0D);
		tessellator.func_78374_a((w + size) / 2D, (h - size) / 2D, -190D, 1.0D, 0.0D);
		tessellator.func_78374_a((w - size) / 2D, (h - size) / 2D, -190D, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}
	
	@Override
	public void renderEnergy(float w, float h, float opa, float energy, int tanks, int maxTanks, int globalMaxTanks, FontRenderer fontRenderer, Tessellator tessellator){
		float ey = 0.14F * h;
		
		// The label is func_76143_f of energy*100, minus one and clamped at zero, then formatted
		// with TWODIGITS.
		String energyStr = TWODIGITS.format(Math.max(0, MathHelper.func_76143_f(energy * 100.0F) - 1));
		
		// The bar starts 3 px right of the label and its filled part covers the fraction energy of
		// the space up to 0.65w. For w=400 and a label 12 px wide, x1=155, and energy 0.5 gives
		// x2=155+105*0.5=207.5.
		double x1 = (0.35D * w) + fontRenderer.func_78256_a(energyStr) + 3D;
		double x2 = x1 + ((0.65D * w) - x1) * energy;
		
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(0.5F, 1F, 1F, opa);
		
		tessellator.func_78382_b();
		
		tessellator.func_78377_a(x1, ey + 3F,   -190D);
		tessellator.func_78377_a(x2, ey + 3F,   -190D);
		tessellator.func_78377_a(x2, ey,        -190D);
		tessellator.func_78377_a(x1, ey,        -190D);
		
		tessellator.func_78381_a();
		
		// The darker colour is used for both the unfilled remainder and the thin bracket left of
		// the bar, so both go in one batch.
		GL11.glColor4f(0.25F, 0.5F, 0.5F, opa);
		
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
		
		fontRenderer.func_78276_b(energyStr, (int)(0.35D * w), (int) (ey - 3F), (int)(opa * 255) * 16777216 + 8388607);
		
		// If either tank count is above 20, a centred "tanks/maxTanks" text appears above the bar;
		// otherwise one small segment is drawn per tank.
		if(maxTanks > 20 || globalMaxTanks > 20){
			tessellator.func_78382_b();
			
			String str = Integer.toString(tanks) + "/" + Integer.toString(maxTanks);
			fontRenderer.func_78276_b(str, (int)(0.5D * w - fontRenderer.func_78256_a(str) / 2), (int) (ey - 9F), (int)(opa * 255) * 16777216 + 8388607);
			
			tessellator.func_78381_a();
		}else{
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(0.5F, 1F, 1F, opa);
			
			tessellator.func_78382_b();
			
			// Segment width is chosen so that max(globalMaxTanks, maxTanks) segments, each
			// followed by a 1 px gap, fill the span. With w=400, x1=155 and a max of 4:
			// (260-155+1)/4-1=25.5.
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
			
			GL11.glColor4f(0.25F, 0.5F, 0.5F, opa);
			
			tessellator.func_78382_b();
			
			// Empty segments carry on from where the filled ones stopped, up to maxTanks. Slots
			// between maxTanks and globalMaxTanks stay blank, so segment size follows the global
			// count. If tanks is at least maxTanks this loop draws nothing.
			for(int i = tanks; i < maxTanks; ++i){
				
				tessellator.func_78377_a(x, ey - 1F, -190D);
				tessellator.func_78377_a(x + w2, ey - 1F, -190D);
				tessellator.func_78377_a(x + w2, ey - 4F, -190D);
				tessellator.func_78377_a(x, ey - 4F, -190D);
				
				x += w2 + 1D;
			}
			
			tessellator.func_78381_a();
			
			// Restores the white colour and texturing that the text and later layers expect.
			GL11.glColor4f(1F, 1F, 1F, opa);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
		}
	}
	
	@Override
	public void renderRadar(float w, float h, float opa, int radius, int verticalRange, int scale, EntityPlayer player, Minecraft mc, FontRenderer fontRenderer, Tessellator tessellator){
		// The centre is offset by scale so that the background square, with half-size scale+1,
		// starts near (0.15w, 0.075h).
		double startx = w * 0.15D + scale;
		double starty = h * 0.075D + scale;
		
		GL11.glColor4d(1D, 1D, 1D, opa);
		
		bindTex(mc, radartexture);
		
		tessellator.func_78382_b();
		tessellator.func_78374_a(startx - scale - 1D, starty + scale + 1D, -190D, 0D, 1D);
		tessellator.func_78374_a(startx + scale + 1D, starty + scale + 1D, -190D, 1D, 1D);
		tessellator.func_78374_a(startx + scale + 1D, starty - scale - 1D, -190D, 1D, 0D);
		tessellator.func_78374_a(startx - scale - 1D, starty - scale - 1D, -190D, 0D, 0D);
		tessellator.func_78381_a();
		
		bindTex(mc, dottexture);
		
		// Finds living entities inside a box of ±radius horizontally and ±verticalRange vertically
		// around the player.
		List<EntityLivingBase> list = player.field_70170_p.func_72872_a(EntityLivingBase.class, 
				AxisAlignedBB.func_72330_a(player.field_70165_t - radius, player.field_70163_u - verticalRange, player.field_70161_v - radius,
						player.field_70165_t + radius, player.field_70163_u + verticalRange, player.field_70161_v + radius));
		
		// The player falls inside its own box, so it is removed to avoid plotting a dot at the
		// centre.
		list.remove(player);
		
		for(EntityLivingBase entity : list){
			// Box corners lie outside the radar circle, so only entities within radius in the X/Z
			// plane are plotted.
			if((player.field_70165_t - entity.field_70165_t) * (player.field_70165_t - entity.field_70165_t) + (player.field_70161_v - entity.field_70161_v) * (player.field_70161_v - entity.field_70161_v) <= radius * radius){
				// World offsets are scaled by scale/radius into pixels. With radius 32 and scale
				// 30, an entity 16 blocks lower in X than the player gives offxt = 15.
				double offxt = scale * (player.field_70165_t - entity.field_70165_t) / radius;
				double offyt = scale * (player.field_70161_v - entity.field_70161_v) / radius;
				
				// The offsets are rotated by the angle from func_70079_am, converted from degrees,
				// so the map turns with the player.
				double ang = Math.toRadians(player.func_70079_am());
				
				double offx = Math.cos(ang) * offxt + Math.sin(ang) * offyt;
				double offy = Math.cos(ang) * offyt - Math.sin(ang) * offxt;
				
				// The dot fades linearly with height difference, from full at the same Y to
				// transparent at verticalRange.
				double opacity = 1D - Math.abs(player.field_70163_u - entity.field_70163_u)/verticalRange;
				
				// Yellow is the default. The later checks override it, so a type matched further
				// down wins: mob red, animal green, player blue.
				GL11.glColor4d(1D, 1D, 0D, opacity * opa);
				if(entity instanceof EntityMob)GL11.glColor4d(1D, 0D, 0D, opacity * opa);
				if(entity instanceof EntityAnimal)GL11.glColor4d(0D, 1D, 0D, opacity * opa);
				if(entity instanceof EntityPlayer)GL11.glColor4d(0D, 0D, 1D, opacity * opa);
				
				tessellator.func_78382_b();
				tessellator.func_78374_a(startx + offx - 1D, starty + offy + 1D, -190D, 0, 1);
				tessellator.func_78374_a(startx + offx + 1D, starty + offy + 1D, -190D, 1, 1);
				tessellator.func_78374_a(startx + offx + 1D, starty + offy - 1D, -190D, 1, 0);
				tessellator.func_78374_a(startx + offx - 1D, starty + offy - 1D, -190D, 0, 0);
				tessellator.func_78381_a();
			}
		}
	}

}
