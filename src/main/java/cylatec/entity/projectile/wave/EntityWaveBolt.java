/*
 * Defines the uncharged homing wave bolt with damage type 33, a lifetime of 200 and speed 1.0.
 * Every tick it steers with seek(0.125) and then runs the inherited tick. A block hit offers 30
 * energy to a tile entity implementing IEnergyReceiver and returns true, otherwise false.
 * field_70145_X is forced to true once the parent's func_70088_a completes.
 */
package cylatec.entity.projectile.wave;

import cofh.api.energy.IEnergyReceiver;

import cylatec.CommonProxy;
import cylatec.entity.projectile.EntitySeeker;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class EntityWaveBolt extends EntitySeeker
{
	private static final int damageType = 33;
	
	public EntityWaveBolt(World par1World) 
	{
		super(par1World);
	}
	
	public EntityWaveBolt(World par1World, EntityLivingBase par2EntityLiving) 
	{
		super(par1World, par2EntityLiving);
	}
	
	public EntityWaveBolt(World par1World, EntityPlayer par2EntityPlayer) 
	{
		super(par1World, par2EntityPlayer);
	}
	
	public EntityWaveBolt(World par1World, double par2, double par4, double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	@Override
	public void func_70071_h_() 
	{
		// Runs before the parent tick so that tick uses the steered state.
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
		return CommonProxy.waveBeamDamage;
	}

	@Override
	public String hitSound() 
	{
		return "mc3:wave-impact";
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
		
		// A missing tile fails instanceof, so the method returns false.
		if( tile instanceof IEnergyReceiver )
		{
			((IEnergyReceiver) tile).receiveEnergy(ForgeDirection.UNKNOWN, 30, false);
			// True is returned regardless of how much of the 30 the receiver actually accepted.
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
		// Assigned after super.func_70071_h_'s sibling func_70088_a so this value overrides the
		// parent's.
		this.field_70145_X = true;
	}
}
