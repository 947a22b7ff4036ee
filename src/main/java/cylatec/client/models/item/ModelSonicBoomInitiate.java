package cylatec.client.models.item;

/**
 * Charge ball of a sonic charge beam.
 */
public class ModelSonicBoomInitiate extends ModelCharge
{
	public ModelSonicBoomInitiate()
	{
		// A 6-pixel cube, the same as the annihilator charge.
		super(6, 6, 6);
	}
}
