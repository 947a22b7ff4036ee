package cylatec.client.models.item;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Charge ball at the cannon's mouth.
 */
public class ModelCharge extends ModelBase
{
	private final ModelRenderer shape;

	public ModelCharge()
	{
		shape = new ModelRenderer(this, 0, 0);
		shape.func_78789_a(-2F, -2F, -2F, 4, 4, 4);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		shape.func_78785_a(scale);
	}
}
