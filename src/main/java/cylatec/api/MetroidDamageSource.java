/*
 * Mod damage that stores an int of damage-type flags next to the usual direct and indirect
 * entities.
 */
package cylatec.api;

import net.minecraft.entity.Entity;
import net.minecraft.util.EntityDamageSourceIndirect;

/**
 * Damage dealt by the mod, carrying its {@link cylatec.api.data.DamageType} flags.
 */
public class MetroidDamageSource extends EntityDamageSourceIndirect
{

	public final int damageType;

	public MetroidDamageSource(String type, Entity source, int damageType)
	{
		// Passing the one entity twice makes it both the direct hitter and the credited source.
		this(type, source, source, damageType);
	}

	protected MetroidDamageSource(String type, Entity direct, Entity indirect, int damageType)
	{
		super(type, direct, indirect);
		this.damageType = damageType;
	}

}
