/*
 * Reacts to client render, sound and screen events, sharing state through static fields. Each
 * frame, onRenderWorld resets the thermal temperature and lets the current visor draw.
 * onRenderOverlay turns chest energy, held-beam counts and hazard into arguments for either the
 * morph-ball HUD or the visor's HUD; both need a Metroid helmet. onRenderPlayer swaps a morphed
 * player's model for the ball. The screen events add two buttons, and only the options one is
 * handled here.
 */
package cylatec.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import extendedshaders.api.ShaderRegistry;

import java.util.ArrayList;
import java.util.Collection;

import cylatec.MC3DataPlayer;
import cylatec.api.VisorType;
import cylatec.armor.MetroidArmorHelper;
import cylatec.client.audio.MovingSoundVisor;
import cylatec.client.gui.GUIServerButton;
import cylatec.client.gui.GuiMetroidOptions;
import cylatec.client.models.entity.ModelMorphBall;
import cylatec.client.renderers.hud.HUDMorphBall;
import cylatec.items.Beam;
import cylatec.init.MC3Items;
import cylatec.utils.Util;
import cylatec.world.ThermalBlockAccess;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;

import org.lwjgl.opengl.GL11;

/**
 * Client events: the current visor (its world view, shader and loop sound), the helmet and morph-ball
 * HUDs, the morph ball in place of the player, the sounds the echo visor shows, and the buttons
 * added to the vanilla options and server-list screens.
 */
@SideOnly(Side.CLIENT)
public class MetroidClientEventHandler
{

	/**
	 * Button id shared by onInitGui and onAction; any button on GuiOptions with id 300 opens the
	 * mod options.
	 */
	public static final int OPTIONS_BUTTON = 300;
	/**
	 * Overlay used when the visor has none of its own; beamBase is passed to every visor HUD call.
	 */
	public static final ResourceLocation visorBase = new ResourceLocation("mc3", "textures/gui/visors/visor.png");
	public static final ResourceLocation beamBase = new ResourceLocation("mc3", "textures/gui/visors/beam.png");

	public static VisorType visormode;
	/** Uniform locations of the visor shaders. */
	public static int specialData, temperatureObject;
	/** Hottest temperature the thermal visor saw this frame. */
	public static float temperatureSurroundings;
	public static ThermalBlockAccess thermalAccess = new ThermalBlockAccess();
	/** Sounds played since the echo visor last drew them. */
	public static final Collection<ISound> sounds = new ArrayList<ISound>();

	/**
	 * A single ball model draws every morphed player.
	 */
	private static final ModelMorphBall morphBall = new ModelMorphBall();

	/** Switches the visor: its shader and post-processor replace the old ones and its loop sound starts. */
	public static void setVisor(VisorType visor)
	{
		// Null only before any visor exists; skipping removal then avoids a null dereference.
		if (visormode != null)
		{
			if (visormode.shader != null) ShaderRegistry.removeShader(visormode.shader);
			if (visormode.post != null) ShaderRegistry.removePostProcessor(visormode.post);
		}
		visormode = visor;
		// The visor argument itself must be non-null, while its shader, post-processor and sound
		// are each optional.
		if (visor.shader != null) ShaderRegistry.addShader(visor.shader);
		if (visor.post != null) ShaderRegistry.addPostProcessor(visor.post);
		if (visor.sound != null) Minecraft.func_71410_x().func_147118_V().func_147682_a(new MovingSoundVisor(visor));
	}

	private static boolean wearsHelmet(EntityPlayer player)
	{
		// Checks armour slot 3; a null player, as before a world loads, counts as wearing no
		// helmet.
		return player != null && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(3));
	}

	@SubscribeEvent
	public void onRenderWorld(RenderWorldLastEvent event)
	{
		// Reset every frame, even without a helmet, so no value carries over from an earlier
		// frame.
		temperatureSurroundings = 0;
		if (visormode != null && wearsHelmet(Minecraft.func_71410_x().field_71439_g)) visormode.onRenderWorld(event);
	}

	@SubscribeEvent
	public void onRenderOverlay(RenderGameOverlayEvent.Post event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		// Draws only on the ALL element, only with the HUD enabled and a Metroid helmet worn, and
		// only while setting field_74320_O is 0.
		if (event.type != RenderGameOverlayEvent.ElementType.ALL || !ClientProxy.renderHUD || !wearsHelmet(player) || mc.field_71474_y.field_74320_O != 0) return;
		float w = event.resolution.func_78326_a();
		float h = event.resolution.func_78328_b();
		GL11.glPushMatrix();
		// With w=480 and h=200, the 16:9 width is 355.6, so the HUD moves right by 62.2 and w
		// becomes 355.6. Screens no wider than 16:9 are drawn unchanged.
		if (!ClientProxy.rescaleHUD && w > h * 16F / 9F)
		{
			// Unstretched, the HUD keeps its 16:9 shape in the middle of the screen.
			GL11.glTranslatef((w - h * 16F / 9F) / 2F, 0, 0);
			w = h * 16F / 9F;
		}
		ItemStack chest = player.func_82169_q(2);
		float energy = MetroidArmorHelper.isMetroidArmor(chest) ? MetroidArmorHelper.getEnergy(chest) : 0;
		// Tank count from the chest, minus one and never below zero; without a Metroid chest, both
		// energy and tanks are 0.
		int maxTanks = MetroidArmorHelper.isMetroidArmor(chest) ? Math.max(0, MetroidArmorHelper.getEnergyTanks(chest) - 1) : 0;
		// Energy shows as full tanks plus the fill of the tank in use.
		int tanks = Math.max(0, (int) Math.ceil(energy / 100F) - 1);
		// Energy 250 gives tanks=ceil(2.5)-1=2 and fill 0.5. Energy 300 gives 2 tanks with fill
		// 1.0. Energy 0 gives -1, clamped to 0 tanks, with fill 0.
		float fill = (energy - tanks * 100F) / 100F;
		float hazard = Util.getMaxDanger(player, 0, 3, event.partialTicks);
		ItemStack beam = player.func_70694_bm();
		// Ammo and beam-icon values are read only when the held item is MC3Items.beam; otherwise
		// zeros and a null icon are passed.
		boolean holdsBeam = beam != null && beam.func_77973_b() == MC3Items.beam;
		MC3DataPlayer data = MC3DataPlayer.get(player);
		// The morph-ball HUD wins over any visor HUD, and a visor with no hud draws nothing.
		if (data.morph)
		{
			HUDMorphBall.INSTANCE.renderHUD(w, h, ClientProxy.hudopa, event.partialTicks, tanks, maxTanks, ClientProxy.maxenergy, fill, hazard,
					holdsBeam && MC3Items.beam.hasUpgrade(beam, Beam.BOMBS), MetroidClientTickHandler.cooldown == 0, holdsBeam ? Beam.getPowerBombs(beam) : 0, holdsBeam ? Beam.getMaxPowerBombs(beam) : 0);
		}
		else if (visormode != null && visormode.hud != null)
		{
			visormode.hud.renderHUD(w, h, ClientProxy.hudopa, event.partialTicks, tanks, maxTanks, ClientProxy.maxenergy, fill, hazard,
					holdsBeam ? Beam.getMissiles(beam) : 0, holdsBeam ? Beam.getMaxMissiles(beam) : 0,
					visormode.overlay != null ? visormode.overlay : visorBase, visormode.icon, beamBase, holdsBeam ? Beam.getBeamType(beam).getIcon(beam) : null,
					ClientProxy.renderRadar, ClientProxy.radarRconf, ClientProxy.radarDconf, ClientProxy.radarW);
		}
		// Pops the push made above whether or not a HUD was drawn, keeping the GL matrix stack
		// balanced.
		GL11.glPopMatrix();
	}

	/** A morphed player is drawn as the ball. */
	@SubscribeEvent
	public void onRenderPlayer(RenderPlayerEvent.Pre event)
	{
		EntityPlayer player = event.entityPlayer;
		if (!MC3DataPlayer.get(player).morph) return;
		// Cancelling stops the normal player render for this frame; the ball is drawn in its
		// place.
		event.setCanceled(true);
		float p = event.partialRenderTick;
		GL11.glPushMatrix();
		// Interpolates between the previous and current position by the partial tick, then
		// subtracts RenderManager's static offsets. The y value also drops by field_70129_M and
		// rises by 0.5.
		GL11.glTranslated(player.field_70142_S + (player.field_70165_t - player.field_70142_S) * p - RenderManager.field_78725_b,
				player.field_70137_T + (player.field_70163_u - player.field_70137_T) * p - RenderManager.field_78726_c - player.field_70129_M + 0.5,
				player.field_70136_U + (player.field_70161_v - player.field_70136_U) * p - RenderManager.field_78723_d);
		// Flips x and y, then shifts 1.5 along the flipped y before drawing the ball at scale
		// 0.0625, one sixteenth.
		GL11.glScalef(-1F, -1F, 1F);
		GL11.glTranslatef(0, -1.5F, 0);
		morphBall.func_78088_a(player, 0, 0, 0, 0, 0, 0.0625F);
		GL11.glPopMatrix();
	}

	@SubscribeEvent
	public void onPlaySound(PlaySoundEvent17 event)
	{
		// Each non-null result is added for the echo visor to draw.
		if (event.result != null) sounds.add(event.result);
	}

	@SubscribeEvent
	public void onInitGui(GuiScreenEvent.InitGuiEvent.Post event)
	{
		if (event.gui instanceof GuiOptions)
		{
			// Placed right of centre at a sixth of the screen height plus 12, sized 150 by 20,
			// with a translated label.
			event.buttonList.add(new GuiButton(OPTIONS_BUTTON, event.gui.field_146294_l / 2 + 5, event.gui.field_146295_m / 6 + 12, 150, 20, I18n.func_135052_a("options.mc3.options")));
		}
		else if (event.gui instanceof GuiMultiplayer)
		{
			GUIServerButton button = new GUIServerButton();
			// Positioned at half the width minus 100 and y 6, and checkMods runs before the button
			// joins the list.
			button.field_146128_h = event.gui.field_146294_l / 2 - 100;
			button.field_146129_i = 6;
			button.checkMods();
			event.buttonList.add(button);
		}
	}

	@SubscribeEvent
	public void onAction(GuiScreenEvent.ActionPerformedEvent.Post event)
	{
		// Needs both the options screen and id 300. The new screen gets that options screen as its
		// parent, along with the game settings.
		if (event.gui instanceof GuiOptions && event.button.field_146127_k == OPTIONS_BUTTON)
		{
			Minecraft mc = Minecraft.func_71410_x();
			mc.func_147108_a(new GuiMetroidOptions(event.gui, mc.field_71474_y));
		}
	}

}
