/*
 * An 8-pixel cube centred on the origin, built by the shared charge-ball box.
 */
package cylatec.client.models.entity.projectile;

import cylatec.client.models.item.ModelCharge;

/**
 * The sunburst projectile.
 */
public class sunburstmodel extends ModelCharge
{
	public sunburstmodel()
	{
		super(8, 8, 8);
	}
}
