package cylatec.dimensions;

import net.minecraft.entity.Entity;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

/**
 * Carries a player through a dark portal: he arrives at the same place in the dark aether, on the
 * first free space at or above it.
 */
public class DarkAetherTeleporter extends Teleporter
{
	public DarkAetherTeleporter(WorldServer world)
	{
		super(world);
	}

	@Override
	public void func_77185_a(Entity entity, double x, double y, double z, float yaw)
	{
		// Same placement as the light portal; the passed coordinates and yaw are not read.
		AetherTeleporter.place(field_85192_a, entity);
	}
}
