package cylatec.tileentity;

import net.minecraft.tileentity.TileEntityBeacon;

/**
 * The game's beacon, as the dark beacon's own tile: it counts the pyramid levels of beacon bases
 * below it and gives the effects chosen in the beacon screen, paid with a beacon payment item.
 */
public class TileEntityDarkBeacon extends TileEntityBeacon
{
}
