/*
 * Annihilator combo projectile on EntityMetroidBolt with two phases, tracked by shatter and
 * field_70173_aa. It flies at 2.5 until tick 200 or an impact; then shatter holds it still
 * (beamSpeed 0) and it is removed at tick 250. An impact forces the counter to 200 and damages
 * each nearby EntityLivingBase, except the shooter and the client's local player. The damage is
 * darkmob-boosted annihilator damage plus a downward push.
 */
package cylatec.entity.projectile.annihilator;

import java.util.Iterator;
import java.util.List;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityMetroidBolt;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntitySonicBoom extends EntityMetroidBolt {

	private static final int damageType = 0x80D;
	
	public EntitySonicBoom(World world) {
		super(world);
	}

	public EntitySonicBoom(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	public EntitySonicBoom(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	public ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/shattering.png");

	/**
	 * Once true it is never cleared; beamSpeed() reads it to stop the projectile.
	 */
	public boolean shatter = false;
	
	@Override
	public void func_70071_h_() {
		// From 250 the parent tick is skipped and the entity is removed; from 200 to 249 the
		// parent tick still runs at speed 0.
		if (this.field_70173_aa >= 200) {
			shatter = true;
		}
		if(this.field_70173_aa >= 250){
			this.func_70106_y();
		} else {
			super.func_70071_h_();
		}
	}
	
	@Override
	public int damageType() {
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) {
		float damage = CommonProxy.annihilatorBeamComboDamage;
		
		if (CommonProxy.darkmobs.contains(entityHit.func_70022_Q())) {
			damage *= 1.5F;
		}
		
		return damage;
	}

	@Override
	public String hitSound() {
		return "mc3:annihilator-impact";
	}

	@Override
	public int lifetime() {
		return 250;
	}

	@Override
	public float beamSpeed() {
		return shatter ? 0F : 2.5F;
	}
	
	@Override
	public void func_70184_a(MovingObjectPosition movingobjectposition)
    {
        if(movingobjectposition.field_72308_g != null)
        {
            // A false result from impactEntity ends handling here, so neither the shatter nor the
            // area damage follows.
            if(impactEntity(movingobjectposition.field_72308_g, true) == false)
            {
                return;
            }
        }
        
        // Forcing the counter to 200 leaves 50 counted ticks before the 250 removal in
        // func_70071_h_. Each later impact sets it back to 200 again.
        this.field_70173_aa = 200;
        shatter = true;
        
        List listEntities = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(4D,4D,4D));
		listEntities.remove(func_85052_h());
		if(this.field_70170_p.field_72995_K) {
			listEntities.remove(Minecraft.func_71410_x().field_71439_g);
		}
		Iterator iter = listEntities.iterator();
		while (iter.hasNext()) {
			EntityLivingBase target = (EntityLivingBase) iter.next();
			// The list comes from a box grown by 4; this check keeps only targets whose
			// func_70068_e value is at most 16.
			if(this.func_70068_e(target) <= 16D) {
				target.field_70172_ad = 0;
				target.func_70097_a(getBeamDamage(), this.beamDamage(target));
				// Each damaged target gets func_70024_g(0, -0.2D, 0), a change only on the y axis
				// with a negative value.
				target.func_70024_g(0, -0.2D, 0);
			}
		}
    }
	
}
