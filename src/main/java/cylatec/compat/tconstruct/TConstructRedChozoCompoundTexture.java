/*
 * Texture registration for the red chozo compound tool material; the base behaviour is kept
 * unchanged.
 */
package cylatec.compat.tconstruct;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class TConstructRedChozoCompoundTexture extends TConstructTexture
{
	public TConstructRedChozoCompoundTexture(String material)
	{
		super(material);
	}
}
