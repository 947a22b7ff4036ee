package cylatec.entity.item;

import cylatec.utils.Util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Pickup that gives 20 health (the rest into suit energy) to the player who touches it.
 */
public class EntityUltraEnergyRefill extends EntityRefill
{
	public static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/ultra_energy.png");

	public EntityUltraEnergyRefill(World world, double x, double y, double z)
	{
		// A 0.5 box, twice the size of the other refills.
		super(world, 0.5F, x, y, z);
	}

	public EntityUltraEnergyRefill(World world)
	{
		super(world, 0.5F);
	}

	@Override
	protected void refill(EntityPlayer player)
	{
		// Passes twenty times the small refill's amount to the same call.
		Util.addHealth(player, 20.0F);
	}

	@Override
	public ResourceLocation getTexture()
	{
		return texture;
	}
}
