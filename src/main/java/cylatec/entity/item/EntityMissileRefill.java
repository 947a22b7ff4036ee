/*
 * Walks every inventory slot when EntityRefill calls refill on a server-side touch, and passes 5
 * to Beam.changeMissiles for each Beam stack it finds.
 */
package cylatec.entity.item;

import cylatec.items.Beam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Pickup that gives 5 missiles to the arm cannons of the player who touches it.
 */
public class EntityMissileRefill extends EntityRefill
{
	public static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/missile_refill.png");

	public EntityMissileRefill(World world, double x, double y, double z)
	{
		// 0.25F gives a quarter-block square hitbox; EntityRefill adds the random yaw.
		super(world, 0.25F, x, y, z);
	}

	public EntityMissileRefill(World world)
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
			// stacks gets 5 on each of them, not just on the first.
			if (stack != null && stack.func_77973_b() instanceof Beam) Beam.changeMissiles(stack, 5);
		}
	}

	@Override
	public ResourceLocation getTexture()
	{
		return texture;
	}
}
