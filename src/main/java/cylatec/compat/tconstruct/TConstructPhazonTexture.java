/*
 * Texture registration for the phazon tool material; the base behaviour is kept unchanged.
 */
package cylatec.compat.tconstruct;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class TConstructPhazonTexture extends TConstructTexture
{
	public TConstructPhazonTexture(String material)
	{
		super(material);
	}
}
