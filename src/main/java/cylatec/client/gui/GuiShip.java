/*
 * Client-side navigation screen that draws a square map of either the MetroidGalaxyRegistry
 * elements or, once a galaxy is entered, the MetroidGalaxy planets, and animates zooming onto the
 * element the player clicks. The click handler picks a target and a zoom direction. The tick
 * method advances zoomticks one step per tick and enters a galaxy when its zoom-in completes. The
 * draw method eases that zoom by the partial tick and repeats the layout math the click handler
 * uses for hit testing. Clicking a fully zoomed planet that canBeVisted closes the screen and
 * sends a MetroidPlanetTravelPacket to the server.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import cylatec.Main;
import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidGalaxyRegistry;
import cylatec.api.MetroidPlanet;
import cylatec.api.MetroidShipGuiElement;
import cylatec.networking.MetroidPlanetTravelPacket;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiShip extends GuiScreen
{
	/**
	 * Drawn behind the elements only while galaxy is null; inside a galaxy that galaxy's own icon
	 * is the backdrop.
	 */
	private static final ResourceLocation background = new ResourceLocation("mc3","textures/gui/navigation.png");
	/**
	 * Zoom progress from 0 (whole map) to maxzoom (fully zoomed on selected); draw and click
	 * divide it by maxzoom to get a 0..1 factor.
	 */
	private int zoomticks = 0;
	/**
	 * Animation direction: 1 zooming in, -1 zooming out, 0 idle; clicks are ignored and hover
	 * hints hidden unless it is 0.
	 */
	private int sizechange;
	private MetroidShipGuiElement selected = null;
	/**
	 * Element waiting to be zoomed into once the current zoom-out reaches 0; the tick method moves
	 * it into selected.
	 */
	private MetroidShipGuiElement toSelect = null;
	/**
	 * Null lists the registry elements; otherwise the view lists the planets.
	 */
	private MetroidGalaxy galaxy = null;
	private static final int maxzoom = 10;
	/**
	 * Ticks left to show the red "Cannot travel here!" line after a click on a selected element
	 * that cannot be visited.
	 */
	private int displayticks = 0;
	public GuiShip(MetroidGalaxy galaxy)
	{
		this.galaxy = galaxy;
		// guiInit runs for each registry element before the first draw; guiTick is later called on
		// the same elements every tick.
		for (int i = 0; i < MetroidGalaxyRegistry.registeredElements(); i++)
			MetroidGalaxyRegistry.getElement(i).guiInit();
	}
	
	public void func_73866_w_() {}
	
	@Override public void func_73863_a(int x, int y, float part)
	{
		// The partial tick is added or subtracted in the animation's direction so zoom moves
		// smoothly between ticks, e.g. zoomticks 4, sizechange 1, part 0.5 gives 4.5/10 = 0.45.
		double zoom = (zoomticks+(sizechange == 0 ? 0 : sizechange > 0 ? part : -part))/(float)maxzoom;
		if (zoom < 0)
			zoom = 0;
		else if (zoom > 1)
			zoom = 1;
		
		// The map is a square as large as the smaller screen side, centred: on a 320x240 screen
		// size is 240, offx 40 and offy 0.
		boolean isWide = field_146294_l > field_146295_m;
		double size = isWide ? field_146295_m : field_146294_l;
		double offx = (field_146294_l - size) / 2;
		double offy = (field_146295_m - size) / 2;
		// The viewport edges are saved before zooming changes offx and offy, so the border quads
		// still mask exactly the unzoomed square.
		double wx1 = offx;
		double wx2 = field_146294_l-offx;
		double wy1 = offy;
		double wy2 = field_146295_m - offy;
		
		if (zoom > 0 && selected != null)
		{
			double sx = selected.startx(part);
			double sy = selected.starty(part);
			double s = selected.size(part);
			int scale = (selected instanceof MetroidPlanet ? 2 : 1);
			// At zoom 1 the selected element fills the square (scale 1) or half of it, centred
			// (planets, scale 2). Example: size 240, s 0.1, scale 1 gives 240/0.1 = 2400 at zoom 1
			// and 240/(1-0.9*0.5) ≈ 436 at zoom 0.5. The offset then moves the element's left edge
			// back to the viewport edge, or a quarter in for planets.
			size = size / (1 - (1 - scale * s) * zoom);
			offx -= size * zoom * (sx + (1 - scale) * s / 2);
			offy -= size * zoom * (sy + (1 - scale) * s / 2);
		}
		
		Tessellator tessellator = Tessellator.field_78398_a;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4d(0, 0, 0, 1);
        // Untextured black quad over the whole screen clears whatever was drawn beneath.
        tessellator.func_78370_a(0, 0, 0, 255);
        tessellator.func_78382_b();
        tessellator.func_78377_a(0, field_146295_m, field_73735_i);
        tessellator.func_78377_a(field_146294_l, field_146295_m, field_73735_i);
        tessellator.func_78377_a(field_146294_l, 0, field_73735_i);
        tessellator.func_78377_a(0, 0, field_73735_i);
        tessellator.func_78381_a();
        tessellator.func_78370_a(255, 255, 255, 255);
        GL11.glColor4d(1, 1, 1, 1);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        if (galaxy == null)
        	this.field_146297_k.func_110434_K().func_110577_a(background);
        else
        	this.field_146297_k.func_110434_K().func_110577_a(galaxy.icon());
        tessellator.func_78382_b();
        tessellator.func_78374_a(offx, offy + size, field_73735_i, 0, 1);
        tessellator.func_78374_a(offx + size, offy + size, field_73735_i, 1, 1);
        tessellator.func_78374_a(offx + size, offy, field_73735_i, 1, 0);
        tessellator.func_78374_a(offx, offy, field_73735_i, 0, 0);
        tessellator.func_78381_a();
        MetroidShipGuiElement hover = null;
        double px = 0, py = 0;
        boolean playerseen = false;
        // Each element is drawn at its normalised position times size; when elements overlap, the
        // last one in order that holds the cursor becomes hover.
        for (int i = 0; i < (galaxy == null ? MetroidGalaxyRegistry.registeredElements() : MetroidGalaxy.registeredPlanets()); i++)
        {
        	MetroidShipGuiElement element = galaxy == null ? MetroidGalaxyRegistry.getElement(i) : MetroidGalaxy.getPlanet(i);
        	double sx = element.startx(part);
        	double sy = element.starty(part);
        	double s = element.size(part);
        	this.field_146297_k.func_110434_K().func_110577_a(element.icon());
        	tessellator.func_78382_b();
        	tessellator.func_78374_a(offx+size*sx, offy+size*(sy+s), field_73735_i, 0, 1);
        	tessellator.func_78374_a(offx+size*(sx+s), offy+size*(sy+s), field_73735_i, 1, 1);
        	tessellator.func_78374_a(offx+size*(sx+s), offy+size*sy, field_73735_i, 1, 0);
        	tessellator.func_78374_a(offx+size*sx, offy+size*sy, field_73735_i, 0, 0);
        	tessellator.func_78381_a();
        	if (x >= offx+size*sx && x <= offx+size*(sx+s) && y >= offy+size*sy && y <= offy+size*(sy+s))
        		hover = element;
        	// The player marker goes at the centre of the last element reporting playerHere.
        	if (element.playerHere())
        	{
        		px = offx+size*(sx+s/2);
        		py = offy+size*(sy+s/2);
        		playerseen = true;
        	}
        }
        // The 8-pixel marker from the client player's texture is drawn only while no zoom is
        // animating.
        if (sizechange == 0 && playerseen)
        {
        	this.field_146297_k.func_110434_K().func_110577_a(field_146297_k.field_71439_g.func_110306_p());
        	tessellator.func_78382_b();
        	tessellator.func_78374_a(px-4, py+4, field_73735_i, 0.125, 0.5);
        	tessellator.func_78374_a(px+4, py+4, field_73735_i, 0.25, 0.5);
        	tessellator.func_78374_a(px+4, py-4, field_73735_i, 0.25, 0.25);
        	tessellator.func_78374_a(px-4, py-4, field_73735_i, 0.125, 0.25);
        	tessellator.func_78381_a();
        }
        // Moving off the selected element or leaving full zoom cancels a pending "Cannot travel
        // here!" message.
        if (hover != selected || zoomticks != maxzoom)
        	displayticks = 0;
        
        //borders
        
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4d(0, 0, 0, 1);
        tessellator.func_78370_a(0, 0, 0, 255);
        // Four untextured quads in one batch (left of wx1, right of wx2, above wy1, below wy2)
        // hide any zoomed content spilling past the square.
        tessellator.func_78382_b();
        tessellator.func_78377_a(0, field_146295_m, field_73735_i);
        tessellator.func_78377_a(wx1, field_146295_m, field_73735_i);
        tessellator.func_78377_a(wx1, 0, field_73735_i);
        tessellator.func_78377_a(0, 0, field_73735_i);
        
        tessellator.func_78377_a(wx2, field_146295_m, field_73735_i);
        tessellator.func_78377_a(field_146294_l, field_146295_m, field_73735_i);
        tessellator.func_78377_a(field_146294_l, 0, field_73735_i);
        tessellator.func_78377_a(wx2, 0, field_73735_i);
        
        tessellator.func_78377_a(0, wy1, field_73735_i);
        tessellator.func_78377_a(field_146294_l, wy1, field_73735_i);
        tessellator.func_78377_a(field_146294_l, 0, field_73735_i);
        tessellator.func_78377_a(0, 0, field_73735_i);
        
        tessellator.func_78377_a(0, field_146295_m, field_73735_i);
        tessellator.func_78377_a(field_146294_l, field_146295_m, field_73735_i);
        tessellator.func_78377_a(field_146294_l, wy2, field_73735_i);
        tessellator.func_78377_a(0, wy2, field_73735_i);
        
        tessellator.func_78381_a();
        tessellator.func_78370_a(255, 255, 255, 255);
        GL11.glColor4d(1, 1, 1, 1);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        
        if (sizechange == 0)
        {
        	if (hover != null)
        	{
        		GL11.glDisable(GL11.GL_TEXTURE_2D);
        		// Vertex alpha 63 makes a quarter-opaque white highlight over the hovered element.
        		tessellator.func_78370_a(255, 255, 255, 63);
        		GL11.glColor4d(1,1,1,0.25);
        		double sx = hover.startx(part);
        		double sy = hover.starty(part);
        		double s = hover.size(part);
        		tessellator.func_78382_b();
        		tessellator.func_78377_a(offx+size*sx, offy+size*(sy+s), field_73735_i);
        		tessellator.func_78377_a(offx+size*(sx+s), offy+size*(sy+s), field_73735_i);
        		tessellator.func_78377_a(offx+size*(sx+s), offy+size*sy, field_73735_i);
        		tessellator.func_78377_a(offx+size*sx, offy+size*sy, field_73735_i);
        		tessellator.func_78381_a();
        		GL11.glColor4d(1,1,1,1);
                tessellator.func_78370_a(255, 255, 255, 255);
        		GL11.glEnable(GL11.GL_TEXTURE_2D);
        		renderInfo(hover,x,y);
        	}
        	else if (zoomticks == maxzoom || (galaxy != null && zoomticks == 0))
        	{
        		ArrayList<String> info = new ArrayList<String>();
        		info.add(EnumChatFormatting.YELLOW + "Click to zoom out.");
        		this.drawHoveringText(info, x, y, this.field_146289_q);
        	}
        }
	}
	
	@Override protected void func_73869_a(char keychar, int keynum)
	{
		// Key code 1 is Escape in LWJGL.
		if (keynum == 1)
			this.exitGui();
	}
	
	@Override protected void func_73864_a(int x, int y, int button)
	{
		// Clicks during an animation are dropped, so selected and toSelect change only at rest.
		if (sizechange == 0)
		{
			// Same layout as the draw method but without the partial tick, since no animation is
			// running here.
			double zoom = zoomticks/(double)maxzoom;
			if (zoom < 0)
				zoom = 0;
			else if (zoom > 1)
				zoom = 1;
			
			boolean isWide = field_146294_l > field_146295_m;
			double size = isWide ? field_146295_m : field_146294_l;
			double offx = (field_146294_l - size) / 2;
			double offy = (field_146295_m - size) / 2;
			
			if (zoom > 0 && selected != null)
			{
				double sx = selected.startx(0);
				double sy = selected.starty(0);
				double s = selected.size(0);
				int scale = (selected instanceof MetroidPlanet ? 2 : 1);
				size = size / (1 - (1 - scale * s) * zoom);
				offx -= size * zoom * (sx + (1 - scale) * s / 2);
				offy -= size * zoom * (sy + (1 - scale) * s / 2);
			}
			
			boolean none = true;
			for (int i = 0; i < (galaxy == null ? MetroidGalaxyRegistry.registeredElements() : MetroidGalaxy.registeredPlanets()); i++)
	        {
	        	MetroidShipGuiElement element = galaxy == null ? MetroidGalaxyRegistry.getElement(i) : MetroidGalaxy.getPlanet(i);
	        	double sx = element.startx(0);
	        	double sy = element.starty(0);
	        	double s = element.size(0);
	        	if (x >= offx+size*sx && x <= offx+size*(sx+s) && y >= offy+size*sy && y <= offy+size*(sy+s))
	        	{
	        		// An unzoomed view zooms into the element; a zoomed view on another element
	        		// zooms out first and queues it; the selected element itself either triggers
	        		// travel or the refusal message.
	        		if (zoomticks == 0)
	        		{
	        			selected = element;
	        			sizechange = 1;
	        		}
	        		else if (element != selected)
	        		{
	        			toSelect = element;
	        			sizechange = -1;
	        		}
	        		else
	        		{
	        			if (element.canBeVisted() && element instanceof MetroidPlanet)
	        			{
	        				exitGui();
	        				// The screen is closed first, then the travel request carries the
	        				// current galaxy and the planet.
	        				Main.network.sendToServer(new MetroidPlanetTravelPacket(galaxy, (MetroidPlanet)element));
	        			}
	        			else
	        			{
	        				// The tick method counts this down, so the red line shows for 20
	        				// ticks.
	        				this.displayticks = 20;
	        			}
	        		}
	        		none = false;
	        	}
	        }
			// On a click that hits no element, a full zoom reverses; inside a galaxy at rest, the
			// view returns to the registry with zoomticks at maxzoom and the galaxy selected, so
			// the zoom-in is replayed backwards.
			if (none)
			{
				if (zoomticks == maxzoom)
					sizechange = -1;
				else if (galaxy != null)
				{
					zoomticks = maxzoom;
					selected = galaxy;
					galaxy = null;
					toSelect = null;
					sizechange = -1;
				}
			}
		}
	}
	
	public void func_73876_c()
	{
		// If the selected element is no longer registered, the view zooms out; inside a galaxy
		// selected is cast to MetroidPlanet here.
		if (zoomticks > 0 && (galaxy == null ? !MetroidGalaxyRegistry.hasElement(selected) : !MetroidGalaxy.hasPlanet((MetroidPlanet)selected)))
			sizechange = -1;
		if (sizechange != 0)
		{
			zoomticks += sizechange;
			if (zoomticks <= 0)
			{
				zoomticks = 0;
				sizechange = 0;
				// With a queued toSelect, selected is left in place; zoom is 0, so it has no
				// effect on layout, and the next tick replaces it.
				if (toSelect == null)
					selected = null;
			}
			else if (zoomticks >= maxzoom)
			{
				sizechange = 0;
				// Completing a zoom onto a galaxy enters it: the galaxy becomes the view and zoom
				// restarts at 0 on its planets.
				if (selected instanceof MetroidGalaxy)
				{
					galaxy = (MetroidGalaxy)selected;
					selected = null;
					zoomticks = 0;
				}
				else
					zoomticks = maxzoom;
			}
		}
		else if (toSelect != null)
		{
			// Runs only on a tick when no animation is moving, so a queued element starts zooming
			// in one tick after the zoom-out ends.
			selected = toSelect;
			sizechange = 1;
			toSelect = null;
		}
		if (displayticks > 0)
			displayticks--;
		
		// Only registry elements are ticked, even while a galaxy's planets are shown.
		for (int i = 0; i < MetroidGalaxyRegistry.registeredElements(); i++)
			MetroidGalaxyRegistry.getElement(i).guiTick();
	}
	
	@Override public boolean func_73868_f() {return true;}
	
	private void exitGui() {
		// Showing a null screen on the client closes this one.
		field_146297_k.func_147108_a((GuiScreen) null);
	}
	
	/**
	 * Builds the tooltip: name, the element's own info lines, then one action hint chosen from the
	 * zoom state, and draws it at the cursor.
	 */
	protected void renderInfo(MetroidShipGuiElement element,int x ,int y)
	{
		ArrayList<String> list = new ArrayList<String>();
        list.add(element.name());
        element.addInfo(list);
        if (sizechange == 0)
        {
        	// Fully zoomed on this element: offer travel if it canBeVisted, else show the refusal
        	// only during the countdown started by a click.
        	if (zoomticks == maxzoom && element == selected)
            {
        		if (element.canBeVisted())
        			list.add(EnumChatFormatting.YELLOW + "Click to travel here");
        		else if (displayticks > 0)
        			list.add(EnumChatFormatting.RED + "Cannot travel here!");
            }
            else
            {
            	list.add(EnumChatFormatting.YELLOW + "Click to zoom");
            }
        }
        
        // The colour code is prepended, so the yellow and red hints keep their colour because
        // their own code comes after it.
        for (int k = 0; k < list.size(); k++)
            if (k == 0)
                list.set(k, EnumChatFormatting.WHITE + list.get(k));
            else
                list.set(k, EnumChatFormatting.GRAY + list.get(k));

        this.drawHoveringText(list, x, y, field_146289_q);
	}
}
