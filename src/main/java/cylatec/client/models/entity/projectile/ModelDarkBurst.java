/*
 * An 8-pixel cube centred on the origin, built by the shared charge-ball box.
 */
package cylatec.client.models.entity.projectile;

import cylatec.client.models.item.ModelCharge;

/**
 * The dark burst projectile.
 */
public class ModelDarkBurst extends ModelCharge
{
	public ModelDarkBurst()
	{
		super(8, 8, 8);
	}
}
