/*
 * Texture registration for the purple chozo compound tool material; the base behaviour is kept
 * unchanged.
 */
package cylatec.compat.tconstruct;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class TConstructPurpleChozoCompoundTexture extends TConstructTexture
{
	public TConstructPurpleChozoCompoundTexture(String material)
	{
		super(material);
	}
}
