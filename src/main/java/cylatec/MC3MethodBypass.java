package cylatec;

import cylatec.api.MC3CommandPass;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Hooks the coremod puts in place of EntityLivingBase's lava and water checks: the vanilla answer,
 * except that a player in the gravity suit moves and jumps as on land.
 */
public class MC3MethodBypass
{

	/** In place of func_70058_J in func_70612_e (movement). */
	public static boolean handleLavaMovement(EntityLivingBase entity)
	{
		// False tells the movement code the entity is out of lava, so a player with the gravity
		// suit moves as on land.
		return entity.func_70058_J() && !hasGravity(entity);
	}

	/** In place of func_70058_J in func_70636_d (jumping). */
	public static boolean handleLavaMovement2(EntityLivingBase entity)
	{
		// Hook for the jump code; it gives the same answer as handleLavaMovement.
		return handleLavaMovement(entity);
	}

	/** In place of func_70090_H in func_70636_d (jumping). */
	public static boolean isInWater(EntityLivingBase entity)
	{
		return entity.func_70090_H() && !hasGravity(entity);
	}

	private static boolean hasGravity(EntityLivingBase entity)
	{
		// Only players are checked for the suit; any other entity always gets the vanilla answer.
		return entity instanceof EntityPlayer && MC3CommandPass.instance.hasGravity((EntityPlayer) entity);
	}

}
