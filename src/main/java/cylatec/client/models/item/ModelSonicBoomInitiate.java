package cylatec.client.models.item;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Charge ball of a sonic charge beam.
 */
public class ModelSonicBoomInitiate extends ModelBase
{
	private final ModelRenderer shape;

	public ModelSonicBoomInitiate()
	{
		shape = new ModelRenderer(this, 0, 0);
		shape.func_78789_a(-3F, -3F, -3F, 6, 6, 6);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		shape.func_78785_a(scale);
	}
}
