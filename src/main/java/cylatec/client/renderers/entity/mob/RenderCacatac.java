/*
 * Renders the cacatac mob with ModelCacatac and a 0.5 shadow, choosing one of three coloured
 * textures by the entity's cacatac type.
 */
package cylatec.client.renderers.entity.mob;

import cylatec.client.models.entity.ModelCacatac;
import cylatec.entity.mob.EntityCacatac;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderCacatac extends RenderLiving
{

	public RenderCacatac()
	{
		super(new ModelCacatac(), 0.5F);
	}

	public static ResourceLocation[] textures = { new ResourceLocation("mc3", "textures/entities/cacatac_green.png"),
			new ResourceLocation("mc3", "textures/entities/cacatac_blue.png"),
			new ResourceLocation("mc3", "textures/entities/cacatac_red.png") };

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		int type = 0;
		// Other entity types keep index 0, the green texture.
		if (entity instanceof EntityCacatac)
		{
			type = ((EntityCacatac) entity).getCacatacType();
		}
		// Types past the array fall back to green; for example, type 3 becomes 0.
		if (type >= textures.length)
			type = 0;
		return textures[type];
	}

}
