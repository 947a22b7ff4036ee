/*
 * Draws the morph-ball HUD from screen-relative quads. renderHUD sets the tint alpha, then draws
 * the hazard panel frame, the hazard icon and meter (only when the level is above zero), the
 * energy readout with its tank boxes, and the bomb icons. It resets the colour to opaque white at
 * the end. Every position is a fraction of the screen size w and h, so the layout scales with the
 * window. Textured pieces are bound through HUDCombat.bindTex and drawn as single quads, while
 * bars and dividers are drawn with GL texturing switched off around them.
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
public class HUDMorphBall {

	public static final HUDMorphBall INSTANCE = new HUDMorphBall();

	public static final ResourceLocation HAZARD = new ResourceLocation("mc3", "textures/gui/visors/morphball/hazard.png");
	public static final ResourceLocation HAZARDICON = new ResourceLocation("mc3", "textures/gui/visors/morphball/hazard_icon.png");
	public static final ResourceLocation HAZARDMETER = new ResourceLocation("mc3", "textures/gui/visors/morphball/hazard_meter.png");
	public static final ResourceLocation BOMBON = new ResourceLocation("mc3", "textures/gui/visors/morphball/bomb_on.png");
	public static final ResourceLocation BOMBOFF = new ResourceLocation("mc3", "textures/gui/visors/morphball/bomb_off.png");
	public static final ResourceLocation POWERBOMBON = new ResourceLocation("mc3", "textures/gui/visors/morphball/powerbomb_on.png");
	public static final ResourceLocation POWERBOMBOFF = new ResourceLocation("mc3", "textures/gui/visors/morphball/powerbomb_off.png");

	public void renderHUD(float w, float h, float opa, float partial,
			int tanks, int maxTanks, int globalMaxTanks, float energy, float hazardLevel,
			boolean hasBomb, boolean bomb, int powerBombs, int maxPowerbombs) {
		Minecraft mc = Minecraft.func_71410_x();
		Tessellator t = Tessellator.field_78398_a;
		FontRenderer f = mc.field_71466_p;
		EntityPlayer player = mc.field_71439_g;
		// The alpha set here tints every textured quad drawn below; the untextured strips set
		// their own colours and restore this white-with-opacity afterwards.
		GL11.glColor4f(1, 1, 1, opa);

		renderMain(w, h, opa, mc, t);

		// A zero or negative hazard level skips both the icon and the meter, leaving only the
		// empty panel from renderMain.
		if(hazardLevel > 0)
			renderHazard(w, h, opa, hazardLevel, mc, t);

		renderEnergy(w, h, opa, energy, tanks, maxTanks, globalMaxTanks, f, t);

		renderBombs(w, h, opa, hasBomb, powerBombs, maxPowerbombs, bomb, mc, f, t);

		// Resets to fully opaque white so that whatever is drawn after the HUD is not faded by
		// this HUD's opacity.
		GL11.glColor4f(1, 1, 1, 1);
	}

	public void renderMain(float w, float h, float opacity, Minecraft mc, Tessellator t){
		HUDCombat.bindTex(mc, HAZARD);

		t.func_78382_b();
		t.func_78374_a(0.098*w, 0.981*h, -290, 0, 1);
		t.func_78374_a(0.411*w, 0.981*h, -290, 1, 1);
		t.func_78374_a(0.411*w, 0.908*h, -290, 1, 0);
		t.func_78374_a(0.098*w, 0.908*h, -290, 0, 0);
		t.func_78381_a();
	}

	public void renderHazard(float w, float h, float opacity, float hazardLevel, Minecraft mc, Tessellator t){
		HUDCombat.bindTex(mc, HAZARDICON);

		t.func_78382_b();
		t.func_78374_a(0.116*w, 0.969*h, -290, 0, 1);
		t.func_78374_a(0.130*w, 0.969*h, -290, 1, 1);
		t.func_78374_a(0.130*w, 0.920*h, -290, 1, 0);
		t.func_78374_a(0.116*w, 0.920*h, -290, 0, 0);
		t.func_78381_a();

		// The meter's right edge grows from 0.171w to 0.411w, which is the panel's right edge at
		// full hazard; for example, a level of 0.5 gives hx = 0.291.
		double hx = 0.171 + 0.24*(double)hazardLevel;

		HUDCombat.bindTex(mc, HAZARDMETER);

		t.func_78382_b();
		t.func_78374_a(0.171*w, 0.956*h, -290, 0, 1);
		// Using hazardLevel as the u coordinate crops the meter texture to the filled fraction
		// instead of stretching the whole image into the shorter quad.
		t.func_78374_a(hx*w, 0.956*h, -290, hazardLevel, 1);
		t.func_78374_a(hx*w, 0.937*h, -290, hazardLevel, 0);
		t.func_78374_a(0.171*w, 0.937*h, -290, 0, 0);
		t.func_78381_a();
	}

	public void renderBombs(float w, float h, float opacity,
			boolean hasBomb, int powerBombs, int maxPowerBombs, boolean canBomb, Minecraft mc, FontRenderer f, Tessellator t){
		double y1,y2,x1,x2;
		y1 = h * 0.044;

		// icons are laid out from right to left
		x1 = w * 0.905;
		if(maxPowerBombs > 0) {
			// The leading space pads the count away from the divider that is drawn just left of
			// it.
			String s = " " + HUDCombat.TWODIGITS.format(powerBombs) + "/" + HUDCombat.TWODIGITS.format(maxPowerBombs);
			x1 -= f.func_78256_a(s);

			// Subtracting 3.5 pixels from the icon's vertical midpoint (0.028h is half the 0.056h
			// icon height) roughly centres the text line on the icon. The top byte carries the
			// opacity as alpha.
			f.func_78276_b(s, (int) x1, (int) (y1 + h * 0.028 - 3.5), ((int) (255*opacity) << 24) | 0x7FFFFF);

			x2 = x1;
			// The icon ends where the text begins and extends 0.031w further left, continuing the
			// right-to-left layout.
			x1 -= w * 0.031;
			y2 = y1 + h * 0.056;
			HUDCombat.bindTex(mc, canBomb ? POWERBOMBON : POWERBOMBOFF);

			t.func_78382_b();
			t.func_78374_a(x1, y2, -290, 0, 1);
			t.func_78374_a(x2, y2, -290, 1, 1);
			t.func_78374_a(x2, y1, -290, 1, 0);
			t.func_78374_a(x1, y1, -290, 0, 0);
			t.func_78381_a();

			// A 1-pixel light-cyan divider is drawn untextured just left of the power-bomb icon;
			// texturing must be re-enabled afterwards or later quads would lose their images.
			GL11.glColor4d(0.5, 1, 1, opacity);
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			t.func_78382_b();
			t.func_78377_a(x1-2, y2, -190);
			t.func_78377_a(x1-1, y2, -190);
			t.func_78377_a(x1-1, y1, -190);
			t.func_78377_a(x1-2, y1, -190);
			t.func_78381_a();
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(1, 1, 1, opacity);

			// Leaves a 3-pixel gap so the bomb icon does not touch the divider.
			x1 -= 3;
		}

		if(hasBomb) {
			x2 = x1;
			x1 -= w * 0.019;
			// The bomb icon is narrower and shorter than the power-bomb icon and shares its top
			// edge y1. Its on/off texture follows the same canBomb flag.
			y2 = y1 + h * 0.033;
			HUDCombat.bindTex(mc, canBomb ? BOMBON : BOMBOFF);

			t.func_78382_b();
			t.func_78374_a(x1, y2, -290, 0, 1);
			t.func_78374_a(x2, y2, -290, 1, 1);
			t.func_78374_a(x2, y1, -290, 1, 0);
			t.func_78374_a(x1, y1, -290, 0, 0);
			t.func_78381_a();
		}

	}

	/**
	 * The energy number is drawn at the left, followed by a 3-pixel-high bar ending at 0.395w,
	 * with tank boxes above the bar or, when there are more than 20 tanks, a centred count.
	 */
	public void renderEnergy(float w, float h, float opacity, float energyPercent, int tanks, int maxTanks, int globalMaxTanks, FontRenderer f, Tessellator t){
		float y2;
		double x1, x2;
		y2 = h * 0.044F;

		x1 = w * 0.095;

		// Shows one less than the rounded-up percentage, clamped at zero: energy 0.5 gives
		// ceil(50) - 1 = 49, energy 1.0 gives 99, and energy 0 gives 0.
		String s = HUDCombat.TWODIGITS.format(Math.max(0, MathHelper.func_76143_f(100*energyPercent) - 1));
		x1 += f.func_78256_a(s) + 3;
		// The bar starts 3 pixels past the number's width; x2 marks the filled part, so energy
		// 0.25 fills a quarter of the distance from x1 to 0.395w.
		x2 = x1 + (w * 0.395 - x1) * energyPercent;

		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4d(0.5, 1, 1, opacity);
		t.func_78382_b();
		t.func_78377_a(x1, y2 + 3, -190);
		t.func_78377_a(x2, y2 + 3, -190);
		t.func_78377_a(x2, y2, -190);
		t.func_78377_a(x1, y2, -190);
		t.func_78381_a();
		GL11.glColor4d(0.25, 0.5, 0.5, opacity);
		t.func_78382_b();
		t.func_78377_a(x2, y2 + 3, -190);
		t.func_78377_a(w * 0.395, y2 + 3, -190);
		t.func_78377_a(w * 0.395, y2, -190);
		t.func_78377_a(x2, y2, -190);
		// Within the same dark batch, a 1-pixel divider left of the bar rises from the bar's
		// bottom to the level of the tank boxes.
		t.func_78377_a(x1 - 2, y2 + 3, -190);
		t.func_78377_a(x1 - 1, y2 + 3, -190);
		t.func_78377_a(x1 - 1, y2 - 4, -190);
		t.func_78377_a(x1 - 2, y2 - 4, -190);
		t.func_78381_a();
		GL11.glColor4f(1, 1, 1, opacity);
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		f.func_78276_b(s, (int)(w * 0.095), (int)(y2 - 3), ((int)(255*opacity) << 24) | 0x3F7F7F);

		// too many tanks to draw individually, show them as text instead
		if(maxTanks > 20 || globalMaxTanks > 20) {
			t.func_78382_b();

			s = Integer.toString(tanks) + "/" + Integer.toString(maxTanks);

			f.func_78276_b(s, (int) (w * 0.245 - f.func_78256_a(s) / 2), (int)(y2 - 9), ((int)(255*opacity) << 24) | 0x3F7F7F);
			t.func_78381_a();
			return;
		}

		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4d(0.5, 1, 1, opacity);
		t.func_78382_b();
		// Each slot is w2 wide plus a 1-pixel gap, so the slots together span exactly x1 to
		// 0.395w. For example, a span of 99 with 10 slots gives w2 = 100/10 - 1 = 9, and the last
		// box ends at x1 + 99. Dividing by the larger of the two maxima keeps box sizes the same
		// across differing tank capacities.
		double w2 = (w * 0.395 - x1 + 1)/Math.max(globalMaxTanks, maxTanks) - 1;
		double x = x1;
		// Full tanks are drawn light; x carries on into the next loop so the empty tanks continue
		// from where the full ones stop.
		for(int i = 0; i < tanks; ++i){
			t.func_78377_a(x, y2 - 1, -190);
			t.func_78377_a(x+w2, y2 - 1, -190);
			t.func_78377_a(x+w2, y2 - 4, -190);
			t.func_78377_a(x, y2 - 4, -190);
			x += w2 + 1;
		}
		t.func_78381_a();

		GL11.glColor4d(0.25, 0.5, 0.5, opacity);
		t.func_78382_b();
		// Slots between maxTanks and globalMaxTanks are left undrawn, so only owned capacity
		// appears as dark boxes.
		for(int i = tanks; i < maxTanks; ++i){
			t.func_78377_a(x, y2 - 1, -190);
			t.func_78377_a(x+w2, y2 - 1, -190);
			t.func_78377_a(x+w2, y2 - 4, -190);
			t.func_78377_a(x, y2 - 4, -190);
			x += w2 + 1;
		}
		t.func_78381_a();
		GL11.glColor4f(1, 1, 1, opacity);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

}
