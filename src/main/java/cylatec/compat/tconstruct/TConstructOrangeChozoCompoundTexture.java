/*
 * Texture registration for the orange chozo compound tool material; the base behaviour is kept
 * unchanged.
 */
package cylatec.compat.tconstruct;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class TConstructOrangeChozoCompoundTexture extends TConstructTexture
{
	public TConstructOrangeChozoCompoundTexture(String material)
	{
		super(material);
	}
}
