/*
 * A menu button that connects directly to one fixed server entry. checkMods fills a tooltip from
 * the proxy's missing-mod map and disables the button when that map has entries. The click is
 * handled inside the press check, and drawing follows the vanilla button with the tooltip added on
 * hover.
 */
package cylatec.client.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Map;

import cylatec.client.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.MC3GUIHelper;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GUIServerButton extends GuiButton {

    /**
     * Built when the button is constructed, so it keeps the proxy's address from that moment.
     */
    private ServerData sdata = new ServerData("Metroid Cubed 3 Official Server", ClientProxy.serverAddress);
    private ArrayList<String> string = new ArrayList<String>();

    public GUIServerButton() {
        super(100, 0, 0, 200, 20, "Metroid Cubed 3 Official Server!");
    }

    /**
     * Clears first so repeated calls don't stack lines. It never sets the button enabled again, so
     * a disabled state stays even if the map later empties.
     */
    public void checkMods() {
        string.clear();
        if (ClientProxy.serverMods.size() > 0) {
            this.field_146124_l = false;
            string.add(EnumChatFormatting.RED + "Missing mods!");
            for (Map.Entry<String, String> s : ClientProxy.serverMods.entrySet()) {
                string.add(EnumChatFormatting.GOLD + s.getKey() + " Version " + s.getValue());
            }
        }
    }

    @Override
    public boolean func_146116_c(Minecraft minecraft, int x, int y) {
        // The hit test uses a fixed 200x20 area. A hit connects right away, and the method still
        // returns false, so the screen does not treat it as a normal press.
        if (field_146124_l && this.field_146125_m && x >= field_146128_h && y >= field_146129_i && x < field_146128_h + 200 && y < field_146129_i + 20) {
            FMLClientHandler.instance().setupServerList();
            FMLClientHandler.instance().connectToServer(Minecraft.func_71410_x().field_71462_r, sdata);
        }
        return false;
    }

    @Override
    public void func_146112_a(Minecraft minecraft, int x, int y) {
        if (this.field_146125_m) {
            FontRenderer fontrenderer = minecraft.field_71466_p;
            minecraft.func_110434_K().func_110577_a(field_146122_a);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.field_146123_n = x >= this.field_146128_h && y >= this.field_146129_i && x < this.field_146128_h + this.field_146120_f && y < this.field_146129_i + this.field_146121_g;
            int k = this.func_146114_a(this.field_146123_n);
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(770, 771, 1, 0);
            GL11.glBlendFunc(770, 771);
            // Drawn in two halves from the button texture, the left from u 0 and the right from u
            // 200 minus half the width. The row is 46 + k*20, so hovered k=2 gives v 86.
            this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + k * 20, this.field_146120_f / 2, this.field_146121_g);
            this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 46 + k * 20, this.field_146120_f / 2, this.field_146121_g);
            this.func_146119_b(minecraft, x, y);
            int l = 14737632;
            // Colour order: packedFGColour if set, else the disabled colour, else the hover
            // colour, else the default.
            if (this.packedFGColour != 0) {
                l = this.packedFGColour;
            } else if (!this.field_146124_l) {
                l = 10526880;
            } else if (this.field_146123_n) {
                l = 16777120;
            }
            this.func_73732_a(fontrenderer, field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, l);
            if (this.field_146123_n && string.size() > 0) {
                MC3GUIHelper.drawHoverText(minecraft.field_71462_r, string, x, y);
            }
        }
    }
}
