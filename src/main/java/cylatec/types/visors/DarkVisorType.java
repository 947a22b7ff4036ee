/*
 * Declares the dark visor. On the client it supplies its icon, a "darkvisor" resource, shader code
 * from darkCode.txt and the dark HUD, leaving the other two resources null.
 */
package cylatec.types.visors;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import extendedshaders.api.ShaderData;

import cylatec.api.VisorType;
import cylatec.client.renderers.hud.HUDDark;

import net.minecraft.util.ResourceLocation;

public class DarkVisorType extends VisorType
{
	@SideOnly(Side.SERVER)
	public DarkVisorType() { super("dark"); }
	@SideOnly(Side.CLIENT)
	public DarkVisorType(boolean flag)
	{
		super("dark", new ResourceLocation("mc3", "textures/gui/visors/darkvisor.png"), new ResourceLocation("mc3", "darkvisor"), null, new ShaderData(new ResourceLocation("mc3", "shaders/darkCode.txt")), null, HUDDark.instance);
	}
}
