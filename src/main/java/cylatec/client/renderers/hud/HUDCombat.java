/*
 * Draws a combat visor overlay in screen space: a full-screen visor frame, a hazard meter, an
 * energy bar with tank cells, an optional top-down radar of nearby living entities, a missile
 * counter, the visor and beam icons, and a centred reticule. renderHUD calls these parts in a
 * fixed order. They all share one tessellator and the current GL colour, so a part that sets no
 * colour of its own draws with whatever the previous part left. Every position is a fraction of
 * the width and height passed in, so the layout scales with the screen.
 */
package cylatec.client.renderers.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import javax.annotation.Nullable;

import cylatec.api.client.render.Ihud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class HUDCombat implements Ihud
{
    /**
     * Single shared instance; the class keeps no per-call state, so one object serves every frame.
     */
    public static final HUDCombat instance = new HUDCombat();

    /**
     * All textures live in the "mc3" resource domain and are bound through bindTex, which also
     * switches them to linear filtering.
     */
    public static final ResourceLocation visortexture = new ResourceLocation("mc3", "textures/gui/visors/combat/visorhud.png");
    public static final ResourceLocation hazardmetertexture = new ResourceLocation("mc3", "textures/gui/visors/combat/hazardmeter.png");
    public static final ResourceLocation hazardtexture = new ResourceLocation("mc3", "textures/gui/visors/combat/hazard.png");
    public static final ResourceLocation missiletexture = new ResourceLocation("mc3", "textures/gui/visors/combat/missile.png");
    public static final ResourceLocation dottexture = new ResourceLocation("mc3", "textures/gui/dot.png");
    public static final ResourceLocation radartexture = new ResourceLocation("mc3", "textures/gui/radar.png");
    public static final ResourceLocation normalreticule = new ResourceLocation("mc3", "textures/gui/visors/normalreticule.png");


    @Override
    public void renderHUD(float w, float h, float opa, float partial,
                          int tanks, int maxTanks, int globalMaxTanks,
                          float energy, float hazard,
                          int missiles, int maxMissiles,
                          ResourceLocation visorBase, ResourceLocation visor, ResourceLocation beamBase,
                          @Nullable ResourceLocation beam,
                          boolean enableRadar, int radarR, int radarD, int radarS) {
        // The order below matters: the full-screen frame goes first so later parts draw over it,
        // and renderHazard and renderCursor set no colour, relying on the alpha left by
        // renderVisorMain and renderBeam respectively.
        Minecraft mc = Minecraft.func_71410_x();
        Tessellator t = Tessellator.field_78398_a;
        FontRenderer f = mc.field_71466_p;
        EntityPlayer player = mc.field_71439_g;

        renderVisorMain(w, h, opa, player, partial, mc, t);

        if(hazard > 0) {
            renderHazard(w, h, opa, hazard, mc, f, t);
        }

        renderEnergy(w, h, opa, energy, tanks, maxTanks, globalMaxTanks, f, t);

        if(enableRadar) {
            renderRadar(w, h, opa, radarR, radarD, radarS, player, mc, f, t);
        }

        // Skipping the missile display when maxMissiles is 0 also keeps renderMissiles from
        // dividing by zero.
        if(maxMissiles > 0) {
            renderMissiles(w, h, opa, missiles, maxMissiles, mc, f, t);
        }

        renderVisor(w, h, opa, visorBase, visor, mc, t);

        renderBeam(w, h, opa, beamBase, beam, mc, t);

        renderCursor(w, h, opa, player, partial, mc, f, t);

        // Restores opaque white so rendering after the HUD is not tinted by the last alpha set
        // here.
        GL11.glColor4f(1F, 1F, 1F, 1F);
    }

    public void renderHazard(float w, float h, float opa, float hazard, Minecraft mc, FontRenderer f, Tessellator t) {
        // The meter top moves up as hazard grows: hazard 0 gives 0.603, hazard 1 gives 0.304,
        // hazard 0.5 gives 0.4535 of the height.
        double hy = 0.603D - 0.299D*hazard;
        bindTex(mc, hazardmetertexture);
        t.func_78382_b();
        t.func_78374_a(0.105D * w, 0.603D * h, -290, 0, 1);
        t.func_78374_a(0.113D * w, 0.603D * h, -290, 1, 1);
        // The top vertices use v = 1 - hazard so the texture is cropped to the filled height
        // rather than stretched over it.
        t.func_78374_a(0.113D * w, hy * h, -290, 1, 1 - hazard);
        t.func_78374_a(0.105D * w, hy * h, -290, 0, 1 - hazard);
        t.func_78381_a();
        bindTex(mc, hazardtexture);
        t.func_78382_b();
        // The hazard icon is centred on the meter top, spanning 0.028 of the height above and
        // below it.
        t.func_78374_a(0.118D * w, (hy + 0.028D) * h, -290, 0, 1);
        t.func_78374_a(0.146D * w, (hy + 0.028D) * h, -290, 1, 1);
        t.func_78374_a(0.146D * w, (hy - 0.028D) * h, -290, 1, 0);
        t.func_78374_a(0.118D * w, (hy - 0.028D) * h, -290, 0, 0);
        t.func_78381_a();
        // The warning text appears from 80% hazard upward, starting at the icon's right edge.
        if(hazard >= 0.8f) {
            String s = " " + I18n.func_135052_a("hud.mc3.warning", new Object[0]);
            f.func_78276_b(s, (int)(0.146D * w), (int)(hy * h) - 3,
                    (((int) (opa*255f)) << 24) + 0xFFBF00);
        }
    }

    public void renderRadar(float w, float h, float opa, int r, int d, int s, EntityPlayer player, Minecraft mc, FontRenderer f, Tessellator t) {
        // The radar centre sits s pixels in from the 10% margin, so the square of half-size s + 1
        // starts just left of and above that margin.
        double startx = w * 0.1D + s;
        double starty = h * 0.1D + s;
        GL11.glColor4d(1, 1, 1, opa);
        bindTex(mc, radartexture);
        t.func_78382_b();
        t.func_78374_a(startx - s - 1D, starty + s + 1D, -190, 0, 1);
        t.func_78374_a(startx + s + 1D, starty + s + 1D, -190, 1, 1);
        t.func_78374_a(startx + s + 1D, starty - s - 1D, -190, 1, 0);
        t.func_78374_a(startx - s - 1D, starty - s - 1D, -190, 0, 0);
        t.func_78381_a();

        bindTex(mc, dottexture);

        // Queries a box of ±r horizontally and ±d vertically around the player; the player is
        // removed so it is not drawn as a dot.
        java.util.List<EntityLivingBase> list = (List<EntityLivingBase>) player.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(player.field_70165_t - r, player.field_70163_u - d, player.field_70161_v - r, player.field_70165_t + r, player.field_70163_u + d, player.field_70161_v + r));
        list.remove(player);

        for(EntityLivingBase entityliving : list) {
            // Narrows the box to a circle of radius r on the x/z plane, so corner entities of the
            // query box are dropped.
            if((player.field_70165_t - entityliving.field_70165_t) * (player.field_70165_t - entityliving.field_70165_t) + (player.field_70161_v - entityliving.field_70161_v) * (player.field_70161_v - entityliving.field_70161_v) <= r * r) {
                // Scales world distance to pixels: with r = 32 and s = 40, an entity 16 blocks
                // away on x is offset 20 pixels. The offset is player minus entity, so its sign is
                // opposite to the entity's direction.
                double offxt = s * (player.field_70165_t - entityliving.field_70165_t) / r;
                double offyt = s * (player.field_70161_v - entityliving.field_70161_v) / r;

                // rotate the offset so the radar follows the player's head yaw
                double ang = Math.toRadians(player.func_70079_am());
                double offx = Math.cos(ang) * offxt + Math.sin(ang) * offyt;
                double offy = Math.cos(ang) * offyt - Math.sin(ang) * offxt;

                // dots fade with vertical distance
                double opacity = 1 - Math.abs(player.field_70163_u - entityliving.field_70163_u)/d;

                // Yellow is the default; the later checks override it, so a mob shows red, an
                // animal green and another player blue.
                GL11.glColor4d(1, 1, 0, opacity * opa);
                if(entityliving instanceof EntityMob) GL11.glColor4d(1, 0, 0, opacity * opa);
                if(entityliving instanceof EntityAnimal) GL11.glColor4d(0, 1, 0, opacity * opa);
                if(entityliving instanceof EntityPlayer) GL11.glColor4d(0, 0, 1, opacity * opa);
                t.func_78382_b();
                t.func_78374_a(startx + offx - 1D, starty + offy + 1D, -190, 0, 1);
                t.func_78374_a(startx + offx + 1D, starty + offy + 1D, -190, 1, 1);
                t.func_78374_a(startx + offx + 1D, starty + offy - 1D, -190, 1, 0);
                t.func_78374_a(startx + offx - 1D, starty + offy - 1D, -190, 0, 0);
                t.func_78381_a();
            }
        }
    }

    public void renderEnergy(float w, float h, float opa, float energy,
                             int tanks, int maxTanks, int globalMaxTanks,
                             FontRenderer f, Tessellator t) {
        float ey = 0.16F * h;
        // The reading is the helper's result for energy times 100, minus one, and the max keeps it
        // from going negative.
        String energy_str = TWODIGITS.format(Math.max(0, MathHelper.func_76143_f(energy*100f) - 1));
        // The bar starts three pixels right of the percentage text, so its start shifts with the
        // text width.
        double x1 = 0.35D*w + f.func_78256_a(energy_str) + 3D;
        // Worked example with w = 400 and text width 12: x1 = 140 + 12 + 3 = 155, the bar ends at
        // 260, and energy 0.5 gives x2 = 207.5.
        double x2 = x1+(0.65D*w-x1)*energy;

        // Texturing is off so the bars are flat colour; it is turned back on before the text is
        // drawn.
        GL11.glDisable(GL11.GL_TEXTURE_2D);

        GL11.glColor4d(0.5D, 1D, 1D, opa);
        t.func_78382_b();
        t.func_78377_a(x1, ey + 3F, -190);
        t.func_78377_a(x2, ey + 3F, -190);
        t.func_78377_a(x2, ey, -190);
        t.func_78377_a(x1, ey, -190);
        t.func_78381_a();
        // The dim colour fills the empty part of the bar and a thin tick just left of x1 that
        // rises above the bar.
        GL11.glColor4d(0.25D, 0.5D, 0.5D, opa);
        t.func_78382_b();
        t.func_78377_a(x2, ey + 3F, -190);
        t.func_78377_a(0.65D*w, ey + 3F, -190);
        t.func_78377_a(0.65D*w, ey, -190);
        t.func_78377_a(x2, ey, -190);
        t.func_78377_a(x1 - 2D, ey + 3F, -190);
        t.func_78377_a(x1 - 1D, ey + 3F, -190);
        t.func_78377_a(x1 - 1D, ey - 4F, -190);
        t.func_78377_a(x1 - 2D, ey - 4F, -190);
        t.func_78381_a();
        GL11.glColor4f(1F, 1F, 1F, opa);

        GL11.glEnable(GL11.GL_TEXTURE_2D);

        f.func_78276_b(energy_str, (int)(0.35D*w),
                (int)(ey - 3F),
                (((int) (opa*255F)) << 24) + 0x3F7FFF);

        double w2;
        String str;
        // Individual tank cells are drawn only when both counts are at most 20; otherwise a
        // "tanks/maxTanks" label is shown instead.
        if(maxTanks <= 20 && globalMaxTanks <= 20) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glColor4d(0.5D, 1D, 1D, opa);
            t.func_78382_b();
            // Cell width divides the bar span by the larger of the two maxima: span 106 with 10
            // slots gives w2 = 9.6 and a step of 10.6. Slots beyond maxTanks up to globalMaxTanks
            // stay empty, so cell sizes do not change with the player's own maximum.
            w2 = (0.65D*w-x1+1D)/Math.max(globalMaxTanks, maxTanks) - 1D;
            double x = x1;
            for(int i = 0; i < tanks; i++) {
                t.func_78377_a(x, ey - 1F, -190);
                t.func_78377_a(x + w2, ey - 1F, -190);
                t.func_78377_a(x + w2, ey - 4F, -190);
                t.func_78377_a(x, ey - 4F, -190);
                x += w2 + 1D;
            }
            t.func_78381_a();
            GL11.glColor4d(0.25D, 0.5D, 0.5D, opa);
            t.func_78382_b();
            // Continues from the x where the full cells stopped, drawing dim cells for the missing
            // tanks.
            for(int i = tanks; i < maxTanks; i++) {
                t.func_78377_a(x, ey - 1F, -190);
                t.func_78377_a(x + w2, ey - 1F, -190);
                t.func_78377_a(x + w2, ey - 4F, -190);
                t.func_78377_a(x, ey - 4F, -190);
                x += w2 + 1D;
            }
            t.func_78381_a();
            GL11.glColor4f(1F, 1F, 1F, opa);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        } else {
            t.func_78382_b();
            str = Integer.toString(tanks) + "/" + Integer.toString(maxTanks);
            // Centres the label on the screen by subtracting half its pixel width, nine pixels
            // above the bar line.
            f.func_78276_b(str, (int)(0.5D * w - f.func_78256_a(str) / 2), (int)(ey - 9F),
                    (((int) (opa*255F)) << 24) + 0x3F7FFF);
            t.func_78381_a();
        }
    }

    public void renderMissiles(float w, float h, float opa,
                               int missiles, int maxMissiles,
                               Minecraft mc, FontRenderer f, Tessellator t) {
        // Fill ratio of the missile meter; renderHUD only calls this with maxMissiles above 0.
        float amnt = (float)missiles/(float)maxMissiles;
        // Uses the same height mapping as the hazard meter, so both meters share one vertical
        // scale.
        double hy = 0.603D - 0.299D*amnt;
        GL11.glColor4d(1, 1, 1, opa);
        bindTex(mc, missiletexture);
        t.func_78382_b();
        t.func_78374_a(0.854D * w, (hy + 0.028D) * h, -290, 0, 1);
        t.func_78374_a(0.882D * w, (hy + 0.028D) * h, -290, 1, 1);
        t.func_78374_a(0.882D * w, (hy - 0.028D) * h, -290, 1, 0);
        t.func_78374_a(0.854D * w, (hy - 0.028D) * h, -290, 0, 0);
        t.func_78381_a();
        // The trailing space separates the right-aligned count from the icon, since the text ends
        // exactly at the icon's left edge.
        String str = THREEDIGITS.format(missiles) + "/" + THREEDIGITS.format(maxMissiles) + " ";
        int w2 = f.func_78256_a(str);
        f.func_78276_b(str, (int)(0.854D * w) - w2, (int)(hy * h) - 3,
                (((int) (opa*255f)) << 24) + 0x7FFFFF);
        if(missiles > 0) {
            bindTex(mc, hazardmetertexture);
            t.func_78382_b();
            // The u coordinates run 1 to 0 here, mirroring the meter texture compared with the
            // hazard meter on the left.
            t.func_78374_a(0.887D * w, 0.603D * h, -290, 1, 1);
            t.func_78374_a(0.895D * w, 0.603D * h, -290, 0, 1);
            t.func_78374_a(0.895D * w, hy * h, -290, 0, 1 - amnt);
            t.func_78374_a(0.887D * w, hy * h, -290, 1, 1 - amnt);
            t.func_78381_a();
        }
    }


    public void renderVisor(float w, float h, float opa, ResourceLocation visorBase, ResourceLocation visor, Minecraft mc, Tessellator t) {
        GL11.glColor4f(1, 1, 1, opa);
        bindTex(mc, visorBase);
        t.func_78382_b();
        // The base frame fills a box from 0.103 to 0.185 of the width and 0.767 to 0.888 of the
        // height.
        t.func_78374_a(0.103D * w, 0.888D * h, -190, 0, 1);
        t.func_78374_a(0.185D * w, 0.888D * h, -190, 1, 1);
        t.func_78374_a(0.185D * w, 0.767D * h, -190, 1, 0);
        t.func_78374_a(0.103D * w, 0.767D * h, -190, 0, 0);
        t.func_78381_a();

        // The visor icon is drawn fully opaque, whatever opa is.
        GL11.glColor4d(1, 1, 1, 1);
        bindTex(mc, visor);
        t.func_78382_b();
        // The left edge is lower than the right, so the icon is drawn as a slanted quad instead of
        // a rectangle.
        t.func_78374_a(0.117D * w, 0.879D * h, -190, 0, 1);
        t.func_78374_a(0.177D * w, 0.861D * h, -190, 1, 1);
        t.func_78374_a(0.177D * w, 0.787D * h, -190, 1, 0);
        t.func_78374_a(0.117D * w, 0.805D * h, -190, 0, 0);
        t.func_78381_a();
    }

    public void renderBeam(float w, float h, float opa, ResourceLocation beamBase, ResourceLocation beam, Minecraft mc, Tessellator t) {
        // Sets the alpha again because renderVisor leaves the colour fully opaque.
        GL11.glColor4f(1, 1, 1, opa);
        bindTex(mc, beamBase);
        t.func_78382_b();
        t.func_78374_a(0.815D * w, 0.888D * h, -190, 0, 1);
        t.func_78374_a(0.897D * w, 0.888D * h, -190, 1, 1);
        t.func_78374_a(0.897D * w, 0.767D * h, -190, 1, 0);
        t.func_78374_a(0.815D * w, 0.767D * h, -190, 0, 0);
        t.func_78381_a();

        if(beam != null) {
            GL11.glColor4f(1, 1, 1, 1);
            bindTex(mc, beam);
            t.func_78382_b();
            // Mirrors the visor icon layout: u is flipped and the slant runs the other way.
            t.func_78374_a(0.823D * w, 0.861D * h, -190, 1, 1);
            t.func_78374_a(0.883D * w, 0.879D * h, -190, 0, 1);
            t.func_78374_a(0.883D * w, 0.805D * h, -190, 0, 0);
            t.func_78374_a(0.823D * w, 0.787D * h, -190, 1, 0);
            t.func_78381_a();

            // Restores the HUD alpha so the reticule drawn next takes it on.
            GL11.glColor4d(1, 1, 1, opa);
        }
    }

    public void renderVisorMain(float w, float h, float opa, EntityPlayer player, float partial, Minecraft mc, Tessellator t) {
        GL11.glColor4f(1, 1, 1, opa);
        bindTex(mc, visortexture);
        t.func_78382_b();
        // Stretches the frame texture over the whole screen area given by w and h.
        t.func_78374_a(0, h, -290, 0, 1);
        t.func_78374_a(w, h, -290, 1, 1);
        t.func_78374_a(w, 0, -290, 1, 0);
        t.func_78374_a(0, 0, -290, 0, 0);
        t.func_78381_a();
    }


    public void renderCursor(float w, float h, float opa, EntityPlayer player, float partial, Minecraft mc, FontRenderer f, Tessellator t) {
        bindTex(mc, normalreticule);
        // The reticule is a square 20% of the smaller screen side: 480 by 270 gives 54 pixels,
        // centred on the screen.
        float size = Math.min(w, h)*0.2f;
        t.func_78382_b();
        t.func_78374_a((w-size)/2D, (h+size)/2D, -190, 0, 1);
        t.func_78374_a((w+size)/2D, (h+size)/2D, -190, 1, 1);
        t.func_78374_a((w+size)/2D, (h-size)/2D, -190, 1, 0);
        t.func_78374_a((w-size)/2D, (h-size)/2D, -190, 0, 0);
        t.func_78381_a();
    }


    /**
     * The filter parameters apply to whatever texture is bound, so they must follow the bind. They
     * stay set on that texture object after this call.
     */
    public static void bindTex(Minecraft mc, ResourceLocation tex) {
        mc.field_71446_o.func_110577_a(tex);

        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
    }
}
