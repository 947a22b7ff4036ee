/*
 * Draws the X-ray visor heads-up display on the client by overriding the render hooks of
 * HUDCombat. Each hook binds one of the static textures through bindTex and then emits four-corner
 * batches at depth -290. Every corner is a fraction of screenwidth and screenheight, so the layout
 * scales with the window. The radar hook draws nothing. renderCursor changes the texture matrix,
 * the matrix mode and the texture wrap mode, and resets all of them before it returns.
 */
package cylatec.client.renderers.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.client.MetroidClientTickHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class HUDXRay extends HUDCombat {
    /**
     * Shared singleton, so callers reuse one renderer instead of constructing new ones.
     */
    public static HUDXRay instance = new HUDXRay();

    public static final ResourceLocation visortexture = new ResourceLocation("mc3", "textures/gui/visors/xray/XrayHud.png");
    public static final ResourceLocation ring1texture = new ResourceLocation("mc3", "textures/gui/visors/xray/XRay Second Ring.png");
    public static final ResourceLocation ring2texture = new ResourceLocation("mc3", "textures/gui/visors/xray/XRay center Ring.png");
    public static final ResourceLocation cursortexture = new ResourceLocation("mc3", "textures/gui/visors/xray/Xray Cursor.png");
    public static final ResourceLocation bartexture = new ResourceLocation("mc3", "textures/gui/visors/xray/XrayBar.png");

    @Override
    public void renderRadar(float screenwidth, float screenheight, float brightness, int x, int y, int z, EntityPlayer player, Minecraft mc, FontRenderer fontrenderer, Tessellator tes) {
    }

    @Override
    public void renderHazard(float screenwidth, float screenheight, float brightness, float hazardpercent, Minecraft mc, FontRenderer fontrenderer, Tessellator tes) {
        bindTex(mc, bartexture);
        // The bar keeps its bottom edge at 0.651 of the height and rises with hazardpercent; for
        // example, 0 gives a zero-height bar and 0.5 puts the top at 0.5 of the height.
        double height = screenheight * (0.651D - 0.302D * hazardpercent);
        tes.func_78382_b();
        tes.func_78374_a(0.21D * screenwidth, 0.651D * screenheight, -290, 0, 1);
        tes.func_78374_a(0.244D * screenwidth, 0.651D * screenheight, -290, 1, 1);
        // The upper corners use 1 - hazardpercent as their second texture value, so the image is
        // cropped to the bar height rather than stretched.
        tes.func_78374_a(0.244D * screenwidth, height, -290, 1, 1 - hazardpercent);
        tes.func_78374_a(0.21D * screenwidth, height, -290, 0, 1 - hazardpercent);
        tes.func_78381_a();
        // Shows the remaining margin scaled to ten: a hazardpercent of 0.25 formats 7.5.
        String hazard = TWODIGITSONEDECIMAL.format((1 - hazardpercent) * 10) + " ";
        // Subtracts the text's width so the readout ends at 0.153 of the screen width.
        int x = (int)(0.153 * screenwidth) - fontrenderer.func_78256_a(hazard);
        // Brightness times 255 lands in the top byte of the colour, so the text fades with the
        // visor.
        fontrenderer.func_78276_b(hazard, x, (int)(screenheight / 2) - 3, (int)(brightness * 255) * 0x1000000 + 0x07FFFFF);

        // The warning appears from 0.8 inclusive and is drawn to the right of the bar in its own
        // colour value.
        if(hazardpercent >= 0.8F) {
            String s = " " + I18n.func_135052_a("hud.mc3.warning", new Object[0]);
            fontrenderer.func_78276_b(s, (int)(0.275 * screenwidth), (int)(screenheight / 2) - 3, ((int)(brightness * 255) << 24) + 0xFFBF00);
        }
    }

    @Override
    public void renderMissiles(float screenwidth, float screenheight, float brightness, int missiles, int maxMissiles, Minecraft mc, FontRenderer fontrenderer, Tessellator tes) {
        String str  = " " + THREEDIGITS.format(missiles) + "/" + THREEDIGITS.format(maxMissiles);
        int x = (int)(0.846 * screenwidth);
        fontrenderer.func_78276_b(str, x, (int)(screenheight / 2) - 3, (int)(brightness * 255) * 0x1000000 + 0x07FFFFF);

        // The count is always drawn, but the bar is drawn only when at least one missile remains.
        if(missiles > 0) {
            //Bar
            float missile = maxMissiles == 0 ? 1 : (float)missiles / maxMissiles;

            bindTex(mc, bartexture);
            double height = screenheight * (0.651D - 0.302D * missile);
            tes.func_78382_b();
            // The first texture values run 1 then 0, the reverse of the hazard bar, so this bar's
            // image is mirrored sideways.
            tes.func_78374_a(0.756D * screenwidth, 0.651D * screenheight, -290, 1, 1);
            tes.func_78374_a(0.79D * screenwidth, 0.651D * screenheight, -290, 0, 1);
            tes.func_78374_a(0.79D * screenwidth, height, -290, 0, 1 - missile);
            tes.func_78374_a(0.756D * screenwidth, height, -290, 1, 1 - missile);
            tes.func_78381_a();
        }
    }

    @Override
    public void renderVisorMain(float screenwidth, float screenheight, float brightness, EntityPlayer player, float partialTicks, Minecraft mc, Tessellator tes) {
        // Setting the alpha before drawing makes the frame and the ring fade with brightness.
        GL11.glColor4f(1, 1, 1, brightness);

        bindTex(mc, visortexture);
        tes.func_78382_b();
        tes.func_78374_a(0             , screenheight, -290, 0, 1);
        tes.func_78374_a(screenwidth   , screenheight, -290, 1, 1);
        tes.func_78374_a(screenwidth   , 0           , -290, 1, 0);
        tes.func_78374_a(0             , 0           , -290, 0, 0);
        tes.func_78381_a();

        // The ring is centred on the screen, spanning 0.307 to 0.693 of the width and 0.253 to
        // 0.747 of the height.
        bindTex(mc, ring1texture);
        tes.func_78382_b();
        tes.func_78374_a(screenwidth * 0.307D        , screenheight * 0.747, -290D, 0, 1);
        tes.func_78374_a(screenwidth * 0.693D        , screenheight * 0.747, -290D, 1, 1);
        tes.func_78374_a(screenwidth * 0.693D        , screenheight * 0.253, -290D, 1, 0);
        tes.func_78374_a(screenwidth * 0.307D        , screenheight * 0.253, -290D, 0, 0);
        tes.func_78381_a();
    }

    @Override
    public void renderCursor(float screenwidth, float screenheight, float brightness, EntityPlayer player, float partialTicks, Minecraft mc, FontRenderer fontrenderer, Tessellator tes) {
        double startscreenx = screenwidth * 0.35D;
        double endscreenx = screenwidth * 0.65D;
        double startscreeny = screenheight * 0.3D;
        double endscreeny = screenheight * 0.7D;

        bindTex(mc, ring2texture);
        // Clamping stops the corners of the rotated texture from repeating the image.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        // The translate, rotate, translate sequence turns the texture about its centre (0.5, 0.5)
        // rather than its corner.
        GL11.glMatrixMode(GL11.GL_TEXTURE);
        GL11.glTranslatef(0.5f, 0.5f, 0);
        // The angle interpolates between player.field_70126_B and player.field_70177_z by
        // partialTicks; for example, 10 and 20 at 0.5 give 15 degrees.
        GL11.glRotatef(player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks, 0, 0, 1);
        GL11.glTranslatef(-0.5f, -0.5f, 0);
        tes.func_78382_b();
        tes.func_78374_a(startscreenx , endscreeny  , -290, 1, 0);
        tes.func_78374_a(endscreenx   , endscreeny  , -290, 0, 0);
        tes.func_78374_a(endscreenx   , startscreeny, -290, 0, 1);
        tes.func_78374_a(startscreenx , startscreeny, -290, 1, 1);
        tes.func_78381_a();
        // Reset here, or the cursor's rotation would stack onto the ring's rotation; the matrix
        // mode is still the texture matrix.
        GL11.glLoadIdentity();

        startscreenx = screenwidth * 0.428D;
        endscreenx = screenwidth * 0.572D;
        startscreeny = screenheight * 0.405D;
        endscreeny = screenheight * 0.595D;

        bindTex(mc, cursortexture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        GL11.glTranslatef(0.5f, 0.5f, 0);
        // Spins 5 degrees per tick; for example, ticks 10 with partialTicks 0.5 gives 52.5
        // degrees.
        GL11.glRotatef((MetroidClientTickHandler.ticks + partialTicks) * 5, 0, 0, 1);
        GL11.glTranslatef(-0.5f, -0.5f, 0);
        tes.func_78382_b();
        tes.func_78374_a(startscreenx , endscreeny  , -290, 0, 1);
        tes.func_78374_a(endscreenx   , endscreeny  , -290, 1, 1);
        tes.func_78374_a(endscreenx   , startscreeny, -290, 1, 0);
        tes.func_78374_a(startscreenx , startscreeny, -290, 0, 0);
        tes.func_78381_a();
        // Clears the texture matrix and returns to the model-view matrix so later drawing is not
        // rotated.
        GL11.glLoadIdentity();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        // Restores repeat wrapping, which the two clamp calls above changed.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
    }
}
