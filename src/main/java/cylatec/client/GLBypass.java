package cylatec.client;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.MC3DataPlayer;

import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

/**
 * Target of the client transformer: every GL11 blend/enable/disable call (and ExtendedShaders' own
 * Bypass calls) is rerouted here, so the shader mod keeps track of the GL state when it is loaded.
 */
@SideOnly(Side.CLIENT)
public class GLBypass
{

	private static Boolean shaders;

	/**
	 * Boxed so null means not yet checked; the first call asks the loader and later calls reuse
	 * the answer.
	 */
	private static boolean shaders()
	{
		if (shaders == null) shaders = Loader.isModLoaded("extendedshaders");
		return shaders;
	}

	/** A morphed player is drawn as the ball, so no armour model is drawn on it. */
	public static boolean noArmor(EntityPlayer player)
	{
		return MC3DataPlayer.get(player).morph;
	}

	public static void glBlendFunc(int sfactor, int dfactor)
	{
		// Blend factors go straight to GL11 whether or not the shader mod is loaded.
		GL11.glBlendFunc(sfactor, dfactor);
	}

	public static void glEnable(int cap)
	{
		if (shaders()) extendedshaders.core.Bypass.glEnable(cap);
		else GL11.glEnable(cap);
	}

	public static void glDisable(int cap)
	{
		if (shaders()) extendedshaders.core.Bypass.glDisable(cap);
		else GL11.glDisable(cap);
	}

}
