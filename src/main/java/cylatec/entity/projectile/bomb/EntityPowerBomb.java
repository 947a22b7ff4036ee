/*
 * A concrete EntityLargeBomb that only supplies fixed settings. It uses damage from
 * CommonProxy.powerBombDamage with a source from MC3DamageSources and type 0xa for damageable
 * blocks. It removes blocks with explosion resistance up to 1500, and it blasts from tick 60 until
 * removal at tick 140.
 */
package cylatec.entity.projectile.bomb;

import cylatec.CommonProxy;
import cylatec.init.MC3DamageSources;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityPowerBomb extends EntityLargeBomb {

	private static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/powerbomb.png");
	
	public EntityPowerBomb(World world)
	{
		super(world);
	}
	
	public EntityPowerBomb(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}
	
	public EntityPowerBomb(World world, EntityLivingBase entity)
	{
		super(world, entity);
	}
	
	public EntityPowerBomb(World world, EntityLivingBase entity, double x, double y, double z)
	{
		super(world, entity, x, y, z);
	}
	
	

	@Override
	public int getDamageType() {
		return 0xa;
	}
	
	@Override
	public float getDamage() {
		return CommonProxy.powerBombDamage;
	}
	
	@Override
	public DamageSource getDamageSource() {
		return MC3DamageSources.causePowerbombDamage(this);
	}

	@Override
	public int maxDamage() {
		return 1500;
	}

	@Override
	public int ticksExplode() {
		return 140;
	}

	@Override
	public int hRadius() {
		// At tick 140 the scale is 80 / 140, so the last pass reaches about 5.1 horizontally and
		// 3.4 vertically.
		return 9;
	}

	@Override
	public int vRadius() {
		return 6;
	}

	@Override
	public int ticksCharge()
	{
		return 60;
	}

	@Override
	public double ratioS() {
		return 2.25;
	}
	
	@Override
	public ResourceLocation texture() {
		return texture;
	}

}
