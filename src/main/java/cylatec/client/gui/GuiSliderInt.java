/*
 * Horizontal 150x20 slider over an integer range from min to max that works like the float slider.
 * Each new value is truncated to an int, and the knob position pos is snapped back to that integer
 * so the knob moves in steps.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiSliderInt extends GuiButton 
{
	public int value;
	private float pos;
	private final int min;
	private final int range;
	private String name;
	private boolean active;
	public GuiSliderInt (String name, int id, int x, int y, int min, int max, int value)
	{
		super(id, x, y, 150, 20, I18n.func_135052_a(name, new Object[] {value}));
		this.name = name;
		this.value = value;
		this.min = min;
		range = max - min;
		// An empty range pins the knob to the left edge (the float slider centres it).
		if (range != 0)
			pos = (float)(value-min)/(float)range;
		else
			pos = 0;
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
				pos = (float)(x-(field_146128_h+4))/(float)(field_146120_f-8);
	            if (pos < 0)
	            	pos = 0;
	            if (pos > 1)
	            	pos = 1;
				// The cast truncates toward zero: min 0, max 10, pos 0.57 gives 5, and max is
				// reached only at pos exactly 1; with min -5, pos 0.05 gives -4.5, which becomes
				// -4.
				value = (int) (min + pos * range);
	            // Recomputing pos from the truncated value snaps the knob, so 0.57 above becomes
	            // 0.5.
	            if (range != 0)
	            	pos = (float)(value - min)/(float)range;
	            else
	            	pos = 0;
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
            // A press sets and snaps the value immediately, using the same steps as dragging.
            value = (int) (min + pos * range);
            if (range != 0)
            	pos = (float)(value - min)/(float)range;
            else
            	pos = 0;
            field_146126_j = I18n.func_135052_a(name, new Object[] {value});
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
		// Ends the drag begun by a press; the last value and label stay.
		active=false;
	}
	
}
