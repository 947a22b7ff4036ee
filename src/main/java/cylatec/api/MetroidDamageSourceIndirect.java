package cylatec.api;

import net.minecraft.entity.Entity;

/**
 * Mod damage from a projectile (direct) fired by another entity (indirect).
 */
public class MetroidDamageSourceIndirect extends MetroidDamageSource
{

	public MetroidDamageSourceIndirect(String type, Entity direct, Entity indirect, int damageType)
	{
		// Only makes the four-argument constructor public; behaviour is the parent's.
		super(type, direct, indirect, damageType);
	}

}
