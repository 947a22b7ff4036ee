package cylatec.entity.item;

import cylatec.utils.Util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Pickup that gives 1 health (the rest into suit energy) to the player who touches it.
 */
public class EntitySmallEnergyRefill extends EntityRefill
{
	public static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/small_energy.png");

	public EntitySmallEnergyRefill(World world, double x, double y, double z)
	{
		// A 0.25 box, half the size of the ultra refill.
		super(world, 0.25F, x, y, z);
	}

	public EntitySmallEnergyRefill(World world)
	{
		super(world, 0.25F);
	}

	@Override
	protected void refill(EntityPlayer player)
	{
		// Same call as the ultra refill, with 1 instead of 20.
		Util.addHealth(player, 1.0F);
	}

	@Override
	public ResourceLocation getTexture()
	{
		return texture;
	}
}
