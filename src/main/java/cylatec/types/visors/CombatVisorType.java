/*
 * Declares the combat visor, which on the client uses the normal visor icon and the combat HUD,
 * with null for every other visor resource.
 */
package cylatec.types.visors;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.VisorType;
import cylatec.client.renderers.hud.HUDCombat;

import net.minecraft.util.ResourceLocation;

public class CombatVisorType extends VisorType
{
	@SideOnly(Side.SERVER)
	public CombatVisorType() { super("combat"); }
	@SideOnly(Side.CLIENT)
	public CombatVisorType(boolean flag)
	{
		super("combat", new ResourceLocation("mc3", "textures/gui/visors/normalvisor.png"), null, null, null, null, HUDCombat.instance);
	}
}
