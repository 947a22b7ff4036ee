package cylatec.entity.mob.dark;

import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.world.World;

/**
 * The dark aether's silverfish: light-world silverfish turn into it in dark dimensions.
 */
public class DarkSilverfish extends EntitySilverfish
{
	public DarkSilverfish(World world)
	{
		// All behaviour is inherited; the class gives the dark variant its own type.
		super(world);
	}
}
