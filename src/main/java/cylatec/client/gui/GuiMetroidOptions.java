/*
 * Lets the player edit client-side HUD, radar, model and misc settings, copying the ClientProxy
 * static values into local fields so edits can be discarded. Toggle buttons flip their local
 * boolean and rebuild their label from it, while the two sliders keep their own values. Done
 * writes every value back to ClientProxy, sends a MetroidClientConfigPacket to the server, stores
 * each value in clientConfig, saves it, and then drops through to the Cancel branch, which returns
 * to the parent screen. Cancel alone leaves ClientProxy and the config file unchanged.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.Main;
import cylatec.client.ClientProxy;
import cylatec.networking.MetroidClientConfigPacket;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

@SideOnly(Side.CLIENT)
public class GuiMetroidOptions extends GuiScreen {
	/** A reference to the screen object that created this. Used for navigating between screens. */
	private GuiScreen parentGuiScreen;

	/** The title string that is displayed in the top-center of the screen. */
	protected String screenTitle;

	/** Reference to the GameSettings object. */
	private GameSettings guiGameSettings;

	// sliders
	private GuiSliderFloat hudOpa;
	private GuiSliderInt radarw;

	// buttons
	private GuiButton hud;
	private GuiButton radar;
	private GuiButton model;
	private GuiButton swap;
	private GuiButton models;
	private GuiButton icon;
	private GuiButton renderItems;
	private GuiButton shaders;
	private GuiButton rescale;

	// selections
	private boolean showHUD;
	private boolean showRadar;
	private boolean useModel;
	private boolean useModels;
	private boolean swapBeam;
	private boolean p2icon;
	private boolean showItems;
	private boolean useShaders;
	/**
	 * Kept only so that Done writes the value loaded at construction back unchanged; no button
	 * here toggles it.
	 */
	private boolean rescaleHUD;

	public GuiMetroidOptions(GuiScreen parentScreen, GameSettings gameSettings) {
		this.screenTitle = I18n.func_135052_a("options.mc3.options", new Object[0]);
		this.showHUD = ClientProxy.renderHUD;
		this.showRadar = ClientProxy.renderRadar;
		this.useModel = ClientProxy.useVariaModelMH;
		this.useModels = ClientProxy.useModels;
		this.swapBeam = ClientProxy.beamSwap;
		this.p2icon = ClientProxy.p2icon;
		this.showItems = ClientProxy.renderItems;
		this.useShaders = ClientProxy.useShaders;
		this.rescaleHUD = ClientProxy.rescaleHUD;
		this.parentGuiScreen = parentScreen;
		this.guiGameSettings = gameSettings;
	}

	/**
	 * Adds the buttons (and other controls) to the screen in question.
	 */
	@SuppressWarnings("unchecked")
	public void func_73866_w_() {
		// Layout lays controls out in two 150-pixel columns at width/2 - 155 and width/2 + 5, with
		// rows 24 pixels apart starting at height/6 - 12.
		this.screenTitle = I18n.func_135052_a("options.mc3.options", new Object[0]);
		this.field_146292_n.clear();

		// The sliders (ids 100 and 104) have no case in the click handler; their values are read
		// only when Done is pressed.
		this.field_146292_n.add(hudOpa = new GuiSliderFloat("options.mc3.hudOpa", 100, this.field_146294_l / 2 - 155, this.field_146295_m / 6 - 12, 0,
				1.0f, ClientProxy.hudopa));
		this.field_146292_n.add(rescale = new GuiButton(101, this.field_146294_l / 2 + 5, this.field_146295_m / 6 - 12, 150, 20, I18n.func_135052_a(
				"options.mc3.rescalehud", new Object[] { rescaleHUD })));
		this.field_146292_n.add(radar = new GuiButton(102, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 12, 150, 20, I18n.func_135052_a(
				"options.mc3.radar", new Object[] { this.showRadar })));
		this.field_146292_n.add(this.hud = new GuiButton(103, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 12, 150, 20, I18n.func_135052_a(
				"options.mc3.hud", new Object[] { this.showHUD })));
		this.field_146292_n.add(radarw = new GuiSliderInt("options.mc3.radarw", 104, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 36, 1, 30,
				ClientProxy.radarW));
		this.field_146292_n.add(model = new GuiButton(105, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 36, 150, 20, I18n.func_135052_a(
				"options.mc3.model", new Object[] { this.useModel })));
		this.field_146292_n.add(models = new GuiButton(106, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 60, 150, 20, I18n.func_135052_a(
				"options.mc3.models", new Object[] { this.useModels })));
		this.field_146292_n.add(swap = new GuiButton(107, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 60, 150, 20, I18n.func_135052_a(
				"options.mc3.swap", new Object[] { swapBeam })));
		this.field_146292_n.add(renderItems = new GuiButton(108, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 84, 150, 20, I18n.func_135052_a(
				"options.mc3.showitems", new Object[] { showItems })));
		this.field_146292_n.add(icon = new GuiButton(109, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 84, 150, 20, I18n.func_135052_a(
				"options.mc3.icon", new Object[] { p2icon })));

		// the shaders button is never created, so only touch it when it exists
		if (!OpenGlHelper.field_148824_g && shaders != null) {
			shaders.field_146124_l = false;
			shaders.field_146126_j = I18n.func_135052_a("options.mc3.shadersnotsupported", new Object[0]);
		}

		// Ids 200 and 201 are the only ones that leave the screen.
		this.field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 168, 150, 20, I18n.func_135052_a("gui.done", new Object[0])));
		this.field_146292_n.add(new GuiButton(201, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 168, 150, 20, I18n.func_135052_a("gui.cancel", new Object[0])));
	}

	/**
	 * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
	 */
	protected void func_146284_a(GuiButton button) {
		if (button.field_146124_l) {
			switch (button.field_146127_k) {
			case 101:
				// The assignment inside the argument array flips the field first, so the label
				// shows the new value.
				rescale.field_146126_j = I18n.func_135052_a("options.mc3.rescalehud", new Object[] { this.rescaleHUD = !this.rescaleHUD });
				break;
			case 102:
				radar.field_146126_j = I18n.func_135052_a("options.mc3.radar", new Object[] { this.showRadar = !this.showRadar });
				break;
			case 103:
				this.hud.field_146126_j = I18n.func_135052_a("options.mc3.hud", new Object[] { this.showHUD = !this.showHUD });
				break;
			case 105:
				this.model.field_146126_j = I18n.func_135052_a("options.mc3.model", new Object[] { this.useModel = !this.useModel });
				break;
			case 106:
				this.models.field_146126_j = I18n.func_135052_a("options.mc3.models", new Object[] { this.useModels = !this.useModels });
				break;
			case 107:
				this.swap.field_146126_j = I18n.func_135052_a("options.mc3.swap", new Object[] { this.swapBeam = !this.swapBeam });
				break;
			case 108:
				this.renderItems.field_146126_j = I18n.func_135052_a("options.mc3.showitems", new Object[] { this.showItems = !this.showItems });
				break;
			case 109:
				this.icon.field_146126_j = I18n.func_135052_a("options.mc3.icon", new Object[] { this.p2icon = !this.p2icon });
				break;
			// ClientProxy is updated before the packet is built and sent, so the packet is created
			// only after the new values are in place.
			case 200:
				ClientProxy.hudopa = hudOpa.value;
				ClientProxy.rescaleHUD = rescaleHUD;
				ClientProxy.renderHUD = showHUD;
				ClientProxy.renderRadar = showRadar;
				ClientProxy.useVariaModelMH = useModel;
				ClientProxy.radarW = radarw.value;
				ClientProxy.beamSwap = swapBeam;
				ClientProxy.useModels = useModels;
				ClientProxy.p2icon = p2icon;
				ClientProxy.renderItems = showItems;
				ClientProxy.useShaders = useShaders;

				Main.network.sendToServer(MetroidClientConfigPacket.getConfigPacket());

				// Each call registers the property with its default and a description, then
				// overwrites it with the chosen value.
				setConfig("HUD", "enabled", true, "render the helmet HUD.", this.showHUD);
				setConfig("HUD", "rescale", true, "stretch the HUD to fit the screen", this.rescaleHUD);
				setConfig("HUD", "opacity", 0.5, 0.0, 1.0, "opacity of the HUD.", hudOpa.value);
				setConfig("HUD", "radar", true, "render the HUD radar.", this.showRadar);
				setConfig("HUD", "width", 15, 1, 30, "width of the HUD radar.", radarw.value);

				setConfig("armor_models", "enabled", true, "Use custom armor models.", this.useModels);
				setConfig("armor_models", "hq_models", false, "Use the Varia/Gravity/Phazon Suit model created by Model_Maker_.", this.useModel);

				setConfig("misc", "swap_beam_functions", false, "Swap the functions of use/attack for the beam.", this.swapBeam);
				setConfig("misc", "prime_2_icon", true, "Use the Metroid Prime 2 powerbeam icon.", this.p2icon);
				setConfig("misc", "render_pipe_items", true, "render items in pipes.", this.showItems);
				setConfig("misc", "shaders", true, "Use shaders for certain beams? does nothing if shaders are not supported.", this.useShaders);
				// Without a break, this case runs on into 201 so Done also closes the screen.
				ClientProxy.clientConfig.save();
			case 201:
				this.field_146297_k.func_147108_a(this.parentGuiScreen);
			}
		}
	}

	/**
	 * Adds the default to the description, e.g. "render the helmet HUD. [default: true]".
	 */
	private static void setConfig(String category, String name, boolean defaultVal, String desc, boolean value) {
		ClientProxy.clientConfig.get(category, name, defaultVal, desc + " [default: " + defaultVal + "]").setValue(value);
	}

	/**
	 * Adds the range and default, e.g. "width of the HUD radar. [range: 1 ~ 30, default: 15]".
	 */
	private static void setConfig(String category, String name, int defaultVal, int min, int max, String desc, int value) {
		ClientProxy.clientConfig.get(category, name, defaultVal, desc + " [range: " + min + " ~ " + max + ", default: " + defaultVal + "]").setValue(value);
	}

	/**
	 * The default and bounds are doubles, while the stored value is the float from the slider.
	 */
	private static void setConfig(String category, String name, double defaultVal, double min, double max, String desc, float value) {
		ClientProxy.clientConfig.get(category, name, defaultVal, desc + " [range: " + min + " ~ " + max + ", default: " + defaultVal + "]").setValue(value);
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// The background and centred white title are drawn before super draws the controls on top.
		func_146276_q_();	
		this.func_73732_a(field_146289_q, this.screenTitle, this.field_146294_l / 2, 5, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
