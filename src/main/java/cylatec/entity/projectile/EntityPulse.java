/*
 * Thrown pulse on EntityThrowable. On impact it triggers a world explosion of strength 1500F at
 * the hit coordinates, hits any struck entity for Float.MAX_VALUE, and removes itself.
 */
package cylatec.entity.projectile;

import cylatec.init.MC3DamageSources;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityPulse extends EntityThrowable {
	
	public EntityPulse(World world) {
		super(world);
	}

	public EntityPulse(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	public EntityPulse(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	/**
	 * Removes the pulse once field_70173_aa reaches 200, whenever this method is called; the pos
	 * argument is not read.
	 */
	protected void onUpdate(MovingObjectPosition pos) {
		if (this.field_70173_aa >= 200) {
			this.func_70106_y();
		}
	}
	
	@Override
	protected void func_70184_a(MovingObjectPosition pos) {
		this.field_70170_p.func_72876_a(this, pos.field_72311_b, pos.field_72312_c, pos.field_72309_d, 1500F, true);
		// field_72308_g is null for block impacts, so only entity impacts take the extra damage.
		if (pos.field_72308_g != null) {
			// 3.4028235E38F is Float.MAX_VALUE; the damage source is built with Integer.MIN_VALUE
			// as its second argument.
			pos.field_72308_g.func_70097_a(MC3DamageSources.causeBeamDamage(this, Integer.MIN_VALUE), 3.4028235E38F);
		}
		this.func_70106_y();
	}

}
