/*
 * Button drawn from the log book texture instead of the standard button sheet. Each draw updates
 * the hover flag from the mouse position and picks one 8-pixel row of the 96-pixel-tall sheet by
 * button state. It stretches that row over the whole button rectangle and centres the label on
 * top.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * Log book button: a panel from the log book sheet (rows 72 to 95, by state) with centred text.
 */
@SideOnly(Side.CLIENT)
public class GuiLogbookButton extends GuiButton
{

	public GuiLogbookButton(int id, int x, int y, int width, int height, String text)
	{
		super(id, x, y, width, height, text);
	}

	@Override
	public void func_146112_a(Minecraft mc, int x, int y)
	{
		if (!this.field_146125_m) return;
		// The bounds are half-open, so a mouse exactly on the right or bottom edge does not count
		// as hovering.
		this.field_146123_n = x >= this.field_146128_h && y >= this.field_146129_i && x < this.field_146128_h + this.field_146120_f && y < this.field_146129_i + this.field_146121_g;
		mc.func_110434_K().func_110577_a(GuiLogBook.logbookTextures);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Disabled, normal and hovered panels are the 8-pixel rows 72, 80 and 88 of the sheet.
		float v = (72 + this.func_146114_a(this.field_146123_n) * 8) / 96F;
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		// The texture spans its full width and one 8-pixel row, e.g. a hovered button has v = (72
		// + 2 * 8) / 96 = 88/96, up to 96/96; corners go bottom-left, bottom-right, top-right,
		// top-left.
		t.func_78374_a(this.field_146128_h, this.field_146129_i + this.field_146121_g, this.field_73735_i, 0, v + 8 / 96F);
		t.func_78374_a(this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, this.field_73735_i, 1, v + 8 / 96F);
		t.func_78374_a(this.field_146128_h + this.field_146120_f, this.field_146129_i, this.field_73735_i, 1, v);
		t.func_78374_a(this.field_146128_h, this.field_146129_i, this.field_73735_i, 0, v);
		t.func_78381_a();
		// The label is grey when disabled, pale yellow when hovered and light grey otherwise; the
		// y offset centres 8-pixel-high text in the button.
		int color = !this.field_146124_l ? 0x7F7F7F : this.field_146123_n ? 0xFFFFA0 : 0xE0E0E0;
		this.func_73732_a(mc.field_71466_p, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, color);
	}

}
