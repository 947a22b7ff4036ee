package cylatec.items;

/**
 * Crafting part of the x-ray visor.
 */
public class XRayTuner extends ItemMaterial
{
    public XRayTuner()
    {
        // Behaviour comes from ItemMaterial; this class only passes mc3:xray_tuner.
        super("mc3:xray_tuner");
    }
}
