/*
 * A slow light burst (speed 0.15) that also hurts nearby mobs. After each parent func_70071_h_ it
 * damages every living entity within 3 blocks of its box that passes func_70685_l, so a target
 * that stays close is hit on every call. Block impacts return false, entity impacts call
 * func_70015_d(10), and it renders only in pass 1.
 */
package cylatec.entity.projectile.light;

import java.util.List;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityMetroidBolt;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntitySunBurst extends EntityMetroidBolt
{
	private final static int damageType = 2061;
	
	public EntitySunBurst(World w) { super(w); }
	public EntitySunBurst(World w, EntityLivingBase shooter) { super(w, shooter); }
	public EntitySunBurst(World w, double x, double y, double z) { super(w, x, y, z); }
	
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		EntityLivingBase target = null;
		// The bounding box is grown by 3 on each axis, then the shooter is removed from the list.
		// On the field_72995_K branch the player read from Minecraft.func_71410_x() is removed
		// too, so neither takes aura damage.
		List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D.func_72314_b(3.0D, 3.0D, 3.0D));
		list.remove(this.func_85052_h());
		if(field_70170_p.field_72995_K) list.remove(Minecraft.func_71410_x().field_71439_g);
		for(int x = 0; x < list.size(); ++x)
		{
			EntityLivingBase initialtarget = (EntityLivingBase)list.get(x);
			if(initialtarget != null)
			if(initialtarget.func_70685_l(this))
			{
				// Aura damage starts at half the combo damage. Dark mobs get a flat 20 that
				// replaces it, then ice doubles and fire halves, so a mob in both the dark and ice
				// lists takes 40.
				float damage = CommonProxy.lightBeamComboDamage*0.5F;
				if(CommonProxy.darkmobs.contains(initialtarget.func_70022_Q()))
					damage = 20F;
				if(CommonProxy.icemobs.contains(initialtarget.func_70022_Q()))
					damage *= 2F;
				if(CommonProxy.firemobs.contains(initialtarget.func_70022_Q()))
					damage *= 0.5F;
				initialtarget.func_70097_a(DamageSource.field_76372_a, damage);
				initialtarget.func_70015_d(5);
			}
		}
	}

	@Override
	public int damageType() { return damageType; }
	@Override
	public float beamDamage(Entity target) 
	{
		float beamdamage = CommonProxy.lightBeamComboDamage;
		if(CommonProxy.darkmobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 1.5F;
		return beamdamage; 
	}
	@Override
	public String hitSound() { return "mc3:light-comboimpact"; }
	@Override
	public int lifetime() { return 200; }
	@Override
	public float beamSpeed() { return 0.15F; }
	
	@Override
	public boolean impactBlock(Block block, int x, int y, int z, int side, MovingObjectPosition mop)
	{
		return false;
	}
	
	@Override
	public boolean impactEntity(Entity entity, MovingObjectPosition mop) 
	{ 
		entity.func_70015_d(10); 
		return true; 
	}
	public boolean shouldRenderInPass(int pass)
	{
		return pass == 1;
	}
}
