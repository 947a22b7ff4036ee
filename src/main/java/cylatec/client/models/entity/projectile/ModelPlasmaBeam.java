package cylatec.client.models.entity.projectile;

import net.minecraft.client.model.ModelBase;

/**
 * Cannon model type BeamRenderer declares a field of; nothing draws it.
 */
public class ModelPlasmaBeam extends ModelBase
{
}
