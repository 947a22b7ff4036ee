/*
 * Draws the thermal visor overlay by overriding HUDCombat's drawing hooks with thermal-specific
 * layouts. renderVisorMain lays down the full-screen visor texture, two centred rings and a ticker
 * strip that scrolls with yaw. Hazard and missiles appear as two mirrored vertical bars on either
 * side of the centre, each with a pointer and a label that climb with the bar's fill. The radar
 * and cursor hooks draw nothing. The visor and beam selectors are each a base panel plus a slanted
 * icon, and all coordinates are fractions of the screen size w and h.
 */
package cylatec.client.renderers.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class HUDThermal extends HUDCombat {

	public static HUDThermal instance = new HUDThermal();

	public static final ResourceLocation visortexture = new ResourceLocation("mc3", "textures/gui/visors/thermal/ThermalVisor.png");
	public static final ResourceLocation ring1texture = new ResourceLocation("mc3", "textures/gui/visors/thermal/ThermalRing1.png");
	public static final ResourceLocation ring2texture = new ResourceLocation("mc3", "textures/gui/visors/thermal/ThermalRing2.png");
	public static final ResourceLocation tickertexture = new ResourceLocation("mc3", "textures/gui/visors/thermal/Ticker.png");
	public static final ResourceLocation bartexture = new ResourceLocation("mc3", "textures/gui/visors/thermal/ThermalBar.png");
	public static final ResourceLocation pointertexture = new ResourceLocation("mc3", "textures/gui/visors/thermal/pointer.png");

	@Override
	public void renderHazard(float w, float h, float opacity, float hazardLevel, Minecraft mc, FontRenderer f, Tessellator t) {
		double x1, x2, y1;

		HUDCombat.bindTex(mc, bartexture);
		// The bar's bottom stays at 0.537h and its top rises by up to 0.261h; for example, level
		// 0.5 puts the top at 0.4065h.
		y1 = h * (0.537 - 0.261*(double)hazardLevel);

		t.func_78382_b();
		t.func_78374_a(0.276*w, 0.537*h, -290, 0, 1);
		t.func_78374_a(0.388*w, 0.537*h, -290, 1, 1);
		// The v values run from 1 down to 1 - hazardLevel, so the texture is cropped from the
		// bottom to match the bar height instead of being squashed.
		t.func_78374_a(0.388*w, y1, -290, 1, 1 - hazardLevel);
		t.func_78374_a(0.276*w, y1, -290, 0, 1 - hazardLevel);
		t.func_78381_a();

		HUDCombat.bindTex(mc, pointertexture);
		// The pointer moves right across the bar width as the level grows, while its y follows the
		// bar top, so it travels diagonally and sits just above the fill.
		x2 = w * (0.276 + 0.112*(double)hazardLevel);
		x1 = x2 - w * 0.009;
		y1 = y1 - h * 0.013;

		t.func_78382_b();
		t.func_78374_a(x1, y1 + h * 0.013, -290, 0, 1);
		t.func_78374_a(x2, y1 + h * 0.013, -290, 1, 1);
		t.func_78374_a(x2, y1, -290, 1, 0);
		t.func_78374_a(x1, y1, -290, 0, 0);
		t.func_78381_a();

		// The label counts down as the hazard rises: level 0.5 shows 5 on a 0-10 scale. It is
		// right-aligned against the pointer and drawn 8 pixels higher.
		String hazard = HUDCombat.TWODIGITSONEDECIMAL.format((1 - hazardLevel)*10);
		x1 -= f.func_78256_a(hazard);
		y1 -= 8;
		f.func_78276_b(hazard, (int)x1, (int)y1, ((int)(opacity*255) << 24) | 0x7FFFFF);

		// At 0.8 and above, a localized warning in amber is drawn right-aligned to 0.189w.
		if(hazardLevel >= 0.8F){
			String s = I18n.func_135052_a("hud.mc3.warning");
			f.func_78276_b(s, (int)(w * 0.189) - f.func_78256_a(s), (int)(h * 0.498) - 7, ((int)(255*opacity) << 24) | 0xFFBF00);
		}
	}

	@Override
	public void renderMissiles(float w, float h, float opacity, int missiles, int maxMissiles, Minecraft mc, FontRenderer f, Tessellator t) {
		// The fill fraction scales the same vertical range as the hazard bar; for example, 6 of 12
		// missiles gives 0.5 and a top at 0.4065h.
		float amnt = (float)missiles/(float)maxMissiles;
		double x1, x2, y1, y2;
		double height = h * (0.537 - 0.261*(double)amnt);

		String s = Integer.toString(missiles) + "/" + Integer.toString(maxMissiles);

		int w2 = (int)(w * 31F/35F);
		int h2 = (int)(h * 20F/131F);

		HUDCombat.bindTex(mc, pointertexture);
		y1 = height;
		// The pointer mirrors the hazard one: it moves left from 0.724w as the fill grows, and its
		// u coordinates are swapped so the image is flipped horizontally.
		x1 = w * (0.724 - 0.113*(double)amnt);
		x2 = x1 + w * 0.009;
		y2 = y1 - h * 0.013;

		t.func_78382_b();
		t.func_78374_a(x1, y1, -290, 1, 1);
		t.func_78374_a(x2, y1, -290, 0, 1);
		t.func_78374_a(x2, y2, -290, 0, 0);
		t.func_78374_a(x1, y2, -290, 1, 0);
		t.func_78381_a();

		y1 = y2 - 8;
		// The count text starts at the pointer's right edge, the opposite side from the hazard
		// label.
		f.func_78276_b(s, (int)(x2), (int)y1, ((int)(opacity*255) << 24) | 0x7FFFFF);

		// With zero missiles no bar is drawn, only the pointer and the count. The bar's u runs 1
		// to 0 to mirror the hazard bar.
		if(missiles > 0){
			HUDCombat.bindTex(mc, bartexture);

			x1 = w * 0.611;
			x2 = w * 0.724;

			t.func_78382_b();
			t.func_78374_a(x1, h * 0.537, -290, 1, 1);
			t.func_78374_a(x2, h * 0.537, -290, 0, 1);
			t.func_78374_a(x2, height, -290, 0, 1 - amnt);
			t.func_78374_a(x1, height, -290, 1, 1 - amnt);
			t.func_78381_a();
		}
	}

	/**
	 * Draws nothing, so this visor shows no radar.
	 */
	@Override
	public void renderRadar(float w, float h, float opacity, int radarLevel, int distance, int elevation, EntityPlayer player,
			Minecraft mc, FontRenderer f, Tessellator t) {

	}

	@Override
	public void renderVisor(float w, float h, float opacity, ResourceLocation visorBase, ResourceLocation visor, Minecraft mc, Tessellator t) {
		GL11.glColor4f(1, 1, 1, opacity);

		HUDCombat.bindTex(mc, visorBase);

		t.func_78382_b();
		t.func_78374_a(0.103 * w, 0.888 * h, -190, 0, 1);
		t.func_78374_a(0.185 * w, 0.888 * h, -190, 1, 1);
		t.func_78374_a(0.185 * w, 0.767 * h, -190, 1, 0);
		t.func_78374_a(0.103 * w, 0.767 * h, -190, 0, 0);
		t.func_78381_a();

		// The visor icon is drawn at full opacity over the faded base. Its top and bottom edges
		// differ by 0.018h between left and right, giving a slanted quad.
		GL11.glColor4d(1, 1, 1, 1);
		HUDCombat.bindTex(mc, visor);

		t.func_78382_b();
		t.func_78374_a(0.117 * w, 0.879 * h, -190, 0, 1);
		t.func_78374_a(0.177 * w, 0.861 * h, -190, 1, 1);
		t.func_78374_a(0.177 * w, 0.787 * h, -190, 1, 0);
		t.func_78374_a(0.117 * w, 0.805 * h, -190, 0, 0);
		t.func_78381_a();
	}

	@Override
	public void renderBeam(float w, float h, float opacity, ResourceLocation beamBase, ResourceLocation beam,  Minecraft mc, Tessellator t) {
		GL11.glColor4f(1, 1, 1, opacity);

		HUDCombat.bindTex(mc, beamBase);

		t.func_78382_b();
		t.func_78374_a(0.815 * w, 0.888 * h, -190, 0, 1);
		t.func_78374_a(0.897 * w, 0.888 * h, -190, 1, 1);
		t.func_78374_a(0.897 * w, 0.767 * h, -190, 1, 0);
		t.func_78374_a(0.815 * w, 0.767 * h, -190, 0, 0);
		t.func_78381_a();

		// A null beam leaves only the base panel. The beam icon's u is flipped and its slant is
		// opposite to the visor icon's, mirroring it across the screen.
		if(beam != null) {
			GL11.glColor4f(1, 1, 1, 1);
			HUDCombat.bindTex(mc, beam);

			t.func_78382_b();
			t.func_78374_a(0.823 * w, 0.861 * h, -190, 1, 1);
			t.func_78374_a(0.883 * w, 0.879 * h, -190, 0, 1);
			t.func_78374_a(0.883 * w, 0.805 * h, -190, 0, 0);
			t.func_78374_a(0.823 * w, 0.787 * h, -190, 1, 0);
			t.func_78381_a();

			// Restores the HUD opacity that the full-opacity beam icon overrode.
			GL11.glColor4d(1, 1, 1, opacity);
		}
	}

	/**
	 * Draws nothing, so this visor shows no cursor.
	 */
	@Override
	public void renderCursor(float w, float h, float opacity, EntityPlayer player, float partial, Minecraft mc, FontRenderer f, Tessellator t){}

	@Override
	public void renderVisorMain(float w, float h, float opacity, EntityPlayer player, float partial, Minecraft mc, Tessellator t){
		GL11.glColor4f(1, 1, 1, opacity);

		HUDCombat.bindTex(mc, visortexture);

		t.func_78382_b();
		t.func_78374_a(0, h, -290, 0, 1);
		t.func_78374_a(w, h, -290, 1, 1);
		t.func_78374_a(w, 0, -290, 1, 0);
		t.func_78374_a(0, 0, -290, 0, 0);
		t.func_78381_a();

		HUDCombat.bindTex(mc, ring1texture);

		t.func_78382_b();
		// Both rings are centred on the screen: 0.311 to 0.689 and 0.164 to 0.836 are symmetric
		// about 0.5.
		t.func_78374_a(0.311 * w, 0.836 * h, -290, 0, 1);
		t.func_78374_a(0.689 * w, 0.836 * h, -290, 1, 1);
		t.func_78374_a(0.689 * w, 0.164 * h, -290, 1, 0);
		t.func_78374_a(0.311 * w, 0.164 * h, -290, 0, 0);
		t.func_78381_a();

		HUDCombat.bindTex(mc, ring2texture);

		t.func_78382_b();
		t.func_78374_a(0.394 * w, 0.688 * h, -290, 0, 1);
		t.func_78374_a(0.606 * w, 0.688 * h, -290, 1, 1);
		t.func_78374_a(0.606 * w, 0.312 * h, -290, 1, 0);
		t.func_78374_a(0.394 * w, 0.312 * h, -290, 0, 0);
		t.func_78381_a();

		HUDCombat.bindTex(mc, tickertexture);

		// the ticker scrolls with the player's interpolated yaw
		double uOff = (player.field_70126_B + (player.field_70177_z - player.field_70126_B)*partial)/45;

		t.func_78382_b();
		// The strip spans 12.934 texture widths around uOff, for example -4.467 to 8.467 at uOff
		// 2, so the texture repeats many times across the ticker.
		t.func_78374_a(0.399*w, 0.797*h, -290, uOff - 6.467, 1);
		t.func_78374_a(0.601*w, 0.797*h, -290, uOff + 6.467, 1);
		t.func_78374_a(0.601*w, 0.784*h, -290, uOff + 6.467, 0);
		t.func_78374_a(0.399*w, 0.784*h, -290, uOff - 6.467, 0);
		t.func_78381_a();
	}

}
