package cylatec.client.models.entity.projectile;

import cylatec.client.models.item.ModelCharge;

/**
 * Charge ball of the annihilator beam's cannon.
 */
public class ModelAnnihilatorCharge extends ModelCharge
{
	public ModelAnnihilatorCharge()
	{
		// A 6-pixel cube, half again the default 4-pixel charge.
		super(6, 6, 6);
	}
}
