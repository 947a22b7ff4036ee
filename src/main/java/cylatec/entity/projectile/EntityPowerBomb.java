/*
 * Power bomb settings for EntityLargeBomb, with no tick logic here. It supplies damage type 10,
 * CommonProxy.powerBombDamage, 1500 from maxDamage, 60 charge ticks and 140 explode ticks. It also
 * sets radii 9 and 6, ratio 2.25, its damage source and its texture.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;
import cylatec.init.MC3DamageSources;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityPowerBomb extends EntityLargeBomb {

	/**
	 * A single static location shared by every instance and returned by each texture() call.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("mc3", "textures/entities/powerbomb.png");
	
	public EntityPowerBomb(World world) {
		super(world);
	}

	public EntityPowerBomb(World world, double x, double y, double z) {
		super(world, x, y, z);
	}
	
	public EntityPowerBomb(World world, EntityLivingBase planter) {
		super(world, planter);
	}
	
	public EntityPowerBomb(World world, EntityLivingBase planter, double x, double y, double z) {
		super(world, planter);
	}

	@Override
	public int getDamageType() {
		return 10;
	}

	@Override
	public float getDamage() {
		return CommonProxy.powerBombDamage;
	}

	@Override
	public DamageSource getDamageSource() {
		// A new source is built per call around this bomb, through
		// MC3DamageSources.causePowerbombDamage.
		return MC3DamageSources.causePowerbombDamage(this);
	}

	@Override
	public int maxDamage() {
		return 1500;
	}

	@Override
	public int ticksCharge() {
		return 60;
	}
	
	@Override
	public int ticksExplode() {
		return 140;
	}

	@Override
	public int hRadius() {
		return 9;
	}

	@Override
	public int vRadius() {
		return 6;
	}
	
	@Override
	public double ratioS() {
		return 2.25D;
	}

	@Override
	public ResourceLocation texture() {
		return TEXTURE;
	}
	
}
