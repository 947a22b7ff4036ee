/*
 * Supplies the mod's damage sources: named DamageSource constants shared by all callers, and
 * factory methods that build a new MetroidDamageSource or MetroidDamageSourceIndirect per call.
 * The direct ones name the attacking entity and a fixed integer damage type. The indirect ones
 * take the projectile or bomb, the value of its func_85052_h(), and a damage type read from the
 * projectile or passed in, so that integer travels with the source.
 */
package cylatec.init;

import cylatec.api.MetroidDamageSource;
import cylatec.api.MetroidDamageSourceIndirect;
import cylatec.entity.projectile.EntityMetroidBolt;
import cylatec.entity.projectile.bomb.EntityPowerBomb;
import cylatec.entity.projectile.bomb.EntityTheronianBomb;
import cylatec.entity.projectile.dark.EntityDarkBurst;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;

/**
 * The constants are built once when the class loads and handed out as the same instance every
 * time, unlike the cause methods.
 */
public class MC3DamageSources {
	
	/** the mc3.phazon DamageSource. */
	public static final DamageSource phazondamage = (new DamageSource("mc3.phazon")).func_76348_h().func_151518_m();
	/** the mc3.dark DamageSource. */
	public static final DamageSource darkdamage = (new DamageSource("mc3.dark")).func_76348_h().func_151518_m();
	/** the mc3.light DamageSource. */
	public static final DamageSource lightdamage = (new DamageSource("mc3.light")).func_76348_h().func_151518_m();
	/** the mc3.darkwater DamageSource. */
	public static final DamageSource darkwaterdamage = (new DamageSource("mc3.darkwater")).func_76348_h().func_151518_m();
	/** the mc3.overload DamageSource. */
	public static final DamageSource overloaddamage = (new DamageSource("mc3.overload")).func_151518_m().func_76348_h();
	/** the mc3.hyper DamageSource. */
	public static final DamageSource hyperdamage = (new DamageSource("mc3.hyper")).func_151518_m().func_76348_h().func_151518_m();
	/** the mc3.heat DamageSource. */
	public static final DamageSource heatdamage = (new DamageSource("mc3.heat")).func_151518_m().func_76361_j().func_76348_h();
	
	/**
	 * Attributes the damage directly to the entity, with a fixed damage type of 512.
	 */
	public static MetroidDamageSource causeScrewDamage(Entity entity) {
		return new MetroidDamageSource("mc3.screwattack", entity, 512);
	}
	
	/**
	 * Same as causeScrewDamage, but the fixed damage type is 256.
	 */
	public static MetroidDamageSource causeBoosterDamage(Entity entity) {
		return new MetroidDamageSource("mc3.speedbooster", entity, 256);
	}
	
	/**
	 * Reads the damage type from the bolt itself through damageType().
	 */
	public static MetroidDamageSourceIndirect causeBeamDamage(EntityMetroidBolt proj) {
		return new MetroidDamageSourceIndirect("mc3.beam", proj, proj.func_85052_h(), proj.damageType());
	}
	
	/**
	 * For any EntityThrowable that is not an EntityMetroidBolt; the caller supplies the damage
	 * type, and the source name stays mc3.beam.
	 */
	public static MetroidDamageSourceIndirect causeBeamDamage(EntityThrowable proj, int damageType) {
		return new MetroidDamageSourceIndirect("mc3.beam", proj, proj.func_85052_h(), damageType);
	}
	
	public static MetroidDamageSourceIndirect causeDarkBurstDamage(EntityDarkBurst proj) {
		return new MetroidDamageSourceIndirect("mc3.darkburst", proj, proj.func_85052_h(), proj.damageType());
	}
	
	/**
	 * Bombs report their type through getDamageType(), not damageType() as bolts and dark bursts
	 * do.
	 */
	public static MetroidDamageSourceIndirect causePowerbombDamage(EntityPowerBomb bomb) {
		return new MetroidDamageSourceIndirect("mc3.powerbomb", bomb, bomb.func_85052_h(), bomb.getDamageType());
	}
	
	public static MetroidDamageSourceIndirect causeTheronianBombDamage(EntityTheronianBomb bomb) {
		return new MetroidDamageSourceIndirect("mc3.theronianbomb", bomb, bomb.func_85052_h(), bomb.getDamageType());
	}
}
