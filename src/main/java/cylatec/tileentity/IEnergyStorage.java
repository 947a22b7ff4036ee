package cylatec.tileentity;

/**
 * A tile that stores energy (shown by WAILA).
 */
public interface IEnergyStorage
{
	/**
	 * Energy held now; getMaxEnergy gives the ceiling.
	 */
	int getEnergy();

	int getMaxEnergy();
}
