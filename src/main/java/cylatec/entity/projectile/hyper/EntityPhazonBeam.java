/*
 * Phazon beam bolt on EntityMetroidBolt with a 50-tick lifetime, whose effect on players depends
 * on checks made through MC3CommandPass.instance. Players for whom hasPhazon is true take half of
 * CommonProxy.hyperBeamDamage. Players for whom hasPED is true get
 * MC3DataPlayer.phazonDamage(player, 0.2F, 0.05F), and impactEntity returns false for them.
 */
package cylatec.entity.projectile.hyper;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityMetroidBolt;
import cylatec.MC3DataPlayer;
import cylatec.api.MC3CommandPass;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityPhazonBeam extends EntityMetroidBolt {

	private static final int damageType = 0x1001;
	
	public EntityPhazonBeam(World world) {
		super(world);
	}

	public EntityPhazonBeam(World world, EntityLivingBase shooter) {
		super(world, shooter);
	}
	
	public EntityPhazonBeam(World world, double x, double y, double z) {
		super(world, x, y, z);
	}
	
	protected ResourceLocation fun_110774_a(Entity par1Entity) {
		return new ResourceLocation("mc3", "powerbolt");
	}
	
	@Override
	public int damageType() {
		return damageType;
	}
	
	@Override
	public float beamDamage(Entity entityHit) {
		float damage = CommonProxy.hyperBeamDamage;
		// The instanceof test guards the cast and keeps non-players at full damage;
		// hyperBeamDamage 10 gives 5 to a player with phazon.
		if (entityHit instanceof EntityPlayer && MC3CommandPass.instance.hasPhazon((EntityPlayer) entityHit)) {
			damage *= 0.5F;
		}
		return damage;
	}
	
	@Override
	public String hitSound() {
		return "mc3:phazon-impact";
	}
	
	@Override
	public int lifetime() {
		return 50;
	}
	
	@Override
	public float beamSpeed() {
		return 1F;
	}

	@Override
	public boolean impactEntity(Entity ent, boolean hit) {
		// Non-players always get true; only players with hasPED take the phazonDamage path and
		// return false.
		if (ent instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) ent;
			if (MC3CommandPass.instance.hasPED(player)) {
				MC3DataPlayer.phazonDamage(player, 0.2F, 0.05F);
				return false;
			}
		}
		return true;
	}
}
