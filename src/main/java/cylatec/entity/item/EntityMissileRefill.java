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
		super(world);
		this.func_70105_a(0.25F, 0.25F);
		this.field_70129_M = this.field_70131_O / 2.0F;
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float)(Math.random() * 360.0D);
	}

	public EntityMissileRefill(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
		this.field_70129_M = this.field_70131_O / 2.0F;
	}

	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		if (!this.field_70170_p.field_72995_K)
		{
			this.field_70170_p.func_72956_a(player, "random.orb", 0.1F, 0.5F * ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.8F));
			for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
			{
				ItemStack stack = player.field_71071_by.func_70301_a(i);
				if (stack != null && stack.func_77973_b() instanceof Beam) Beam.changeMissiles(stack, 5);
			}
			this.func_70106_y();
		}
	}

	@Override
	public ResourceLocation getTexture()
	{
		return texture;
	}
}
