/*
 * Client screen for editing an entity-test region. It is built from a ByteBuf through read, lets
 * the player pick a shape (box, cylinder, sphere), coordinates, a min/max short pair and a set of
 * entity IDs from a searchable, scrollable list, and sends itself to the server in a
 * MetroidEntityTesterSetPacket when the done button is pressed. Each key press parses the text
 * fields back into the numeric fields. The shown list (entities/names) is a filtered,
 * index-aligned copy of allEntities/allNames, and updateScroll recomputes scroll limits whenever
 * that list or the screen changes. read and write share one field order, with mode deciding how
 * many extra doubles are present.
 */
package cylatec.client.gui;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Set;

import cylatec.Main;
import cylatec.networking.MetroidEntityTesterSetPacket;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiEntityTester extends GuiScreen {
	protected final static ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
	
	public final ArrayList<GuiTextField> textList = new ArrayList<GuiTextField>();
	/**
	 * Parallel lists: index i holds an entity ID in one and its translated name in the other;
	 * entities and names keep the same pairing after filtering.
	 */
	public final ArrayList<String> allEntities = new ArrayList(), allNames = new ArrayList();
	public final ArrayList<String> entities = new ArrayList(), names = new ArrayList();
	/**
	 * Holds entity IDs, not display names, and can keep entries that the current filter hides.
	 */
	public final ArrayList<String> enabled = new ArrayList();
	
	public GuiButton modeBtn, relBtn, okay, cancel, selAll, selNone, supBtn;
	public GuiTextField xTxt, yTxt, zTxt, x2rTxt, y2hTxt, z2Txt, minTxt, maxTxt, search;
	public String minStr, maxStr, entitiesStr;;
	
	/**
	 * Indexes modes (0 box, 1 cylinder, 2 sphere); it also decides which text fields are shown and
	 * how many doubles read and write handle.
	 */
	byte mode;
	boolean relative;
	
	public final String[] modes = {"box", "cylinder", "sphere"};
	/**
	 * classes and classNames are parallel and both indexed by sup; index 0 (Entity) turns the
	 * class filter off in updateSearch.
	 */
	public final Class[] classes = {Entity.class, EntityLivingBase.class, EntityCreature.class, IMob.class, IProjectile.class};
	public final String[] classNames = {"entity", "living", "creature", "mob", "projectile"};
	double x, y, z, x2r, y2h, z2;
	int tx, ty, tz;
	short min, max;
	public int sup = 0;
	
	public static final int SCROLLM = 60; //Top edge of the entity list and its scroll bar
	
	/**
	 * scroll is the list offset in pixels, scrollSize its maximum, and sH the scroll thumb height.
	 */
	int sH, scrollSize, scroll;
	boolean scrolling = false;
	
	public GuiEntityTester(ByteBuf buf){
		// "Player" is added by hand because it is not a key of the EntityList map; isSuperClass
		// maps it to EntityPlayer.
		allEntities.add("Player"); allNames.add("Player");
		for (String key: (Set<String>)EntityList.field_75625_b.keySet()) {
			allEntities.add(key);
			allNames.add(I18n.func_135052_a("entity." + key + ".name", new Object[0]));
		}
		entities.addAll(allEntities);
		names.addAll(allNames);
		minStr = I18n.func_135052_a("gui.mc3.entitytester.min", new Object[0]);
		maxStr = I18n.func_135052_a("gui.mc3.entitytester.max", new Object[0]);
		entitiesStr = I18n.func_135052_a("gui.mc3.entitytester.entities", new Object[0]);
		// read runs after the lists are filled because it checks each received ID against
		// entities.
		read(buf);
	}
	
	public void updateSearch(String nString){
		entities.clear(); names.clear();
		for (int i = 0; i < allEntities.size(); i++){
			String key = allEntities.get(i);
			String name = allNames.get(i);
			// The search is a case-sensitive substring match on the translated name, not on the
			// ID.
			if ((nString.length() == 0 || name.contains(nString)) && (classes[sup] == Entity.class || isSuperClass(key, classes[sup]))){
				entities.add(key);
				names.add(name);
			}
		}
		updateScroll();
	}
	
	public boolean isSuperClass(String name, Class clazz){
		Class c;
		if (name.equals("Player")){
			c = EntityPlayer.class;
		}
		else{
			c = (Class)EntityList.field_75625_b.get(name);
		}
		return clazz.isAssignableFrom(c);
	}
	
	public void updateScroll(){
		if (entities.size() <= 0){
			scrollSize = 0;
		}
		else{
			// Rows are 20 px tall. With 12 entries and height 260: 240 - 200 = 40 px of scroll,
			// and sH = (260 - 100) / 2 = 80. With 30 entries sH comes out negative and is clamped
			// to 5, so the thumb shrinks as the list grows.
			scrollSize = 20 * entities.size() - (this.field_146295_m - SCROLLM);
			if (scrollSize < 0){
				scrollSize = 0;
			}
			else{
				sH = (this.field_146295_m - (SCROLLM + scrollSize)) / 2;
				if (sH < 5) sH = 5;
			}
		}
		// Keeps the offset valid after the list shrinks or the screen is resized.
		if (scroll > scrollSize) scroll = scrollSize;
	}
	
	@Override
	public void func_73866_w_(){
		// Runs again on every resize, so the text fields are rebuilt from scratch.
		textList.clear();
		this.field_146292_n.add(modeBtn = new GuiButton(100, 0, 0, 100, 20, I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode], new Object[0])));
		this.field_146292_n.add(relBtn = new GuiButton(101, 100, 0, 100, 20, I18n.func_135052_a("gui.mc3.entitytester.relative", new Object[]{relative})));
		this.field_146292_n.add(okay = new GuiButton(200, 0, this.field_146295_m - 20, 100, 20, I18n.func_135052_a("gui.done", new Object[0])));
		this.field_146292_n.add(cancel = new GuiButton(201, 100, this.field_146295_m - 20, 100, 20, I18n.func_135052_a("gui.cancel", new Object[0])));
		int mid = (this.field_146294_l - 200) / 2;
		this.field_146292_n.add(selAll = new GuiButton(300, 200, 20, mid, 20, I18n.func_135052_a("gui.mc3.entitytester.selectall", new Object[0])));
		this.field_146292_n.add(selNone = new GuiButton(301, 199 + mid, 20, this.field_146294_l - (199 + mid), 20, I18n.func_135052_a("gui.mc3.entitytester.selectnone", new Object[0])));
		int w = this.field_146294_l - 200;
		int wh = 200;
		if (w > 392){
			wh += (w - 392) / 2;
			w = 392;
		}
		this.field_146292_n.add(supBtn = new GuiButton(400, wh, 40, w, 20, I18n.func_135052_a("gui.mc3.entitytester.type." + classNames[sup], new Object[0])));
		textList.add(xTxt = new GuiTextField(this.field_146289_q, 21, 21, 178, 18));
		textList.add(yTxt = new GuiTextField(this.field_146289_q, 21, 41, 178, 18));
		textList.add(zTxt = new GuiTextField(this.field_146289_q, 21, 61, 178, 18));
		textList.add(x2rTxt = new GuiTextField(this.field_146289_q, 21, 81, 178, 18));
		textList.add(y2hTxt = new GuiTextField(this.field_146289_q, 21, 101, 178, 18));
		textList.add(z2Txt = new GuiTextField(this.field_146289_q, 21, 121, 178, 18));
		textList.add(minTxt = new GuiTextField(this.field_146289_q, 1, 161, 198, 18));
		textList.add(maxTxt = new GuiTextField(this.field_146289_q, 1, 201, 198, 18));
		// The search text is copied out before the field is replaced, so it survives
		// re-initialisation.
		String s = "";
		if (search != null){
			s = search.func_146179_b();
		}
		// The search field starts 6 px right of the entities label, which is drawn at x 203.
		int start = 200 + this.field_146289_q.func_78256_a(entitiesStr) + 6;
		textList.add(search = new GuiLabeledTextField(this.field_146289_q, start + 1, 1, this.field_146294_l - start - 2, 18, I18n.func_135052_a("gui.mc3.entitytester.search", new Object[0])));
		search.func_146180_a(s);
		setTexts();
		// Hides the fields the mode does not use: the cylinder hides z2, and the sphere also hides
		// the height.
		if (mode == 1 || mode == 2){
			z2Txt.func_146184_c(false);
			z2Txt.func_146189_e(false);
			if (mode == 2){
				y2hTxt.func_146184_c(false);
				y2hTxt.func_146189_e(false);
			}
		}
		updateScroll();
	}
	
	@Override
	public void func_146274_d(){
		// A wheel delta of 120 moves the list 12 pixels. The clamp comes after super so the offset
		// stays within 0..scrollSize.
		scroll -= Mouse.getEventDWheel() / 10;
		super.func_146274_d();
		if (scroll < 0) scroll = 0;
		else if (scroll > scrollSize) scroll = scrollSize;
	}
	
	@Override
	protected void func_73864_a(int x, int y, int btn){
		scrolling = false;
		// The entity list occupies the area right of the 200-px form and below SCROLLM; its
		// rightmost 10 pixels are the scroll bar.
		if (x > 200 && y > 60){
			if (x + 10 > this.field_146294_l){
				if (btn == 0 && scrollSize > 0){
					// Centres the thumb on the cursor and maps it onto 0..1 along the track. With
					// height 260, sH 80, y 150: (150 - 40 - 60) / 120 ≈ 0.417, so scroll = 16 of
					// 40.
					float sA = ((float)y - (float)sH * 0.5F - 60) / (this.field_146295_m - SCROLLM - sH);
					if (sA < 0) sA = 0; else if (sA > 1) sA = 1;
					scroll = (int)(scrollSize * sA);
					scrolling = true;
				}
			}
			else if (btn == 0){
				// Row index from the pointer plus the offset; for example y 105 and scroll 16 give
				// (105 + 16 - 60) / 20 = 3.
				int p = (y + scroll - SCROLLM) / 20;
				if (p >= 0 && p < entities.size()){
					String name = entities.get(p);
					if (enabled.contains(name)) enabled.remove(name);
					else enabled.add(name);
				}
			}
		}
		// super handles the buttons; then every text field receives the click so focus moves to
		// the field under the pointer.
		super.func_73864_a(x, y, btn);
		for (int i = 0; i < this.textList.size(); i++){
			GuiTextField text = (GuiTextField)this.textList.get(i);
			text.func_146192_a(x, y, btn);
		}
	}
	
	@Override
	protected void func_146273_a(int mx, int my, int btn, long time) {
		 // A drag only moves the list if the press started on the scroll bar.
		 if (btn == 0 && this.scrolling && scrollSize > 0){
			float sA = ((float)my - (float)sH * 0.5F - 60) / (this.field_146295_m - SCROLLM - sH);
			if (sA < 0) sA = 0; else if (sA > 1) sA = 1;
			scroll = (int)(scrollSize * sA);
			scrolling = true;
		}
	}
	
	@Override
	protected void func_73869_a(char c, int i){
		// Captured before the keystroke so a change to the search can be detected afterwards.
		String oldSearch = this.search.func_146179_b();
		super.func_73869_a(c, i);
		// flag stays true only when no text field has focus; only then do navigation keys scroll
		// the list.
		boolean flag = true;
		for (int j = 0; j < this.textList.size(); j++){
			GuiTextField text = (GuiTextField)this.textList.get(j);
			text.func_146201_a(c, i);
			if (text.func_146206_l()) flag = false;
		}
		// All fields are re-parsed on every key; text that fails to parse, such as an empty field,
		// is replaced at once by the previous value.
		x = checkDouble(xTxt, x);
		y = checkDouble(yTxt, y);
		z = checkDouble(zTxt, z);
		x2r = checkDouble(x2rTxt, x2r);
		y2h = checkDouble(y2hTxt, y2h);
		z2 = checkDouble(z2Txt, z2);
		min = checkShort(minTxt, min);
		max = checkShort(maxTxt, max);
		if (flag){
			// LWJGL key codes: up/down arrows move 1 px, page up/down move 20 px (one row), and
			// home/end jump to the ends.
			if (i == 200){
				scroll--;
				if (scroll < 0) scroll = 0;
			}
			else if (i == 201){
				scroll -= 20;
				if (scroll < 0) scroll = 0;
			}
			else if (i == 208){
				scroll++;
				if (scroll > scrollSize) scroll = scrollSize;
			}
			else if (i == 209){
				scroll += 20;
				if (scroll > scrollSize) scroll = scrollSize;
			}
			else if (i == 199){
				scroll = 0;
			}
			else if (i == 207){
				scroll = scrollSize;
			}
		}
		else if (this.search.func_146206_l()){
			String newSearch = this.search.func_146179_b();
			if (!oldSearch.equals(newSearch)){
				updateSearch(newSearch);
				updateScroll();
			}
		}
	}
	
	private void setTexts(){
		xTxt.func_146180_a(Double.toString(x));
		yTxt.func_146180_a(Double.toString(y));
		zTxt.func_146180_a(Double.toString(z));
		x2rTxt.func_146180_a(Double.toString(x2r));
		y2hTxt.func_146180_a(Double.toString(y2h));
		z2Txt.func_146180_a(Double.toString(z2));
		minTxt.func_146180_a(Short.toString(min));
		maxTxt.func_146180_a(Short.toString(max));
	}
	
	/**
	 * Returns the parsed value, or writes the old value back into the field and returns it.
	 */
	private double checkDouble(GuiTextField field, double old){
		try{
			return Double.parseDouble(field.func_146179_b());
		}
		catch (Exception e){
			field.func_146180_a(Double.toString(old));
			return old;
		}
	}
	
	private short checkShort(GuiTextField field, short old){
		try{
			return Short.parseShort(field.func_146179_b());
		}
		catch (Exception e){
			field.func_146180_a(Short.toString(old));
			return old;
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton button) { switch(button.field_146127_k){
		case 100:
			// Cycles 0 → 1 → 2 → 0. Both optional fields are shown first, then hidden again as the
			// new mode requires.
			mode = (byte)((mode + 1) % 3);
			modeBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode], new Object[0]);
			y2hTxt.func_146184_c(true);
			y2hTxt.func_146189_e(true);
			z2Txt.func_146184_c(true);
			z2Txt.func_146189_e(true);
			if (mode == 1 || mode == 2){
				z2Txt.func_146184_c(false);
				z2Txt.func_146189_e(false);
				if (mode == 2){
					y2hTxt.func_146184_c(false);
					y2hTxt.func_146189_e(false);
				}
			}
			break;
		case 101:
			relative = !relative;
			relBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.relative", new Object[]{relative});
			break;
		case 200:
			// No break: after sending, control falls into the cancel case, so the screen closes
			// either way.
			Main.network.sendToServer(new MetroidEntityTesterSetPacket(this));
		case 201:
			this.field_146297_k.func_147108_a((GuiScreen)null);
			this.field_146297_k.func_71381_h();
			break;
		case 300:
			// Select all only adds entries that pass the current filter; select none likewise only
			// removes visible ones.
			for (int i = 0; i < entities.size(); i++){
				String entity = entities.get(i);
				if (!enabled.contains(entity)) enabled.add(entity);
			}
			break;
		case 301:
			for (int i = 0; i < entities.size(); i++)
				enabled.remove(entities.get(i));
			break;
		case 400:
			// Advances the class filter and reapplies the current search text to it.
			sup = (sup + 1) % classes.length;
			supBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.type." + classNames[sup], new Object[0]);
			updateSearch(search.func_146179_b());
	} }
	
	@Override
	public void func_73863_a(int mx, int my, float partialTicks){
		GL11.glColor4f(1, 1, 1, 1);
		this.func_146278_c(0);
		
		// The z shift of 1 draws the buttons, fields and labels over the background; the matrix is
		// popped before the list rows are drawn.
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0, 1);
		super.func_73863_a(mx, my, partialTicks);
		for (int i = 0; i < textList.size(); i++)
			textList.get(i).func_146194_f();
		
		if (mode == 0){
			func_73731_b(field_146289_q, "x1", 3, 26, 0xFFFFFF);
			func_73731_b(field_146289_q, "y1", 3, 46, 0xFFFFFF);
			func_73731_b(field_146289_q, "z1", 3, 66, 0xFFFFFF);
			func_73731_b(field_146289_q, "x2", 3, 86, 0xFFFFFF);
			func_73731_b(field_146289_q, "y2", 3, 106, 0xFFFFFF);
			func_73731_b(field_146289_q, "z2", 3, 126, 0xFFFFFF);
		}
		else{
			func_73731_b(field_146289_q, "x", 3, 26, 0xFFFFFF);
			func_73731_b(field_146289_q, "y", 3, 46, 0xFFFFFF);
			func_73731_b(field_146289_q, "z", 3, 66, 0xFFFFFF);
			func_73731_b(field_146289_q, "r", 3, 86, 0xFFFFFF);
			if (mode == 1){
				func_73731_b(field_146289_q, "h", 3, 106, 0xFFFFFF);
			}
		}
		
		func_73731_b(field_146289_q, minStr, 3, 146, 0xFFFFFF);
		func_73731_b(field_146289_q, maxStr, 3, 186, 0xFFFFFF);
		func_73731_b(field_146289_q, entitiesStr, 203, 6, 0xFFFFFF);
		
		Gui.func_73734_a(field_146294_l - 10, SCROLLM, field_146294_l, field_146295_m, 0xff000000);
		Gui.func_73734_a(field_146294_l - 9, SCROLLM + 1, field_146294_l - 1, field_146295_m - 1, 0xff404040);
		if (scrollSize > 0){
			float sA = (float)scroll / (float)scrollSize;
			// The inverse of the click mapping: scroll 16 of 40 on a 120-px track puts the thumb
			// top at 60 + 48 = 108.
			int sStart = 60 + MathHelper.func_76141_d((float)scroll * (this.field_146295_m - SCROLLM - sH) / (float)scrollSize);
			Gui.func_73734_a(field_146294_l - 10, sStart, field_146294_l, sStart + sH, 0xff7f7f7f);
			Gui.func_73734_a(field_146294_l - 9, sStart + 1, field_146294_l - 1, sStart + sH - 1, 0xffffffff);
		}
		
		// First visible row is floor(scroll / 20); dy is its top and can sit up to 19 px above
		// SCROLLM, e.g. scroll 16 gives row 0 at 44.
		int start = MathHelper.func_76141_d((float)scroll * 0.05F);
		int dy = SCROLLM + 20 * start - scroll;
		// The row width leaves 9 px for the scroll bar, is capped at 392 and is centred in the
		// remaining space.
		int w = field_146294_l - 209;
		int w2 = w;
		if (w > 392) w = 392;
		int dx = 200 + ((w2 - w) / 2);
		GL11.glPopMatrix();
		for (int i = start; i < entities.size(); i++){
			boolean flag = enabled.contains(entities.get(i));
			drawButton(mx, my, dx, dy, w, names.get(i), flag);
			dy += 20;
			// Stops once a row's top would fall below the screen.
			if (dy >= field_146295_m) break;
		}
	}
	
	/**
	 * The field order must match write exactly; every byte left after max is read as a sequence of
	 * entity-ID strings.
	 */
	public void read(ByteBuf buf){
		enabled.clear();
		tx = buf.readInt();
		ty = buf.readInt();
		tz = buf.readInt();
		mode = buf.readByte();
		relative = buf.readBoolean();
		if (modeBtn != null) modeBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode], new Object[0]);
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
		x2r = buf.readDouble();
		// A box carries y2 and z2, a cylinder only the height, and a sphere neither.
		if (mode == 0 || mode == 1){
			y2h = buf.readDouble();
			if (mode == 0){
				z2 = buf.readDouble();
			}
		}
		min = buf.readShort();
		max = buf.readShort();
		while (buf.readableBytes() > 0){
			String name = ByteBufUtils.readUTF8String(buf);
			// IDs are checked against entities; in the constructor that is still the unfiltered
			// list.
			if (entities.contains(name)){
				enabled.add(name);
			}
			else{
				Main.logger.warn("[GuiEntityTester]: Invalid entity ID: " + name + ", ignoring");
			}
		}
	}
	
	public void write(ByteBuf buf){
		buf.writeInt(tx);
		buf.writeInt(ty);
		buf.writeInt(tz);
		buf.writeBytes(new byte[]{mode});
		buf.writeBoolean(relative);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		buf.writeDouble(x2r);
		if (mode == 0 || mode == 1){
			buf.writeDouble(y2h);
			if (mode == 0){
				buf.writeDouble(z2);
			}
		}
		buf.writeShort(min);
		buf.writeShort(max);
		// Names come last with no count, because read consumes them until no bytes remain.
		for (String name: enabled){
			ByteBufUtils.writeUTF8String(buf, name);
		}
	}
	
	/**
	 * Draws one list row with the vanilla widget texture: k 0 is the disabled look for unselected
	 * rows, 1 normal, and 2 hover, which only selected rows show.
	 */
	private void drawButton(int mx, int my, int x, int y, int w, String text, boolean enabled){
		this.field_146297_k.func_110434_K().func_110577_a(buttonTextures);
		int k = 0;
		boolean hover = false;
		if (enabled){
			if (mx >= x && mx < x + w && my >= y && my < y + 20){
				k = 2;
				hover = true;
			}
			else{
				k = 1;
			}
		}
		GL11.glColor4f(1, 1, 1, 1);
		// The left half comes from the texture's left edge and the right half from the end of the
		// 200-px texture, so widths up to 400 join without a seam.
		this.func_73729_b(x, y, 0, 46 + k * 20, w / 2, 20);
		this.func_73729_b(x + w / 2, y, 200 - (w / 2), 46 + k * 20, w / 2, 20);
		
		// Grey text for unselected rows, light for selected, yellow while hovered.
		int l = 14737632;
		if (!enabled){
			l = 10526880;
		}
		else if (hover){
			l = 16777120;
		}
		this.func_73732_a(this.field_146289_q, text, x + w / 2, y + 6, l);
	}
}
