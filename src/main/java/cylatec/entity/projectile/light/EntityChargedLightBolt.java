/*
 * Sets up a homing light bolt on top of EntitySeeker. Its func_70071_h_ override first calls
 * seek(1.0D), then runs the parent update and re-aims along its own motion. It also counts toward
 * removal after 200 passes. The other overrides supply the damage code, per-target damage, impact
 * sound, lifetime, speed, on-hit effect and aura mode.
 */
package cylatec.entity.projectile.light;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntitySeeker;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityChargedLightBolt extends EntitySeeker
{
	private final static int damageType = 2057;

	public EntityChargedLightBolt(World world) { super(world); }
	public EntityChargedLightBolt(World world, EntityLivingBase shooter) { super(world, shooter); }
	public EntityChargedLightBolt(World world, EntityPlayer shooter) { super(world, shooter); }
	public EntityChargedLightBolt(World world, EntityLivingBase shooter, EntityLivingBase lockedEntity) { super(world, shooter, lockedEntity); }
	public EntityChargedLightBolt(World world, double x, double y, double z) { super(world, x, y, z); }
	
	@Override
	public void func_70071_h_()
	{
		this.seek(1.0D);
		super.func_70071_h_();
		// Feeds the current motion back through func_70186_c with 0.25F, the same value beamSpeed
		// returns, and 1.0F.
		this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, 0.25F, 1.0F);
		++this.field_70173_aa;
		// The limit matches lifetime(): once field_70173_aa reaches 200, func_70106_y is called.
		if (this.field_70173_aa >= 200) this.func_70106_y();
		
	 	float var18 = 0.25F;
        // The three previous-position fields are copied from the current position just before
        // super.func_70071_h_ runs a second time in this same call.
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        this.field_70191_b = 100;
        
        super.func_70071_h_();
	}
	
	@Override
	public int damageType() { return damageType; }
	@Override
	public float beamDamage(Entity target) 
	{
		float beamdamage = CommonProxy.lightBeamChargedDamage;
		if(CommonProxy.darkmobs.contains(target.func_70022_Q()))
			beamdamage = beamdamage * 1.5F;
		return beamdamage; 
	}
	@Override
	public String hitSound() { return "mc3:light-chargedimpact"; }
	@Override
	public int lifetime() { return 200; }
	@Override
	public float beamSpeed() { return 0.25F; }
	
	@Override
	public boolean impactEntity(Entity entity, MovingObjectPosition mop) { entity.func_70015_d(5); return true; }
	
	@Override
	public byte getLightAuraMode(byte currentMode) { return (byte) (currentMode <= 2 ? 2: -1); }
}
