/*
 * Declares no members, so all its behaviour comes from TileEntityImitation.
 */
package cylatec.tileentity;

public class TileEntityInvisiblePlatform extends TileEntityImitation
{
}
