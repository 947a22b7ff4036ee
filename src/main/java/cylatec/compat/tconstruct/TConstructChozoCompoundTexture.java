/*
 * Texture registration for the chozo compound tool material; the base behaviour is kept unchanged.
 */
package cylatec.compat.tconstruct;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class TConstructChozoCompoundTexture extends TConstructTexture
{
	public TConstructChozoCompoundTexture(String material)
	{
		super(material);
	}
}
