/*
 * Basic power beam bolt on EntityMetroidBolt that deals flat CommonProxy.powerBeamDamage with no
 * mob-list scaling. It lives 200 ticks, moves at speed 1 and has its own impact sound.
 */
package cylatec.entity.projectile;

import cylatec.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityPowerBolt extends EntityMetroidBolt {

	private static final int damageType = 0x11;
	
	public EntityPowerBolt(World world) {
		super(world);
	}

	public EntityPowerBolt(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	public EntityPowerBolt(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	/**
	 * Builds a new "powerbolt" location in the "mc3" domain on each call.
	 */
	protected ResourceLocation fun_110774_a(Entity par1Entity) {
		return new ResourceLocation("mc3", "powerbolt");
	}
	
	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		return CommonProxy.powerBeamDamage;
	}
	
	@Override
	public String hitSound() {
		return "mc3:power-impact";
	}

	@Override
	public int lifetime() {
		return 200;
	}

	@Override
	public float beamSpeed() {
		return 1F;
	}
	
}
