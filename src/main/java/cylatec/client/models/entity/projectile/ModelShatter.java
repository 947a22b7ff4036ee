package cylatec.client.models.entity.projectile;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Shards of a shattering sonic boom.
 */
public class ModelShatter extends ModelBase
{
	private final ModelRenderer shape;

	public ModelShatter()
	{
		shape = new ModelRenderer(this, 0, 0);
		shape.func_78789_a(-4F, -4F, -1F, 8, 8, 2);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		shape.func_78785_a(scale);
	}
}
