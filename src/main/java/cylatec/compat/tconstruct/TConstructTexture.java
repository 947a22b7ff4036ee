package cylatec.compat.tconstruct;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Client: puts a tool material's texture into the item atlas each time it is stitched, for the
 * material's "tinker" render mapping.
 */
@SideOnly(Side.CLIENT)
public class TConstructTexture
{
	private final String material;

	public TConstructTexture(String material)
	{
		this.material = material;
	}

	public void register()
	{
		// Nothing is stitched until this is called.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * This runs before every stitch, so the texture is added again on each resource reload.
	 */
	@SubscribeEvent
	public void onTextureStitch(TextureStitchEvent.Pre event)
	{
		// 1 is the item atlas
		if (event.map.func_130086_a() == 1) event.map.func_94245_a("mc3:tinker/" + material.toLowerCase());
	}
}
