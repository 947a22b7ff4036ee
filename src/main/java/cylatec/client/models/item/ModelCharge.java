package cylatec.client.models.item;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Charge ball at the cannon's mouth; the other one-box models give their own size.
 */
public class ModelCharge extends ModelBase
{
	private final ModelRenderer shape;

	public ModelCharge()
	{
		// By default the charge ball is a 4-pixel cube.
		this(4, 4, 4);
	}

	/** One box of the given size, centred on the origin. */
	protected ModelCharge(int w, int h, int d)
	{
		shape = new ModelRenderer(this, 0, 0);
		// Float halves keep odd sizes centred: a size of 5 spans -2.5 to 2.5.
		shape.func_78789_a(-w / 2F, -h / 2F, -d / 2F, w, h, d);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		shape.func_78785_a(scale);
	}
}
