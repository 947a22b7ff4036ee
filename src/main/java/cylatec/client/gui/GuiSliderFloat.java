/*
 * Horizontal 150x20 button used as a slider over a float range from min to max. It keeps a 0..1
 * knob position pos in step with value and relabels itself with the value through I18n. A press
 * inside the button starts a drag, each draw while dragging recomputes pos from the mouse x, and
 * the release callback ends the drag.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiSliderFloat extends GuiButton
{
	public float value;
	private float pos;
	private final float min;
	private final float range;
	private String name;
	private boolean active;
	public GuiSliderFloat(String name, int id, int x, int y, float min, float max, float value)
	{
		super(id, x, y, 150, 20, I18n.func_135052_a(name, new Object[] {value}));
		this.name = name;
		this.value = value;
		this.min = min;
		range = max - min;
		// An empty range puts the knob in the middle, and value stays as given.
		if (range != 0)
			pos = (value-min)/range;
		else
			pos = 0.5f;
	}
	
	@Override
	public int func_146114_a(boolean b)
	{
		// Always 0, so the button body looks the same whether or not it is hovered.
		return 0;
	}
	
	@Override
	protected void func_146119_b(Minecraft mc, int x, int y)
	{
		if (field_146125_m)
		{
			if (active)
			{
				// 4 pixels are taken off each side so the 8-pixel knob stays inside: button x 100,
				// width 150 and mouse 179 give (179-104)/142 ≈ 0.53.
				pos = (float)(x-(field_146128_h+4))/(float)(field_146120_f-8);
	            if (pos < 0)
	            	pos = 0;
	            if (pos > 1)
	            	pos = 1;
				value = min + pos * range;
	            field_146126_j = I18n.func_135052_a(name, new Object[] {value});
			}
			GL11.glColor4f(1, 1, 1, 1);
			// The knob is two 4-pixel-wide slices from different columns of the texture, placed
			// side by side.
			func_73729_b(field_146128_h + (int)(pos * (field_146120_f - 8)), field_146129_i, 0, 66, 4, 20);
	        func_73729_b(field_146128_h + (int)(pos * (field_146120_f - 8)) + 4, field_146129_i, 196, 66, 4, 20);
		}
	}
	
	@Override
	public boolean func_146116_c(Minecraft mc, int x, int y)
	{
		if (super.func_146116_c(mc, x, y))
        {
			pos = (float)(x-(field_146128_h+4))/(float)(field_146120_f-8);
            if (pos < 0)
            	pos = 0;
            if (pos > 1)
            	pos = 1;
            
            value = min + pos * range;
            field_146126_j = I18n.func_135052_a(name, new Object[] {value});
            // Dragging continues in the draw method until the release callback clears active.
            active = true;
            return true;
        }
        else
        {
            return false;
        }
	}
	
	public void func_146118_a(int x, int y)
	{
		active=false;
	}
}
