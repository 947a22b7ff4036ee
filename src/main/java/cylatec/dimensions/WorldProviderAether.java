package cylatec.dimensions;

import net.minecraft.world.WorldProvider;

/**
 * The aether dimension (CommonProxy.aetherdim).
 */
public class WorldProviderAether extends WorldProvider
{
}
