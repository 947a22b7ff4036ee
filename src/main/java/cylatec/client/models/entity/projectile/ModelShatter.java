package cylatec.client.models.entity.projectile;

import cylatec.client.models.item.ModelCharge;

/**
 * Shards of a shattering sonic boom.
 */
public class ModelShatter extends ModelCharge
{
	public ModelShatter()
	{
		// A flat box, 8 by 8 and 2 pixels deep.
		super(8, 8, 2);
	}
}
