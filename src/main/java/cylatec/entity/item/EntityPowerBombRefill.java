/*
 * Walks every inventory slot when EntityRefill calls refill on a server-side touch, and passes 1
 * to Beam.changePowerBombs for each Beam stack it finds.
 */
package cylatec.entity.item;

import cylatec.items.Beam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Pickup that gives 1 power bomb to the arm cannons of the player who touches it.
 */
public class EntityPowerBombRefill extends EntityRefill
{
	public static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/powerbomb_refill.png");

	public EntityPowerBombRefill(World world, double x, double y, double z)
	{
		// 0.25F gives a quarter-block square hitbox; EntityRefill adds the random yaw.
		super(world, 0.25F, x, y, z);
	}

	public EntityPowerBombRefill(World world)
	{
		super(world, 0.25F);
	}

	@Override
	protected void refill(EntityPlayer player)
	{
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
		{
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			// Empty slots are null, so the check must come first; a player carrying two Beam
			// stacks gets 1 on each of them, not just on the first.
			if (stack != null && stack.func_77973_b() instanceof Beam) Beam.changePowerBombs(stack, 1);
		}
	}

	@Override
	public ResourceLocation getTexture()
	{
		return texture;
	}
}
