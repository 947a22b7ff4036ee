/*
 * A text field that draws a label in the disabled-text colour while it is visible, unfocused and
 * empty; the colour is kept in sync with whatever func_146204_h sets.
 */
package cylatec.client.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

public class GuiLabeledTextField extends GuiTextField{
	
	public String label;
	public int disCol = 7368816;
	
	public FontRenderer font;
	
	public GuiLabeledTextField(FontRenderer font, int x, int y, int w, int h, String label){
		super(font, x, y, w, h);
		this.font = font;
		this.label = label;
	}
	
	@Override
	public void func_146204_h(int col){
		this.disCol = col;
		super.func_146204_h(col);
	}
	
	@Override
	public void func_146194_f(){
		super.func_146194_f();
		if (this.func_146176_q() && (!this.func_146206_l() && this.func_146179_b().length() == 0)){
			// When func_146181_i is true, the label is inset 4 px and centred vertically, matching
			// the field's own text position.
			int x = this.func_146181_i() ? this.field_146209_f + 4 : this.field_146209_f; 
			int y = (this.func_146181_i() ? this.field_146210_g + (this.field_146219_i - 8) / 2 : this.field_146210_g);
			font.func_78261_a(label, x, y, disCol);
		}
	}
}
