/*
 * Declares the night vision visor, which on the client shares the combat visor's HUD but uses the
 * night visor icon, with null for every other visor resource.
 */
package cylatec.types.visors;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.VisorType;
import cylatec.client.renderers.hud.HUDCombat;

import net.minecraft.util.ResourceLocation;

public class NightVisionVisorType extends VisorType
{
	@SideOnly(Side.SERVER)
	public NightVisionVisorType() { super("nightvision"); }
	@SideOnly(Side.CLIENT)
	public NightVisionVisorType(boolean flag)
	{
		super("nightvision", new ResourceLocation("mc3", "textures/gui/visors/nightvisor.png"), null, null, null, null, HUDCombat.instance);
	}
}
