/*
 * Defines a charged homing wave bolt with damage type 41, a lifetime of 200 and speed 1.0. Each
 * tick it calls seek(0.125) before the inherited tick, and field_70145_X is set to true right
 * after the parent's func_70088_a. On hitting a block whose tile entity is an IEnergyReceiver, it
 * offers that tile 300 energy for real (simulate = false) and reports true; any other block
 * reports false.
 */
package cylatec.entity.projectile.wave;

import cofh.api.energy.IEnergyReceiver;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntityChargedSeeker;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class EntityChargedWaveBolt extends EntityChargedSeeker
{
	private static final int damageType = 41;
	
	public EntityChargedWaveBolt(World par1World) 
	{
		super(par1World);
	}
	
	public EntityChargedWaveBolt(World par1World, EntityLivingBase par2EntityLiving) 
	{
		super(par1World, par2EntityLiving);
	}
	
	public EntityChargedWaveBolt(World par1World, EntityPlayer par2EntityPlayer) 
	{
		super(par1World, par2EntityPlayer);
	}
	
	public EntityChargedWaveBolt(World par1World, double par2, double par4, double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	public EntityChargedWaveBolt(World par1World, EntityLivingBase par2EntityLiving, float par3) 
	{
		super(par1World, par2EntityLiving, par3);
	}
	
	@Override
	public void func_70071_h_() 
	{
		// Steering happens before super.func_70071_h_(), so the inherited tick sees the updated
		// state.
		this.seek(0.125);
		super.func_70071_h_();
	}

	@Override
	public int damageType() 
	{
		return damageType;
	}

	@Override
	public float beamDamage(Entity entityHit) 
	{
		return CommonProxy.waveBeamChargedDamage;
	}

	@Override
	public String hitSound() 
	{
		return "mc3:wave-chargedimpact";
	}

	@Override
	public int lifetime() 
	{
		return 200;
	}

	@Override
	public float beamSpeed() 
	{
		return 1.0f;
	}
	
	@Override
	public boolean impactBlock(Block blockHit, int x, int y, int z, int side, MovingObjectPosition mop) 
	{
		TileEntity tile = this.field_70170_p.func_147438_o(x, y, z);
		
		// Only a tile implementing the CoFH IEnergyReceiver interface is fed. A null tile also
		// fails instanceof and falls through to false.
		if( tile instanceof IEnergyReceiver )
		{
			((IEnergyReceiver) tile).receiveEnergy(ForgeDirection.UNKNOWN, 300, false);
			// The method returns true even if the receiver accepted less than 300 or nothing,
			// because receiveEnergy's return value is discarded.
			return true;
		}
		else
		{			
			return false;
		}
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Setting this after the super call keeps true as the final value, whatever the parent
		// assigns during its own setup.
		this.field_70145_X = true;
	}
}
