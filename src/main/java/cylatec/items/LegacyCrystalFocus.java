package cylatec.items;

/**
 * Legacy part: the crystal focus.
 */
public class LegacyCrystalFocus extends ItemLegacy
{
    public LegacyCrystalFocus()
    {
        // All behaviour comes from ItemLegacy; this class only passes mc3:legacy_crystalfocus.
        super("mc3:legacy_crystalfocus");
    }
}
