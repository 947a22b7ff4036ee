package cylatec.client.models.entity.projectile;

import cylatec.client.models.item.ModelCharge;

/**
 * The dark burst's void, scaled by its radius.
 */
public class ModelDarkVoid extends ModelCharge
{
	public ModelDarkVoid()
	{
		// A 16-pixel cube, four times the default charge's side.
		super(16, 16, 16);
	}
}
