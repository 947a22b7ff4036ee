/*
 * A scrolling credits screen. On init it loads each credit file from the data into one line list,
 * with eight blank lines after each, then appends the vanilla credits. Each tick moves the scroll
 * forward, and past the end it sends a respawn packet and closes, as Escape also does. Rendering
 * draws a dimmed scrolling background, the title art, the lines now on screen and then a vignette
 * on top.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import cylatec.Main;
import cylatec.api.data.CreditsRegistry;
import cylatec.networking.MetroidRespawnPacket;
import cylatec.utils.ClientUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.Charsets;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiCredits extends GuiScreen {

    /** Title texture for Minecraft */
    private static final ResourceLocation mcTitle = new ResourceLocation("textures/gui/title/minecraft.png");

    /** Vignette texture */
    private static final ResourceLocation vignette = new ResourceLocation("textures/misc/vignette.png");

    /** Credits to show: the title image and the credit text files */
    public final CreditsRegistry.CreditsData data;

    /**
     * Scroll offset in unscaled units, grown by speed each tick; drawing multiplies it by scale.
     */
    private float curH;

    /**
     * Raw list of String lines; it stays null until the first init.
     */
    private List text;

    /**
     * Text height in pixels at 12 per line, used by the end limit.
     */
    private int size;

    private float scale = 0.5F;

    private static final float speed = 1.5F;

    public GuiCredits(CreditsRegistry.CreditsData data) {
        Minecraft.func_71410_x().field_147126_aw.field_147676_d = 0;
        this.data = data;
    }

    /** Calls the screen update. */
    public void func_73876_c() {
        try {
            // Calls forceSoundUpdate by reflection. If that fails, the exception is printed every
            // tick and scrolling still goes on.
            Minecraft.class.getMethod("forceSoundUpdate").invoke(field_146297_k);
        } catch (Exception e) {
            e.printStackTrace();
        }
        curH += speed;
        // End point: text height plus two screen heights plus 48, divided by scale. Size 1200 and
        // height 240 give (1200+480+48)/0.5 = 3456, or 2304 ticks at 1.5 per tick.
        float limit = (size + field_146295_m + field_146295_m + 48) / scale;
        if (curH > limit) {
            closeCredits();
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            closeCredits();
        }
    }

    private void closeCredits() {
        // The respawn request goes out before the screen is dropped, so both the timed end and
        // Escape lead back into the game.
        Main.network.sendToServer(new MetroidRespawnPacket());
        field_146297_k.func_147108_a((GuiScreen) null);
    }

    @Override
    public boolean func_73868_f() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public void func_73866_w_() {
        // Loads only once; a later init call keeps the existing list.
        if (text == null) {
            text = new ArrayList();
            try {
                for (ResourceLocation file : data.credits) {
                    // Mod credit files are read as UTF-16LE, and the vanilla file below as UTF-8.
                    ClientUtil.loadText(file, text, false, Charsets.UTF_16LE);
                    for (byte i = 0; i < 8; i++) {
                        text.add("");
                    }
                }
                ClientUtil.loadText(new ResourceLocation("minecraft", "texts/credits.txt"), text, true, Charsets.UTF_8);
                // Set only on success; after a failure size stays 0, so the end limit depends only
                // on screen height.
                size = text.size() * 12;
            } catch (Exception exception) {
                Main.logger.error("Couldn't load credits", exception);
                text.add(I18n.func_135052_a("mc3.creditsnotfound"));
            }
        }
    }

    private void drawBack(int x, int y, float partial) {
        Tessellator tessellator = Tessellator.field_78398_a;
        field_146297_k.func_110434_K().func_110577_a(Gui.field_110325_k);
        tessellator.func_78382_b();
        tessellator.func_78369_a(1.0F, 1.0F, 1.0F, 1.0F);
        int width = field_146294_l;

        // The texture v coordinates move with half the scaled scroll, so the background scrolls at
        // half the text speed, repeating every 64 pixels through uvScale.
        float top = 0.0F - ((curH + partial) * 0.5F * scale);
        float bottom = (field_146295_m - ((curH + partial) * 0.5F * scale));

        float uvScale = 0.015625F;
        // Brightness rises at 0.02 per unit from the start and falls at 0.005 per unit toward the
        // end, keeping the smaller of the two. It is then capped at 1, squared and scaled by
        // 96/255. At curH 25 that is 0.5, squared 0.25, about 0.094.
        float shade = ((curH + partial) - 0.0F) * 0.02F;
        final float totalHeight = (size + field_146295_m + field_146295_m + 24) / scale;
        float fade = ((totalHeight - 20) - (curH + partial)) * 0.005F;

        if (fade < shade) {
            shade = fade;
        }

        if (shade > 1.0F) {
            shade = 1.0F;
        }

        shade *= shade;
        shade = shade * 96.0F / 255.0F;
        tessellator.func_78386_a(shade, shade, shade);
        tessellator.func_78374_a(0.0D, field_146295_m, field_73735_i, 0.0D, top * uvScale);
        tessellator.func_78374_a(width, field_146295_m, field_73735_i, width * uvScale, top * uvScale);
        tessellator.func_78374_a(width, 0.0D, field_73735_i, width * uvScale, bottom * uvScale);
        tessellator.func_78374_a(0.0D, 0.0D, field_73735_i, 0.0D, bottom * uvScale);
        tessellator.func_78381_a();
    }

    public void func_73863_a(int x, int y, float partial) {
        drawBack(x, y, partial);

        Tessellator tessellator = Tessellator.field_78398_a;
        int i;
        short titleWidth = 274;
        int x2 = (field_146294_l - titleWidth) / 2;
        int y2 = field_146295_m + 50;
        // Everything between the push and the pop moves up by the scaled scroll.
        float scroll = -(curH + partial) * scale;
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, scroll, 0.0F);
        field_146297_k.func_110434_K().func_110577_a(mcTitle);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // The title is two 155x44 strips of the texture placed side by side from the centred x2.
        this.func_73729_b(x2, y2, 0, 0, 155, 44);
        this.func_73729_b(x2 + 155, y2, 0, 45, 155, 44);

        field_146297_k.func_110434_K().func_110577_a(data.titleImage);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        drawTexture(x2, y2 + 50, 274, 162);
        tessellator.func_78378_d(16777215);
        int lineY = y2 + 250;

        for (i = 0; i < text.size(); ++i) {
            // When the last line would sit above mid-screen, everything from it on is shifted down
            // by that gap, so the final line stops near the centre instead of scrolling away.
            if (i == text.size() - 1) {
                float bottom = lineY + scroll - (field_146295_m / 2 - 6);

                if (bottom < 0.0F) {
                    GL11.glTranslatef(0, -bottom, 0);
                }
            }

            // Only lines overlapping the screen are drawn, but lineY still advances for skipped
            // ones so later lines stay in place.
            if (lineY + scroll + 12.0F + 8.0F > 0.0F && lineY + scroll < field_146295_m) {
                String s = (String) text.get(i);

                // Lines starting with [C] lose the tag and are centred within the title width; all
                // other lines start at x2.
                if (s.startsWith("[C]")) {
                    this.field_146289_q.func_78261_a(s.substring(3), x2 + (titleWidth - this.field_146289_q.func_78256_a(s.substring(3))) / 2, lineY, 16777215);
                } else {
                    // Reseeds the font renderer's random per line and per four scroll units,
                    // keeping randomized glyphs steady between frames.
                    this.field_146289_q.field_78289_c.setSeed((long) i * 4238972211L + (long) (curH / 4.0F));
                    this.field_146289_q.func_78261_a(s, x2, lineY, 16777215);
                }
            }

            lineY += 12;
        }

        GL11.glPopMatrix();

        field_146297_k.func_110434_K().func_110577_a(vignette);
        GL11.glEnable(GL11.GL_BLEND);
        // Multiplies what is already drawn by one minus the vignette colour, darkening it where
        // the texture is bright.
        GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_ONE_MINUS_SRC_COLOR);
        tessellator.func_78382_b();
        tessellator.func_78369_a(1.0F, 1.0F, 1.0F, 1.0F);
        i = this.field_146294_l;
        int j = this.field_146295_m;
        tessellator.func_78374_a(0.0D, j, this.field_73735_i, 0.0D, 1.0D);
        tessellator.func_78374_a(i, j, this.field_73735_i, 1.0D, 1.0D);
        tessellator.func_78374_a(i, 0.0D, this.field_73735_i, 1.0D, 0.0D);
        tessellator.func_78374_a(0.0D, 0.0D, this.field_73735_i, 0.0D, 0.0D);
        tessellator.func_78381_a();
        GL11.glDisable(GL11.GL_BLEND);
        super.func_73863_a(x, y, partial);
    }

    /**
     * Stretches the bound texture over the rectangle using its full 0-1 UV range.
     */
    public void drawTexture(int x, int y, int w, int h) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + h, field_73735_i, 0, 1);
        tessellator.func_78374_a(x + w, y + h, field_73735_i, 1, 1);
        tessellator.func_78374_a(x + w, y, field_73735_i, 1, 0);
        tessellator.func_78374_a(x, y, field_73735_i, 0, 0);
        tessellator.func_78381_a();
    }
}
