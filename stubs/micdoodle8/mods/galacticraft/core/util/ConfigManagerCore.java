// Stand-in for an outside mod's settings (core dimension ids): only what this mod reads.
package micdoodle8.mods.galacticraft.core.util;

public class ConfigManagerCore {
    public static int idDimensionMoon = -28;
}
