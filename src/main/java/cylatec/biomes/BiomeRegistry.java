package cylatec.biomes;

import net.minecraft.world.biome.BiomeGenBase;

/**
 * The mod's biomes; the client picks its music by them. Set by the world generation that places them.
 */
public class BiomeRegistry
{

	public static BiomeGenBase biomeTallonOverworld, biomeChozoRuins, biomePhendranaDrifts, biomeAgonWastes, biomeTempleGrounds,
			biomeTorvusBog, biomeSanctuaryFortress, biomeDarkAgonWastes, biomeSkyTempleGrounds, biomeDarkTorvusBog, biomeIngHive;

}
