/*
 * Shows a two-pane logbook screen: the left column pages through the keys of a nested
 * LinkedHashMap from LogBookEntries, and the right pane shows wrapped text read from UTF-16
 * resource files. A key whose value is a String loads that file into the current category; a key
 * whose value is a LinkedHashMap descends into it, appending the key to `form` and pushing the
 * previous category onto `trace`. `start` is the category scroll offset in steps of nine, and
 * `start2` is the first text line drawn. loadText must run before setButtons on layout, and both
 * rely on the buttons already existing, so layout builds every button first.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import cylatec.LogBookEntries;
import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.utils.LocalizedResourceLocation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.Charsets;

@SideOnly(Side.CLIENT)
public class GuiLogBook extends GuiScreen
{
    private static final int margin = 5;
    
    protected static final ResourceLocation logbookTextures = new ResourceLocation("mc3", "textures/gui/logbook.png");

    /**
     * Left column buttons in top-to-bottom order; their ids run 1 to 12, and ids 2 to 10 map onto
     * `keys` slots 0 to 8.
     */
    private GuiLogbookButton categoryUp;
    private GuiLogbookButton category1;
    private GuiLogbookButton category2;
    private GuiLogbookButton category3;
    private GuiLogbookButton category4;
    private GuiLogbookButton category5;
    private GuiLogbookButton category6;
    private GuiLogbookButton category7;
    private GuiLogbookButton category8;
    private GuiLogbookButton category9;
    private GuiLogbookButton categoryDown;

    private GuiLogbookButton categoryBack;

    private GuiLogbookButton pageUp;
    private GuiLogbookButton pageDown;

    /**
     * Wrapped lines of the loaded file, rebuilt on each loadText.
     */
    private List<String> text = new ArrayList<String>();
    /**
     * Category keys above `current`, outermost first; goBack replays them to rebuild the path.
     */
    private List<String> trace = new ArrayList<String>();
    private LinkedHashMap map = LogBookEntries.map;

    private int start = 0;
    private int start2 = 0;

    private String file = "";
    private String current = "";
    /**
     * Dot-terminated category path, used as a prefix for translation keys and player entry
     * lookups.
     */
    private String form = "";

    private String path;

    /**
     * Key shown on each of the nine category buttons, filled by the setCategoryNButton methods.
     */
    private String[] keys = new String [9];

    /**
     * Number of text lines scrolled by one page-button press.
     */
    private int textplus;

    public GuiLogBook()
    {
    }

    public void func_73866_w_()
    {
        // Text lines step 12 pixels in the draw loop, so this is the page size; e.g.
        // field_146295_m 240 gives (240 - 40 - 10) / 12 = 15.
        textplus = (this.field_146295_m - 40 - margin * 2) / 12;

        path = "texts/";

        this.field_146292_n.clear();

        double y = 0;
        // Twelve equal slots fill the height of the left column.
        double h = this.field_146295_m / 12.0;

        // Each height is computed as (int)(y + h) - (int)y so rounding does not build up; e.g.
        // with h = 20.5 the slots become 0 to 20 and 20 to 41.
        this.field_146292_n.add(categoryUp = new GuiLogbookButton(1, 0, (int)y, 160, ((int)(y + h) - (int)y), "Up"));

        y+=h;
        this.field_146292_n.add(category1 = new GuiLogbookButton(2, 0, (int)y, 160, ((int)(y + h) - (int)y), "c1"));

        y+=h;
        this.field_146292_n.add(category2 = new GuiLogbookButton(3, 0, (int)y, 160, ((int)(y + h) - (int)y), "c2"));

        y+=h;
        this.field_146292_n.add(category3 = new GuiLogbookButton(4, 0, (int)y, 160, ((int)(y + h) - (int)y), "c3"));

        y+=h;
        this.field_146292_n.add(category4 = new GuiLogbookButton(5, 0, (int)y, 160, ((int)(y + h) - (int)y), "c4"));

        y+=h;
        this.field_146292_n.add(category5 = new GuiLogbookButton(6, 0, (int)y, 160, ((int)(y + h) - (int)y), "c5"));

        y+=h;
        this.field_146292_n.add(category6 = new GuiLogbookButton(7, 0, (int)y, 160, ((int)(y + h) - (int)y), "c6"));

        y+=h;
        this.field_146292_n.add(category7 = new GuiLogbookButton(8, 0, (int)y, 160, ((int)(y + h) - (int)y), "c7"));

        y+=h;
        this.field_146292_n.add(category8 = new GuiLogbookButton(9, 0, (int)y, 160, ((int)(y + h) - (int)y), "c8"));

        y+=h;
        this.field_146292_n.add(category9 = new GuiLogbookButton(10, 0, (int)y, 160, ((int)(y + h) - (int)y), "c9"));

        y+=h;
        this.field_146292_n.add(categoryDown = new GuiLogbookButton(11, 0, (int)y, 160, ((int)(y + h) - (int)y), "Down"));

        y+=h;
        this.field_146292_n.add(categoryBack = new GuiLogbookButton(12, 0, (int)y, 160, ((int)(y + h) - (int)y), "Back"));

        // Page buttons span the full text pane width above and below the 20-pixel frame inset.
        this.field_146292_n.add(pageUp = new GuiLogbookButton(13, 160, 0, this.field_146294_l - 160, 20, "Up"));
        this.field_146292_n.add(pageDown = new GuiLogbookButton(14, 160, this.field_146295_m - 20, this.field_146294_l - 160, 20, "Down"));

        // Re-layout (such as after a resize) reloads the file that was open instead of going back
        // to Main.txt.
        if(file.equals(""))
        	loadText("Main.txt");
        else
        	loadText(file);

        setButtons();
    }

    /**
     * Disabled buttons are ignored entirely, so bounds are kept only by enabling and disabling
     * buttons.
     */
    protected void func_146284_a(GuiButton parButton)
    {
        if (parButton.field_146124_l)
        {
            if(parButton == categoryUp)
            {
                // No clamp is needed here: setButtons disables Up again once start reaches 0.
                start-=9;
                setButtons();
            } else if(parButton == categoryDown)
            {
                start+=9;
                setButtons();
            } else if(parButton == categoryBack)
            {
                goBack();
            } else if(parButton == pageUp){
                start2-=textplus;

                if(start2 < 0){
                    start2 = 0;
                }

                // Up stays enabled while any line lies above the new offset.
                if(start2 <= 0)
                    pageUp.field_146124_l = false;
                else
                    pageUp.field_146124_l = true;

                // Down is re-enabled whenever a full page still lies below the new offset.
                if(start2+textplus >= text.size()){
                    pageDown.field_146124_l = false;
                }else{
                    pageDown.field_146124_l = true;
                }

            }else if(parButton == pageDown){
                pageUp.field_146124_l = true;
                start2+=textplus;

                // On the last page the offset is pulled back so the final page is full; e.g. 20
                // lines with textplus 15 go 0, then 15, then clamp to 5.
                if(start2+textplus >= text.size()){
                    pageDown.field_146124_l = false;
                    start2 = text.size() - textplus;
                }

            }else{
            	// Any other button is a category slot; id 2 reads keys[0], id 10 reads keys[8].
            	goToKey(keys[parButton.field_146127_k - 2]);
            }
        }
    }

    /**
     * At the root this closes the screen; otherwise it rebuilds the view of the parent category
     * from the root.
     */
    private void goBack()
    {
        if(current.equals(""))
        {
            exitGui();
        }else{

            map = LogBookEntries.map;
            start = 0;
            start2 = 0;

            // The trace is copied and cleared first because each goToKey call during the replay
            // appends to `trace` again.
            List<String> trace2 = new ArrayList<String>();
            trace2.addAll(trace);
            trace.clear();

            current = "";
            form = "";

            loadText("Main.txt");

            // Replaying the saved keys from the root restores `map`, `form`, `current` and `trace`
            // for the parent, leaving out the category that was left.
            for(String key : trace2)
            {
                goToKey(key);
            }

            setButtons();
        }
    }

    private void goToKey(String key)
    {
        // The value type decides the action: String opens a text file, LinkedHashMap opens a
        // subcategory, anything else (including a missing key) is only logged.
        Object o = map.get(key);

        if(o instanceof String)
        {
            start2 = 0;
            loadText((String)o);
        }else if(o instanceof LinkedHashMap){
            if(current != "")
            {
                trace.add(current);
            }

            current = key;
            // The path grows by one segment per level; e.g. entering "weapons" and then "beams"
            // gives "weapons.beams.".
            form+=(current + ".");
            map = (LinkedHashMap)o;
            // Each category shows its own Main.txt, and the list scroll resets to the top.
            loadText("Main.txt");
            start = 0;
            start2 = 0;
            setButtons();
            categoryBack.field_146124_l = true;
        }else{
            Main.logger.error("failed to get valid key - " + key);
        }
    }

    private void loadText(String parString)
    {
    	// The view starts at the top of the new text, so Up has nothing to scroll to.
    	pageUp.field_146124_l = false;
    	
        text.clear();
        file = parString;
        try
        {
            String s = "";

            // Pane width less the 160-pixel left column and both margins.
            int textWidth = field_146294_l - 160 - margin*2;

            // Files are decoded as UTF-16, and the location combines `path`, the file name and the
            // LocalizedResourceLocation logic.
            BufferedReader bufferedreader = new BufferedReader(
            		new InputStreamReader(field_146297_k.func_110442_L().func_110536_a(new LocalizedResourceLocation("mc3", 
            				path, "/" + parString)).func_110527_b(), Charsets.UTF_16));

            // read each line
            while ((s = bufferedreader.readLine()) != null)
            {
                // replace each tab with four spaces
                s = s.replaceAll("\t", "    ");
                // Each source line is turned into wrapped lines by the font renderer at textWidth
                // and appended.
                text.addAll(field_146297_k.field_71466_p.func_78271_c(s, textWidth));
            }
        }
        catch (Exception exception)
        {
            Main.logger.error("Couldn't load entry", exception);
            // On any failure the only text shown is the resource path built from the lowercased
            // game-settings value, so a missing entry is visible in the pane.
            text.add(path + Minecraft.func_71410_x().field_71474_y.field_74363_ab.toLowerCase() + "/" + parString);
        }

        // enable the page down button only if the text doesn't fit on one page
        if(textplus < text.size())
        {
            pageDown.field_146124_l = true;
        } else
		{
			pageDown.field_146124_l = false;
		}
        
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // The frame is tiled from 8x8 pieces of the logbook texture, with u 0, 8 or 16 choosing
        // left, middle or right and v 72, 80 or 88 choosing top, middle or bottom.
        this.field_146297_k.func_110434_K().func_110577_a(logbookTextures);
        this.func_73729_b(160, 20, 0, 72, 8, 8);   // Upper left   corner
        this.func_73729_b(this.field_146294_l - 8, 20, 16, 72, 8, 8);   // Upper right  corner
        this.func_73729_b(this.field_146294_l - 8, this.field_146295_m - 28, 16, 88, 8, 8);   // Lower right  corner
        this.func_73729_b(160, this.field_146295_m - 28, 0, 88, 8, 8);   // Lower left   corner
        int i;

        for (i = 168; i < this.field_146294_l - 8; i += 8)
        {
            // Math.min trims the final tile so the frame never goes past the right corner.
            this.func_73729_b(i, 20, 8, 72, Math.min(8, this.field_146294_l - i - 8), 8);   // Top border
            this.func_73729_b(i, this.field_146295_m - 28, 8, 88, Math.min(8, this.field_146294_l - i - 8), 8);   // Bottom border
        }

        int j;

        for (i = 28; i < this.field_146295_m - 28; i += 8)
        {
            this.func_73729_b(160, i, 0, 80, 8, Math.min(8, this.field_146295_m - i - 28)); // Left   border
            this.func_73729_b(this.field_146294_l - 8, i, 16, 80, 8, Math.min(8, this.field_146295_m - i - 28)); // Right  border

            for (j = 168; j < this.field_146294_l - 8; j += 8)
            {
                this.func_73729_b(j, i, 8, 80, Math.min(8, this.field_146294_l - j - 8), Math.min(8, this.field_146295_m - i - 28)); // Background
            }
        }
        
        // vertical position of the current text line
        i = 25;

        j = (field_146294_l - 160 - margin * 2) / 2; // center of text area

        int color = 0;
        
        // Lines from start2 onward are visited, but only those above the bottom limit are drawn;
        // `i` keeps advancing for the rest.
        for (int line = start2; line < text.size(); line++)
        {
        	if(i < field_146295_m - 32 - margin){
        		String s = (String)text.get(line) ;
        		// A "[C]" prefix is removed and the line is centred in the pane by subtracting
        		// half of its drawn width from the centre offset `j`.
        		if(s.startsWith("[C]")){
        			field_146289_q.func_78261_a(s.substring(3), 165 + j - field_146289_q.func_78256_a(s.substring(3)) / 2, i, color);
        		}else{field_146289_q.field_78289_c.setSeed(line*4238972211L);
        		field_146289_q.func_78261_a(s, 165, i, color);}
            }
        	
            i+=12;
           
        }

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    protected void func_73869_a(char typedChar, int keyCode)
    {
        // Key code 1 is Escape in LWJGL.
        if(keyCode == 1)
        {
            exitGui();
        }
    }

    private void exitGui()
    {
        field_146297_k.func_147108_a((GuiScreen)null);
    }

    public boolean func_73868_f()
    {
        return true;
    }

    /**
     * Skips `start` keys, fills the nine slots from the same iterator in order, then checks
     * whether anything remains for Down.
     */
    private void setButtons()
    {
        int i = 0;

        Iterator iterator = map.keySet().iterator();

        if(start > 0)
        {
            // we want to skip the amount of scrolled entries
            for(i = 0; i < start; i++)
            {
                if(iterator.hasNext())
                {
                    iterator.next();
                }
            }

            this.categoryUp.field_146124_l = true;
        }else{
            this.categoryUp.field_146124_l = false;
        }

        setCategory1Button(iterator);

        setCategory2Button(iterator);

        setCategory3Button(iterator);

        setCategory4Button(iterator);

        setCategory5Button(iterator);

        setCategory6Button(iterator);

        setCategory7Button(iterator);

        setCategory8Button(iterator);

        setCategory9Button(iterator);

        // enable the down button only if there are more entries left in the iterator
        if(iterator.hasNext())
            this.categoryDown.field_146124_l = true;
        else
            this.categoryDown.field_146124_l = false;
    }

    /**
     * E.g. form "weapons." and key "beam" look up "log.weapons.beam".
     */
    private String format(String parString)
    {
        String s = I18n.func_135052_a("log." + form + parString, new Object[0]);
        return s;
    }

    private void setButton(GuiButton button, String key)
    {
        EntityPlayer player = field_146297_k.field_71439_g;
        // A slot is unlocked when the player flag field_75098_d is set or the player data holds an
        // entry for the full dotted path; otherwise it shows "??????" and cannot be clicked.
        if(player.field_71075_bZ.field_75098_d || MC3DataPlayer.get(player).getEntry(form + key))
        {
            button.field_146124_l = true;
            button.field_146126_j = format(key);
        }else{
            button.field_146124_l = false;
            button.field_146126_j = "??????";
        }
    }

    /**
     * An exhausted iterator leaves the slot disabled as "------"; its old `keys` entry stays in
     * place but cannot be reached while the slot is disabled.
     */
    private void setCategory9Button(Iterator iterator)
    {
        if(iterator.hasNext())
        {
            String key = (String)iterator.next();
            this.keys[8] = key;
            setButton(category9, key);
        }else{
            category9.field_146124_l = false;
            category9.field_146126_j = "------";
        }
    }

    private void setCategory8Button(Iterator iterator)
    {
        if(iterator.hasNext())
        {
            String key = (String)iterator.next();
            this.keys[7] = key;
            setButton(category8, key);
        }else{
            category8.field_146124_l = false;
            category8.field_146126_j = "------";
        }
    }

    private void setCategory7Button(Iterator iterator)
    {
        if(iterator.hasNext())
        {
            String key = (String)iterator.next();
            this.keys[6] = key;
            setButton(category7, key);
        }else{
            category7.field_146124_l = false;
            category7.field_146126_j = "------";
        }
    }

    private void setCategory6Button(Iterator iterator)
    {
        if(iterator.hasNext())
        {
            String key = (String)iterator.next();
            this.keys[5] = key;
            setButton(category6, key);
        }else{
            category6.field_146124_l = false;
            category6.field_146126_j = "------";
        }
    }

    private void setCategory5Button(Iterator iterator)
    {
        if(iterator.hasNext())
        {
            String key = (String)iterator.next();
            this.keys[4] = key;
            setButton(category5, key);
        }else{
            category5.field_146124_l = false;
            category5.field_146126_j = "------";
        }
    }

    private void setCategory4Button(Iterator iterator)
    {
        if(iterator.hasNext())
        {
            String key = (String)iterator.next();
            this.keys[3] = key;
            setButton(category4, key);
        }else{
            category4.field_146124_l = false;
            category4.field_146126_j = "------";
        }
    }

    private void setCategory3Button(Iterator iterator)
    {
        if(iterator.hasNext())
        {
            String key = (String)iterator.next();
            this.keys[2] = key;
            setButton(category3, key);
        }else{
            category3.field_146124_l = false;
            category3.field_146126_j = "------";
        }
    }

    private void setCategory2Button(Iterator iterator)
    {
        if(iterator.hasNext())
        {
            String key = (String)iterator.next();
            this.keys[1] = key;
            setButton(category2, key);
        }else{
            category2.field_146124_l = false;
            category2.field_146126_j = "------";
        }
    }

    private void setCategory1Button(Iterator iterator)
    {
        if(iterator.hasNext())
        {
            String key = (String)iterator.next();
            this.keys[0] = key;
            setButton(category1, key);
        }else{
            this.category1.field_146124_l = false;
            this.category1.field_146126_j = "------";
        }
    }

    /**
     * Texture coordinates are scaled by 1/24 in u and 1/96 in v, so the texture is treated as 24
     * by 96 pixels; e.g. u 16 and width 8 map to 16/24 through 24/24.
     */
    public void func_73729_b(int x, int y, int u, int v, int width, int height)
    {
        float f = 0.0416666675f;
        float f1 = 0.010416667f;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a((double) (x + 0), (double) (y + height), (double) this.field_73735_i, (double) ((float) (u + 0) * f), (double) ((float) (v + height) * f1));
        tessellator.func_78374_a((double) (x + width), (double) (y + height), (double) this.field_73735_i, (double) ((float) (u + width) * f), (double) ((float) (v + height) * f1));
        tessellator.func_78374_a((double) (x + width), (double) (y + 0), (double) this.field_73735_i, (double) ((float) (u + width) * f), (double) ((float) (v + 0) * f1));
        tessellator.func_78374_a((double) (x + 0), (double) (y + 0), (double) this.field_73735_i, (double) ((float) (u + 0) * f), (double) ((float) (v + 0) * f1));
        tessellator.func_78381_a();
    }
}
