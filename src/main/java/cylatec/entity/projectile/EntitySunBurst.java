/*
 * Slow light-combo projectile on EntityMetroidBolt that damages its surroundings every tick. After
 * the parent update it gathers EntityLivingBase entities in its box grown by 3 on each axis. It
 * drops the shooter and, on the client, the local player. Each remaining entity that passes
 * func_70685_l takes mob-list-adjusted damage plus func_70015_d(5). Direct hits use beamDamage,
 * ignore blocks and call func_70015_d(10).
 */
package cylatec.entity.projectile;

import java.util.List;

import cylatec.CommonProxy;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntitySunBurst extends EntityMetroidBolt
{
    /**
     * 2061 in decimal is the same value as 0x80D in EntitySonicBoom.
     */
    private static final int damageType = 2061;
    
    public EntitySunBurst(World par1World)
    {
        super(par1World);
    }
    
    public EntitySunBurst(World par1World, EntityLivingBase par2EntityLiving){
        super(par1World, par2EntityLiving);
    }
    
    public EntitySunBurst(World par1World, double par2, double par4, double par6){
        super(par1World, par2,par4,par6);
    }

    @Override
    public void func_70071_h_() {
    	super.func_70071_h_();
    	// Holds the latest candidate seen in the loop; it is reassigned even for candidates that
    	// then fail the func_70685_l check.
    	EntityLivingBase initialtarget = null;
    	
		List listEntities = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(3D,3D,3D));
		listEntities.remove(func_85052_h());
		// On the client side the local player is also left out of the area damage.
		if(this.field_70170_p.field_72995_K) {
			listEntities.remove(Minecraft.func_71410_x().field_71439_g);
		}
		
		for (int i = 0; i < listEntities.size(); ++i) {
            EntityLivingBase candidate = (EntityLivingBase)listEntities.get(i);
            if (candidate != null && (initialtarget = candidate).func_70685_l(this))
            {
            	// Area damage starts at half of lightBeamComboDamage; a darkmob is set to a flat
            	// 20 instead. Icemobs then double it and firemobs halve it, so a dark ice mob
            	// takes 40 and a plain mob with combo damage 12 takes 6.
            	float damage = CommonProxy.lightBeamComboDamage * 0.5F;
            	
            	if (CommonProxy.darkmobs.contains(initialtarget.func_70022_Q())) {
    				damage = 20F;
    			}
            	
            	if (CommonProxy.icemobs.contains(initialtarget.func_70022_Q())) {
					damage *= 2F;
				}
    			if (CommonProxy.firemobs.contains(initialtarget.func_70022_Q())) {
    				damage /= 2F;
    			}
            	
            	// Area hits use DamageSource.field_76372_a rather than the beam source from
            	// getBeamDamage().
            	initialtarget.func_70097_a(DamageSource.field_76372_a, damage);
            	initialtarget.func_70015_d(5);
            }
		}
    }
    
    @Override
    public int damageType() {
    	return damageType;
    }

	@Override
	public float beamDamage(Entity entityHit) {
		float damage = CommonProxy.lightBeamComboDamage;
		
		if (CommonProxy.darkmobs.contains(entityHit.func_70022_Q())) {
			damage *= 1.5F;
		}
		
		return damage;
	}

	@Override
	public String hitSound() {
		return "mc3:light-comboimpact";
	}

	@Override
	public int lifetime() {
		return 200;
	}

	@Override
	public float beamSpeed() {
		// 0.15 against the speed of 1 used by the plain light bolt.
		return 0.15F;
	}
	
	/**
	 * Returns false for every block, whatever its position or side.
	 */
	public boolean impactBlock(Block block, int x, int y, int z, int side){
		return false;
	}
	
	@Override
	public boolean impactEntity(Entity entity, boolean hit) {
		if (hit) {
			entity.func_70015_d(10);
		}
		return true;
	}
	
	/**
	 * Drawn only in render pass 1, the translucent pass.
	 */
	public boolean shouldRenderInPass(int pass)
	{
	    return pass == 1;
	}

}
