package cylatec;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class MC3Utils
{

	/**
	 * Where a ship would land: on top of the block the viewer looks at within range, as x, y, z;
	 * null when no block top is in sight.
	 */
	@SideOnly(Side.CLIENT)
	public static double[] getDistantSpawnCoords(int range)
	{
		// The render view entity; the ray starts at its eye height.
		EntityLivingBase entity = Minecraft.func_71410_x().field_71451_h;
		Vec3 start = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v);
		Vec3 look = entity.func_70040_Z();
		Vec3 end = start.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);
		MovingObjectPosition hit = entity.field_70170_p.func_72933_a(start, end);
		// Only a hit on side 1, the top face, counts; walls, undersides and misses give null.
		if (hit == null || hit.field_72310_e != 1)
			return null;
		// Centred on the block and one above it, e.g. a hit at 10, 64, -3 gives 10.5, 65.0, -2.5.
		return new double[] { hit.field_72311_b + 0.5d, hit.field_72312_c + 1.0d, hit.field_72309_d + 0.5d };
	}

}
