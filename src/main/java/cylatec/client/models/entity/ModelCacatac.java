/*
 * Single-box entity model: a 12-pixel cube whose rotation point sits 24 pixels down, so the box,
 * spanning -12 to 0, rests on the ground line. Rendering ignores the animation arguments.
 */
package cylatec.client.models.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The cacatac: a spiny body on the ground.
 */
public class ModelCacatac extends ModelBase
{
	private final ModelRenderer body;

	public ModelCacatac()
	{
		body = new ModelRenderer(this, 0, 0);
		body.func_78789_a(-6F, -12F, -6F, 12, 12, 12);
		body.func_78793_a(0F, 24F, 0F);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		body.func_78785_a(scale);
	}
}
