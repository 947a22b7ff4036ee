/*
 * Creates the mod's six key bindings with default keys F, B, V, L, C and X under one translation
 * category, and registers each with the client. The static fields stay null until init runs, which
 * ClientProxy.preInit does.
 */
package cylatec.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/**
 * The mod's key bindings; MetroidClientTickHandler reacts to them.
 */
@SideOnly(Side.CLIENT)
public class KeyBindingsMetroid
{

	public static KeyBinding missile, beam, visor, logbook, morph, descend;

	/**
	 * Each field is assigned inside its register call, so the stored field and the registered
	 * binding are one object.
	 */
	public static void init()
	{
		ClientRegistry.registerKeyBinding(missile = new KeyBinding("key.mc3.missile", Keyboard.KEY_F, "key.categories.mc3"));
		ClientRegistry.registerKeyBinding(beam = new KeyBinding("key.mc3.beam", Keyboard.KEY_B, "key.categories.mc3"));
		ClientRegistry.registerKeyBinding(visor = new KeyBinding("key.mc3.visor", Keyboard.KEY_V, "key.categories.mc3"));
		ClientRegistry.registerKeyBinding(logbook = new KeyBinding("key.mc3.logbook", Keyboard.KEY_L, "key.categories.mc3"));
		ClientRegistry.registerKeyBinding(morph = new KeyBinding("key.mc3.morph", Keyboard.KEY_C, "key.categories.mc3"));
		ClientRegistry.registerKeyBinding(descend = new KeyBinding("key.mc3.descend", Keyboard.KEY_X, "key.categories.mc3"));
	}

}
