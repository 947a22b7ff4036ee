package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.world.World;

/**
 * The dark aether's creeper: light-world creepers turn into it in dark dimensions.
 */
public class DarkCreeper extends EntityCreeper
{
	public DarkCreeper(World world)
	{
		// All behaviour is inherited; the class gives the dark variant its own type.
		super(world);
	}
}
