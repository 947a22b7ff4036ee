package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.world.World;

/**
 * The dark aether's blaze: light-world blazes turn into it in dark dimensions.
 */
public class DarkBlaze extends EntityBlaze
{
	public DarkBlaze(World world)
	{
		// All behaviour is inherited; the class gives the dark variant its own type.
		super(world);
	}
}
