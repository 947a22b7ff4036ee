package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;

/**
 * The dark aether's zombie: light-world zombies turn into it in dark dimensions.
 */
public class DarkZombie extends EntityZombie
{
	public DarkZombie(World world)
	{
		// All behaviour is inherited; the class gives the dark variant its own type.
		super(world);
	}
}
