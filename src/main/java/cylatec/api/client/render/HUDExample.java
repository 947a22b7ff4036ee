/*
 * Draws a helmet-style HUD as a set of screen-space quads and text, with every position given as a
 * fraction of the scaled screen width w and height h. renderHUD paints in a fixed order: visor
 * frame, hazard meter, energy bar, energy tanks, missile counter, visor and beam panels, and
 * finally the reticule. Each textured quad binds a texture, opens a quad batch, adds four vertices
 * with texture coordinates and draws. Flat bars switch 2D texturing off and back on around
 * themselves. The GL colour is reset to opaque white at the end, so later rendering is not tinted.
 */
package cylatec.api.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class HUDExample implements Ihud
{
    /** An example instance **/
    public static HUDExample instance = new HUDExample();

    /** An example modid **/
    public static final String MOD_ID = "mc3";

    /** The default visor hud asset **/
    public static final ResourceLocation visortexture = new ResourceLocation(MOD_ID, "textures/gui/visors/combat/visorhud.png");
    /** The default hazard meter hud asset **/
    public static final ResourceLocation hazardmetertexture = new ResourceLocation(MOD_ID, "textures/gui/visors/combat/hazardmeter.png");
    /** The default hazard hud asset **/
    public static final ResourceLocation hazardtexture = new ResourceLocation(MOD_ID, "textures/gui/visors/combat/hazard.png");
    /** The default missile hud asset **/
    public static final ResourceLocation missiletexture = new ResourceLocation(MOD_ID, "textures/gui/visors/combat/missile.png");

    /** A dot texture **/
    public static final ResourceLocation dottexture = new ResourceLocation(MOD_ID, "textures/gui/dot.png");
    /** A default radar texture **/
    public static final ResourceLocation radartexture = new ResourceLocation(MOD_ID, "textures/gui/radar.png");

    /** The reticule texture drawn at the centre of the screen **/
    public static final ResourceLocation normalreticule = new ResourceLocation(MOD_ID, "textures/gui/visors/normalreticule.png");

    /**
     * Implements Ihud.renderHUD; draws the visor at depth -290 and the bars, panels and reticule
     * at -190.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void renderHUD(float w, float h, float opa, float ticks, int tanks, int maxTanks, int absMaxTanks, float energy, float hazardMeter, int missiles, int absMaxMissiles, ResourceLocation visorOverlay, ResourceLocation visorIcon, ResourceLocation beamOverlay, @Nullable ResourceLocation beamIcon, boolean eliteLocatorActive, int locatorR, int locatorD, int locatorS)
    {
        Minecraft mc = Minecraft.func_71410_x();
        Tessellator t = Tessellator.field_78398_a;
        FontRenderer f = mc.field_71466_p;
        EntityPlayer player = mc.field_71439_g;
        // The alpha of this tint fades every textured quad drawn after it by opa until the colour
        // is next changed.
        GL11.glColor4f(1, 1, 1, opa);
        //Draw visor
        mc.field_71446_o.func_110577_a(visortexture);
        t.func_78382_b();
        t.func_78374_a(0.0, h, -290, 0, 1);
        t.func_78374_a(w, h, -290, 1, 1);
        t.func_78374_a(w, 0, -290, 1, 0);
        t.func_78374_a(0.0, 0.0, -290, 0, 0);
        t.func_78381_a();

        //Hazard Meter
        if(hazardMeter>0)
        {
            //Draw Meter
            double hy = 0.603 - 0.299*hazardMeter;	//Draw hazard meter
            mc.field_71446_o.func_110577_a(hazardmetertexture);
            t.func_78382_b();
            t.func_78374_a(0.105*w, 0.603*h, -290, 0, 1);
            t.func_78374_a(0.113*w, 0.603*h, -290, 1, 1);
            // The top V coordinate is 1 - hazardMeter, so the texture is cropped to the filled
            // height rather than stretched over it.
            t.func_78374_a(0.113*w, hy*h, -290, 1, 1.0F - hazardMeter);
            t.func_78374_a(0.105*w, hy*h, -290, 0, 1.0F - hazardMeter);
            t.func_78381_a();

            //Draw hazard icon
            mc.field_71446_o.func_110577_a(hazardtexture);
            t.func_78382_b();
            // The icon is 0.056h tall, centred on the meter's top edge, so it rides up with the
            // level.
            t.func_78374_a(0.118*w, (hy + 0.028) * h, -290, 0, 1);
            t.func_78374_a(0.146*w, (hy + 0.028) * h, -290, 1, 1);
            t.func_78374_a(0.146*w, (hy - 0.028) * h, -290, 1, 0);
            t.func_78374_a(0.118*w, (hy - 0.028) * h, -290, 0, 0);
            t.func_78381_a();
            //Draw warning if needed
            if(hazardMeter>=0.8F)
            {
                // The leading space keeps the warning text clear of the icon's right edge at
                // 0.146w.
                String s = " "+I18n.func_135052_a("hud.mc3.warning", new Object[0]);
                // The alpha byte shifted into the top 8 bits plus 0xFFBF00 gives an amber ARGB
                // colour; the warning shows only from 0.8 upward.
                f.func_78276_b(s, (int)(0.146*w), (int)(hy * h) - 3, (((int)(opa*255) << 24) + 0xFFBF00));
            }
        }

        //Energy meter
        float ey = 0.16F*h;
        // Percentage text is ceil(energy*100) - 1 clamped at zero: energy 0.5 gives 49, 1.0 gives
        // 99, 0 gives -1 clamped to "00".
        String energyStr = TWODIGITS.format(Math.max(0, MathHelper.func_76143_f(energy*100.0F)-1));
        // The bar starts 3 pixels right of the percentage text, so wider text shortens the bar.
        double x1 = 0.35*w + f.func_78256_a(energyStr) + 3;
        // x2 splits the bar at the energy fraction: with x1 at 100, 0.65w at 300 and energy 0.25,
        // x2 is 150.
        double x2 = x1 + (0.65*w - x1) * energy;
        //Draw the existing energy
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4d(0.5, 1.0, 1.0, opa);
        t.func_78382_b();
        t.func_78377_a(x1, ey+3, -190);
        t.func_78377_a(x2, ey+3, -190);
        t.func_78377_a(x2, ey, -190);
        t.func_78377_a(x1, ey, -190);
        t.func_78381_a();
        GL11.glColor4d(0.25, 0.5, 0.5, opa);
        //Draw the non-existing energy
        t.func_78382_b();
        t.func_78377_a(x2, ey+3, -190);
        t.func_78377_a(0.65*w, ey+3, -190);
        t.func_78377_a(0.65*w, ey, -190);
        t.func_78377_a(x2, ey, -190);
        //Draw end caps
        t.func_78377_a(x1-2, ey+3, -190);
        t.func_78377_a(x1-1, ey+3, -190);
        t.func_78377_a(x1-1, ey-4, -190);
        t.func_78377_a(x1-2, ey-4, -190);
        t.func_78381_a();
        GL11.glColor4f(1, 1, 1, opa);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // Text colour is the alpha byte times 0x1000000 plus 0x3F7F7F, which equals shifting the
        // alpha into the top byte.
        f.func_78276_b(energyStr, (int)(0.35*w), (int)(ey-3), (int)(opa*255) * 0x1000000+0x3F7F7F);

        //Energy Tanks
        if(maxTanks>20 || absMaxTanks>20)
        {
            //Draw as numbers
            t.func_78382_b();
            String str = Integer.toString(tanks) + "/" + Integer.toString(maxTanks);
            // The text is centred on 0.5w by subtracting half its pixel width, and sits 9 pixels
            // above the energy bar.
            f.func_78276_b(str, (int)(0.5*w - f.func_78256_a(str)/2), (int)(ey-9), (int)(opa*255) * 0x1000000 + 0x3F7F7F);
            t.func_78381_a();
        }
        else
        {
            //Draw as blocks
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glColor4d(0.5, 1.0, 1.0, opa);
            t.func_78382_b();
            // Block width leaves a 1-pixel gap after each block so the largest maximum exactly
            // fills x1 to 0.65w: a span of 100 and a maximum of 10 give w2 = 101/10 - 1 = 9.1, and
            // ten steps of 10.1 end at 0.65w.
            double w2 = (0.65*w - x1 + 1) / (double)Math.max(absMaxTanks, maxTanks) - 1;
            double x = x1;
            //Draw the existing energy tanks
            for(int i=0; i<tanks; i++)
            {
                t.func_78377_a(x, ey-1, -190);
                t.func_78377_a(x+w2, ey-1, -190);
                t.func_78377_a(x+w2, ey-4, -190);
                t.func_78377_a(x, ey-4, -190);
                x += w2 + 1;
            }
            t.func_78381_a();
            GL11.glColor4d(0.25, 0.5, 0.5, opa);
            //Draw the non-existing tanks
            t.func_78382_b();
            // Empty tanks continue from the x where the filled ones stopped, so both batches form
            // one row.
            for(int i=tanks; i<maxTanks; i++)
            {
                t.func_78377_a(x, ey-1, -190);
                t.func_78377_a(x+w2, ey-1, -190);
                t.func_78377_a(x+w2, ey-4, -190);
                t.func_78377_a(x, ey-4, -190);
                x += w2 + 1;
            }
            t.func_78381_a();
            GL11.glColor4f(1, 1, 1, opa);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        }

        //Missiles
        if(absMaxMissiles>0)
        {
            float amnt = missiles/(float)absMaxMissiles;
            // Same vertical mapping as the hazard meter, mirrored on the right side of the screen.
            double hy = 0.603 - 0.299*amnt;
            GL11.glColor4d(1, 1, 1, opa);
            //Draw icon
            mc.field_71446_o.func_110577_a(missiletexture);
            t.func_78382_b();
            t.func_78374_a(0.854*w, (hy+0.028)*h, -290, 0, 1);
            t.func_78374_a(0.882*w, (hy+0.028)*h, -290, 1, 1);
            t.func_78374_a(0.882*w, (hy-0.028)*h, -290, 1, 0);
            t.func_78374_a(0.854*w, (hy-0.028)*h, -290, 0, 0);
            t.func_78381_a();
            //Draw numbers
            String str = THREEDIGITS.format(missiles) +"/"+THREEDIGITS.format(absMaxMissiles)+ " ";
            // The count is right-aligned so it ends at the icon's left edge at 0.854w; the
            // trailing space adds a gap.
            int w2 = f.func_78256_a(str);
            f.func_78276_b(str, (int)(0.854*w) - w2, (int)(hy*h)-3, (((int)(opa*255) << 24) + 0x7FFFFF));
            //Draw meter
            if(missiles>0)
            {
                mc.field_71446_o.func_110577_a(hazardmetertexture);
                t.func_78382_b();
                // U runs from 1 to 0 here, mirroring the shared meter texture horizontally for the
                // right-hand side.
                t.func_78374_a(0.887*w,   0.603*h, -290, 1, 1);
                t.func_78374_a(0.895*w,   0.603*h, -290, 0, 1);
                t.func_78374_a(0.895*w, hy*h,      -290, 0, 1.0F - amnt);
                t.func_78374_a(0.887*w, hy*h,      -290, 1, 1.0F - amnt);
                t.func_78381_a();
            }
        }
        //Draw visor overlay
        GL11.glColor4f(1, 1, 1, opa);
        mc.field_71446_o.func_110577_a(visorOverlay);
        t.func_78382_b();
        t.func_78374_a(0.103*w, 0.888*h, -190, 0, 1);
        t.func_78374_a(0.185*w, 0.888*h, -190, 1, 1);
        t.func_78374_a(0.185*w, 0.767*h, -190, 1, 0);
        t.func_78374_a(0.103*w, 0.767*h, -190, 0, 0);
        t.func_78381_a();
        //Draw visor icon
        GL11.glColor4d(1, 1, 1, 1);
        mc.field_71446_o.func_110577_a(visorIcon);
        t.func_78382_b();
        // The left edge spans 0.805 to 0.879 and the right edge 0.787 to 0.861, giving a slanted
        // quad rather than a rectangle.
        t.func_78374_a(0.117*w, 0.879*h, -190, 0, 1);
        t.func_78374_a(0.177*w, 0.861*h, -190, 1, 1);
        t.func_78374_a(0.177*w, 0.787*h, -190, 1, 0);
        t.func_78374_a(0.117*w, 0.805*h, -190, 0, 0);
        t.func_78381_a();
        //Draw beam overlay
        GL11.glColor4f(1, 1, 1, opa);
        mc.field_71446_o.func_110577_a(beamOverlay);
        t.func_78382_b();
        t.func_78374_a(0.815*w, 0.888*h, -190, 0, 1);
        t.func_78374_a(0.897*w, 0.888*h, -190, 1, 1);
        t.func_78374_a(0.897*w, 0.767*h, -190, 1, 0);
        t.func_78374_a(0.815*w, 0.767*h, -190, 0, 0);
        t.func_78381_a();
        //Draw beam icon
        if(beamIcon!=null)
        {
            GL11.glColor4f(1, 1, 1, 1);
            mc.field_71446_o.func_110577_a(beamIcon);
            t.func_78382_b();
            // The beam icon mirrors the visor icon's slant and flips U, so it leans the opposite
            // way.
            t.func_78374_a(0.823*w, 0.861*h, -190, 1, 1);
            t.func_78374_a(0.883*w, 0.879*h, -190, 0, 1);
            t.func_78374_a(0.883*w, 0.805*h, -190, 0, 0);
            t.func_78374_a(0.823*w, 0.787*h, -190, 1, 0);
            t.func_78381_a();
            // Restores the HUD opacity after the fully opaque icon.
            GL11.glColor4d(1, 1, 1, opa);
        }
        //Draw reticule
        mc.field_71446_o.func_110577_a(normalreticule);
        // The reticule is a square 20% of the smaller screen side, centred on the screen.
        float size = Math.min(w, h)*0.2F;
        t.func_78382_b();
        t.func_78374_a((w-size)/2.0, (h+size)/2.0, -190, 0.0, 1.0);
        t.func_78374_a((w+size)/2.0, (h+size)/2.0, -190, 1.0, 1.0);
        t.func_78374_a((w+size)/2.0, (h-size)/2.0, -190, 1.0, 0.0);
        t.func_78374_a((w-size)/2.0, (h-size)/2.0, -190, 0.0, 0.0);
        t.func_78381_a();
        // Opaque white is restored so later rendering is not faded by opa.
        GL11.glColor4f(1, 1, 1, 1);
    }
}
