package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.world.World;

/**
 * The dark aether's skeleton: light-world skeletons turn into it in dark dimensions.
 */
public class DarkSkeleton extends EntitySkeleton
{
	public DarkSkeleton(World world)
	{
		// All behaviour is inherited; the class gives the dark variant its own type.
		super(world);
	}
}
