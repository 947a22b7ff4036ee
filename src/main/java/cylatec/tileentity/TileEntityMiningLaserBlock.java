/*
 * Declares no members beyond what TileEntityMultiblock gives it.
 */
package cylatec.tileentity;

public class TileEntityMiningLaserBlock extends TileEntityMultiblock
{
}
