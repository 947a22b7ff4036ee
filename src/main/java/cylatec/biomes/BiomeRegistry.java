package cylatec.biomes;

import net.minecraft.world.biome.BiomeGenBase;

/**
 * The mod's biomes; the client picks its music by them. The world generation that would place them is not in the sources.
 */
public class BiomeRegistry
{

	/**
	 * Nothing here assigns these, so each stays null until set.
	 */
	public static BiomeGenBase biomeTallonOverworld, biomeChozoRuins, biomePhendranaDrifts, biomeAgonWastes, biomeTempleGrounds,
			biomeTorvusBog, biomeSanctuaryFortress, biomeDarkAgonWastes, biomeSkyTempleGrounds, biomeDarkTorvusBog, biomeIngHive;

}
