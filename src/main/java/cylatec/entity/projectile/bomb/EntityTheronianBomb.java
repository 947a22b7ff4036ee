/*
 * A concrete EntityLargeBomb with the same damage amount as EntityPowerBomb but its own damage
 * source and type 0x80000000 for damageable blocks. It has a resistance limit of 7500 and a far
 * larger, slower blast that runs from tick 200 until removal at tick 600.
 */
package cylatec.entity.projectile.bomb;

import cylatec.CommonProxy;
import cylatec.init.MC3DamageSources;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityTheronianBomb extends EntityLargeBomb {

	
	/**
	 * Uses the same texture path as EntityPowerBomb.
	 */
	public static final ResourceLocation rL = new ResourceLocation("mc3", "textures/entities/powerbomb.png");
	
	public EntityTheronianBomb(World world)
	{
		super(world);
	}
	
	public EntityTheronianBomb(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}
	
	public EntityTheronianBomb(World world, EntityLivingBase entity)
	{
		super(world, entity);
	}
	
	public EntityTheronianBomb(World world, EntityLivingBase entity, double x, double y, double z)
	{
		super(world, entity, x, y, z);
	}
	
	@Override
	public int getDamageType() {
		return 0x80000000;
	}

	@Override
	public float getDamage() {
		return CommonProxy.powerBombDamage;
	}

	@Override
	public DamageSource getDamageSource() {
		return MC3DamageSources.causeTheronianBombDamage(this);
	}

	@Override
	public int maxDamage() {
		return 7500;
	}

	@Override
	public int ticksCharge() {
		return 200;
	}

	@Override
	public int ticksExplode() {
		return 600;
	}

	@Override
	public int hRadius() {
		// The last pass at tick 600 uses scale 400 / 600, giving radii of 100 and about 66.7;
		// since 66.7 * 66.7 * 2.25 is about 100 * 100, the ellipsoid matches the query box.
		return 150;
	}

	@Override
	public int vRadius() {
		return 100;
	}

	@Override
	public double ratioS() {
		return 2.25;
	}
	
	@Override
	public ResourceLocation texture() {
		return rL;
	}

	
}
