/*
 * Defines a homing missile with damage type 29 whose tick steers it and then runs the inherited
 * tick. When that tick leaves field_70128_L set, the missile explodes instead of emitting its
 * "flame" trail. The explosion has strength 3.0 and breaks terrain only when "mobGriefing" is on
 * and field_72995_K is false, after which func_70106_y is called. It moves at 0.75 speed with a
 * lifetime of 200.
 */
package cylatec.entity.projectile.power;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntitySeeker;
import cylatec.world.CustomExplosion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntitySuperMissile extends EntitySeeker
{
	
	private static final int damageType = 29;
	
	public EntitySuperMissile(World par1World) 
	{
		super(par1World);
	}
	
	public EntitySuperMissile(World par1World, EntityLivingBase par2EntityLiving) 
	{
		super(par1World, par2EntityLiving);
	}
	
	public EntitySuperMissile(World par1World, EntityPlayer par2EntityPlayer) 
	{
		super(par1World, par2EntityPlayer);
	}
	
	public EntitySuperMissile(World par1World, double par2, double par4, double par6) 
	{
		super(par1World, par2, par4, par6);
	}


	@Override
	public void func_70071_h_() 
	{
		// Steering runs before the inherited tick, so that tick works with the adjusted state.
		this.seek(0.125);
		super.func_70071_h_();
		// The check comes after super.func_70071_h_() so a flag set during this same tick triggers
		// the explosion at once, without waiting a tick.
		if(this.field_70128_L)
		{
			Explode();
		}
		else
		{
			this.field_70170_p.func_72869_a("flame", this.field_70165_t - this.field_70159_w * 0.2D, this.field_70163_u - this.field_70181_x * 0.2D, this.field_70161_v - this.field_70179_y * 0.2D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		}
	}
	
    private void Explode()
    {
    	// Both conditions must hold for flag to be true. If the rule is off, or field_72995_K is
    	// set, flag is false for the explosion.
    	boolean flag = this.field_70170_p.func_82736_K().func_82766_b("mobGriefing") && !this.field_70170_p.field_72995_K;
    	// Passes func_85052_h() as the explosion's source. The strength of 3.0f is the only size
    	// value here; the trailing false, false, 1 are passed unchanged.
    	CustomExplosion.causeExplosion(this.field_70170_p, func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 3.0f, flag, false, false, 1);
        this.func_70106_y();
    }

    protected ResourceLocation fun_110774_a(Entity entity)
    {	
    	return new ResourceLocation("mc3", "entitymissile");
    }

	@Override
	public int damageType() 
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) 
	{
		return CommonProxy.powerBeamComboDamage;	
	}

	@Override
	public String hitSound() 
	{
		return "mc3:power-comboimpact";
	}

	@Override
	public int lifetime() 
	{
		return 200;
	}

	@Override
	public float beamSpeed() 
	{
		// 0.75 is the only speed below 1.0 among the beams here.
		return 0.75f;
	}
}
