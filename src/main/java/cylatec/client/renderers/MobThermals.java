package cylatec.client.renderers;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import extendedshaders.api.GLSLHelper;
import extendedshaders.api.ShaderRegistry;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;

import cylatec.CommonProxy;
import cylatec.client.MetroidClientEventHandler;

/**
 * Draws an entity in the thermal visor's pass, with its temperature handed to the visor shader.
 */
@SideOnly(Side.CLIENT)
public class MobThermals
{

	/** Burning and fire mobs are hot, undead and ice mobs cold, other living things warm, the rest cool. */
	private static float getTemperature(Entity entity)
	{
		String name = EntityList.func_75621_b(entity);
		// Burning is checked first, so a burning undead mob reads hot rather than cold.
		if (entity.func_70027_ad() || CommonProxy.firemobs.contains(name) || CommonProxy.nethermobs.contains(name)) return 1.0F;
		// Anything that is not living gets 0.2, whatever its name.
		if (!(entity instanceof EntityLivingBase)) return 0.2F;
		if (((EntityLivingBase) entity).func_70662_br() || CommonProxy.icemobs.contains(name)) return 0.1F;
		return 0.6F;
	}

	/** Draws the entity relative to the camera at (camX, camY, camZ). */
	public static void drawEntity(Entity entity, double camX, double camY, double camZ, float partial)
	{
		// The temperature is passed to the shader only while shaders are active; otherwise the
		// entity is drawn without it.
		if (ShaderRegistry.shadersActive) GLSLHelper.uniform1f(MetroidClientEventHandler.temperatureObject, getTemperature(entity));
		// The position is blended between the last tick and this one by partial (0.5 is halfway),
		// then taken relative to the camera.
		double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partial - camX;
		double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partial - camY;
		double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partial - camZ;
		float yaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partial;
		RenderManager.field_78727_a.func_147939_a(entity, x, y, z, yaw, partial, false);
	}

}
