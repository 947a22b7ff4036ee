package cylatec.client.models.item;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The arm cannon. The first float picks the variant (BeamRenderer's render type 1 to 5), each with its
 * own barrel on the shared body.
 */
public class ModelPowerBeam extends ModelBase
{
	private final ModelRenderer body;
	private final ModelRenderer[] barrels = new ModelRenderer[5];

	public ModelPowerBeam()
	{
		body = new ModelRenderer(this, 0, 0);
		body.func_78789_a(-3F, -3F, -6F, 6, 6, 12);
		for (int i = 0; i < barrels.length; i++)
		{
			barrels[i] = new ModelRenderer(this, 0, 18 + i * 6);
			// Barrel i is 4 + i long and runs from z -10 - i to -6, so every barrel meets the
			// body's front face. Their textures start 6 rows apart, from row 18.
			barrels[i].func_78789_a(-2F, -2F, -10F - i, 4, 4, 4 + i);
		}
	}

	@Override
	public void func_78088_a(Entity entity, float type, float f1, float charge, float f3, float f4, float scale)
	{
		body.func_78785_a(scale);
		// Types 1 to 5 pick barrels 0 to 4; any other value draws the body alone.
		int i = (int) type - 1;
		if (i >= 0 && i < barrels.length) barrels[i].func_78785_a(scale);
	}
}
