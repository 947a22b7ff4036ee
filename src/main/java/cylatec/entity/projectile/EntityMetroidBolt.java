package cylatec.entity.projectile;

import cylatec.api.block.IBlockDamageable;
import cylatec.init.MC3DamageSources;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Base of the beam shots: flies straight at beamSpeed() with no gravity, dies after lifetime()
 * ticks, and on a hit calls the hooks below, deals beamDamage() and plays hitSound().
 */
public abstract class EntityMetroidBolt extends EntityThrowable
{
	/** Damage factor; the charged shots set it to their charge. */
	protected float charge = 1F;

	public EntityMetroidBolt(World world)
	{
		super(world);
	}

	public EntityMetroidBolt(World world, EntityLivingBase shooter)
	{
		super(world, shooter);
	}

	public EntityMetroidBolt(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	public abstract int damageType();
	public abstract float beamDamage(Entity hit);
	public abstract String hitSound();
	public abstract int lifetime();
	public abstract float beamSpeed();

	/** False lets the bolt fly on without dealing damage. */
	public boolean impactEntity(Entity entity, MovingObjectPosition mop)
	{
		// The hit hook is always called with doAttack true.
		return impactEntity(entity, true);
	}

	public boolean impactEntity(Entity entity, boolean doAttack)
	{
		return true;
	}

	/** False lets the bolt fly on through the block. */
	public boolean impactBlock(Block block, int x, int y, int z, int side, MovingObjectPosition mop)
	{
		return true;
	}

	/** The mode a light aura hit by this bolt takes; -1 leaves it. */
	public byte getLightAuraMode(byte currentMode)
	{
		return -1;
	}

	public DamageSource getBeamDamage()
	{
		return MC3DamageSources.causeBeamDamage(this);
	}

	@Override
	protected float func_70185_h()
	{
		return 0F;
	}

	@Override
	public void func_70071_h_()
	{
		// Re-aims along the current motion at beamSpeed() every tick, so the speed stays fixed
		// whatever changed it.
		this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, this.beamSpeed(), 0F);
		// A zero speed zeroes all motion, so the bolt holds still.
		if (this.beamSpeed() == 0F) this.field_70159_w = this.field_70181_x = this.field_70179_y = 0;
		super.func_70071_h_();
		// Checked after the parent update; the bolt is removed once its tick count reaches
		// lifetime().
		if (this.field_70173_aa >= this.lifetime()) this.func_70106_y();
	}

	@Override
	public void func_70184_a(MovingObjectPosition mop)
	{
		if (mop.field_72308_g != null)
		{
			// Runs on both sides before any damage. A false return also skips the sound and
			// removal.
			if (!this.impactEntity(mop.field_72308_g, mop)) return;
			// Damage is dealt on the server only and is scaled by charge, so a base of 10 at
			// charge 1.5 deals 15.
			if (!this.field_70170_p.field_72995_K) mop.field_72308_g.func_70097_a(this.getBeamDamage(), this.beamDamage(mop.field_72308_g) * this.charge);
		}
		else
		{
			int x = mop.field_72311_b, y = mop.field_72312_c, z = mop.field_72309_d;
			Block block = this.field_70170_p.func_147439_a(x, y, z);
			// Block damage and the light aura change happen before impactBlock is asked, so a bolt
			// that flies on still applies them.
			if (!this.field_70170_p.field_72995_K)
			{
				if (block instanceof IBlockDamageable) ((IBlockDamageable) block).damaged(this.field_70170_p, x, y, z, this.damageType(), this.func_85052_h());
				TileEntity tile = this.field_70170_p.func_147438_o(x, y, z);
				if (tile instanceof TileEntityLightAura) ((TileEntityLightAura) tile).setMode(this.getLightAuraMode(((TileEntityLightAura) tile).mode));
			}
			if (!this.impactBlock(block, x, y, z, mop.field_72310_e, mop)) return;
		}
		this.func_85030_a(this.hitSound(), 1F, 1F);
		this.func_70106_y();
	}
}
