package cylatec.dimensions;

import net.minecraft.world.WorldProvider;

/**
 * The darkaether dimension (CommonProxy.darkaetherdim).
 */
public class WorldProviderDarkAether extends WorldProvider
{
}
