package cylatec.api.entity;

import net.minecraft.entity.EntityLivingBase;

/**Implemented by entities that decide whether Metroids may target them.*/
public interface IEntityMetroidFriendly {
	/**
	 * Asked per candidate entity, so the answer may differ by target.
	 */
	public boolean canTarget(EntityLivingBase entity);//return true to allow targeting, false to prevent it
}
