package cylatec.dimensions;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

/**
 * Carries a player through a light portal: he arrives at the same place in the aether, on the
 * first free space at or above it.
 */
public class AetherTeleporter extends Teleporter
{
	public AetherTeleporter(WorldServer world)
	{
		super(world);
	}

	@Override
	public void func_77185_a(Entity entity, double x, double y, double z, float yaw)
	{
		// The passed coordinates and yaw are ignored; only the entity's own position counts.
		place(field_85192_a, entity);
	}

	static void place(WorldServer world, Entity entity)
	{
		int x = MathHelper.func_76128_c(entity.field_70165_t), z = MathHelper.func_76128_c(entity.field_70161_v);
		// Starts no lower than 1 and climbs to the first two stacked air blocks. At 254 it stops,
		// so y + 1 never passes 255.
		int y = Math.max(MathHelper.func_76128_c(entity.field_70163_u), 1);
		while (y < 254 && !(world.func_147437_c(x, y, z) && world.func_147437_c(x, y + 1, z))) y++;
		entity.func_70012_b(x + 0.5D, y, z + 0.5D, entity.field_70177_z, entity.field_70125_A);
	}
}
