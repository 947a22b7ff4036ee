/*
 * Annihilator beam bolt built on EntitySeeker. Before each inherited tick it calls autoSeek and
 * then seek, and it supplies that base class with its damage type, damage, impact sound, lifetime
 * of 200, speed 1 and light aura mode 3.
 */
package cylatec.entity.projectile.annihilator;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntitySeeker;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityAnnihilatorBolt extends EntitySeeker
{
	private static final int damageType = 3073;

	public EntityAnnihilatorBolt(World par1World)
	{
		super(par1World);
	}

	public EntityAnnihilatorBolt(World par1World,
			EntityLivingBase par2EntityLivingBase) 
	{
		super(par1World, par2EntityLivingBase);
	}
	
	public EntityAnnihilatorBolt(World par1World,
			EntityPlayer par2EntityLivingBase) 
	{
		super(par1World, par2EntityLivingBase);
	}
	
	
    public EntityAnnihilatorBolt(World par1World, EntityLivingBase par2EntityLivingBase, EntityLivingBase par3EntityLivingBase)
    {
        super(par1World, par2EntityLivingBase, par3EntityLivingBase);
    }

	public EntityAnnihilatorBolt(World par1World, double par2, double par4,
			double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	int field_70173_aa = 0;
	int speed = 2;
	
	@Override
	public void func_70071_h_()
    {
	   // Both seek calls run before super's tick, so that update works with the direction they
	   // produce.
	   autoSeek(5D, 0.85);
	   seek(0.25D);
	   super.func_70071_h_();
    }
	
	@Override
	public int damageType() 
	{
		return this.damageType;
	}

	@Override
	public float beamDamage(Entity entity) 
	{
		// Starts from the configured annihilator damage and raises it by half for entities whose
		// func_70022_Q() string is in darkmobs; a base of 10 gives 15.
		float damage = CommonProxy.annihilatorBeamDamage;
    	
    	if (CommonProxy.darkmobs.contains(entity.func_70022_Q()))
    		damage *= 1.5f;
    	
		return damage;
	}

	@Override
	public String hitSound()
	{
		return "mc3:annihilator-impact";
	}

	@Override
	public int lifetime() 
	{
		return 200;
	}

	@Override
	public float beamSpeed() 
	{
		return 1f;
	}

	@Override
	public byte getLightAuraMode(byte currentMode)
	{
		// Returns 3 whatever currentMode is passed in.
		return 3;
	}
}
