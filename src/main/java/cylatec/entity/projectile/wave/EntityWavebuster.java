/*
 * Defines a short-lived homing wave projectile with damage type 45 and the "mc3:wave-comboimpact"
 * sound. Each tick it calls autoSeek(10, 0.85), then seek(0.375), then the inherited tick, in that
 * order. Block hits feed 30 energy to an IEnergyReceiver tile and return true, otherwise false,
 * and field_70145_X is set true after the parent's func_70088_a.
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

public class EntityWavebuster extends EntitySeeker
{
	private static final int damageType = 45;

	public EntityWavebuster(World par1World) 
	{
		super(par1World);
	}
	
	public EntityWavebuster(World par1World, EntityLivingBase par2EntityLiving) 
	{
		super(par1World, par2EntityLiving);
	}
	
	public EntityWavebuster(World par1World, EntityPlayer par2EntityPlayer) 
	{
		super(par1World, par2EntityPlayer);
	}
	
	public EntityWavebuster(World par1World, double par2, double par4, double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	@Override
	public void func_70071_h_() 
	{
		// autoSeek runs first, so seek and the parent tick both work with whatever it sets. seek's
		// argument of 0.375 is three times the 0.125 used by the other seekers in this package.
		this.autoSeek(10, 0.85);
		this.seek(0.375);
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
		return CommonProxy.waveBeamComboDamage;
	}

	@Override
	public String hitSound() 
	{
		return "mc3:wave-comboimpact";
	}

	@Override
	public int lifetime() 
	{
		// 40 is a fifth of the 200 lifetime every other projectile here returns.
		return 40;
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
		
		if( tile instanceof IEnergyReceiver )
		{
			((IEnergyReceiver) tile).receiveEnergy(ForgeDirection.UNKNOWN, 30, false);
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
		this.field_70145_X = true;
	}
}
