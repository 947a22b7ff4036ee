/*
 * Extends the game's Explosion. The constructor puts blockDamage and flaming into inherited
 * fields, and func_77278_a replaces the first stage with its own block choice and entity push.
 * Blocks are chosen by resistance against strength minus distance, and entities are hurt and
 * pushed without any check for blocks in between. causeExplosion runs that stage and then the
 * inherited func_77279_a(true).
 */
package cylatec.world;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * The mod's explosions (missiles, bombs): like a vanilla one, but the damage to entities is scaled
 * by damageScale, and with pushExploder the exploder is thrown by the blast without being hurt (the
 * morph-ball bomb jump) instead of being left out.
 */
public class CustomExplosion extends Explosion
{
	private final World world;
	private final boolean pushExploder;
	private final float damageScale;

	public CustomExplosion(World world, Entity exploder, double x, double y, double z, float size, boolean blockDamage, boolean flaming, boolean pushExploder, float damageScale)
	{
		super(world, exploder, x, y, z, size);
		this.world = world;
		this.field_82755_b = blockDamage;
		this.field_77286_a = flaming;
		this.pushExploder = pushExploder;
		this.damageScale = damageScale;
	}

	public static CustomExplosion causeExplosion(World world, EntityLivingBase exploder, double x, double y, double z, float strength, boolean blockDamage, boolean flaming, boolean pushExploder, float damageScale)
	{
		CustomExplosion explosion = new CustomExplosion(world, exploder, x, y, z, strength, blockDamage, flaming, pushExploder, damageScale);
		// Must run before func_77279_a, which receives the positions collected in field_77281_g.
		explosion.func_77278_a();
		explosion.func_77279_a(true);
		return explosion;
	}

	@Override
	public void func_77278_a()
	{
		if (this.field_82755_b)
		{
			// Scans the cube of radius ceil(size) around the floored centre, with y kept within
			// 0..255.
			int r = MathHelper.func_76123_f(this.field_77280_f);
			int cx = MathHelper.func_76128_c(this.field_77284_b), cy = MathHelper.func_76128_c(this.field_77285_c), cz = MathHelper.func_76128_c(this.field_77282_d);
			for (int x = cx - r; x <= cx + r; x++)
				for (int y = Math.max(0, cy - r); y <= Math.min(255, cy + r); y++)
					for (int z = cz - r; z <= cz + r; z++)
					{
						Block block = this.world.func_147439_a(x, y, z);
						// Air and blocks with negative hardness are never collected.
						if (block == Blocks.field_150350_a || block.func_149712_f(this.world, x, y, z) < 0.0F) continue;
						double dx = x + 0.5D - this.field_77284_b, dy = y + 0.5D - this.field_77285_c, dz = z + 0.5D - this.field_77282_d;
						float resistance = block.getExplosionResistance(this.field_77283_e, this.world, x, y, z, this.field_77284_b, this.field_77285_c, this.field_77282_d);
						// A block is taken when (resistance + 0.3) * 0.3 is below size minus 0.75
						// times the distance to its centre. Example: size 4 and resistance 2 give
						// 0.69. At distance 3 the right side is 1.75, so the block goes; at
						// distance 4.5 it is 0.625, so the block stays.
						if ((resistance + 0.3F) * 0.3F < this.field_77280_f - Math.sqrt(dx * dx + dy * dy + dz * dz) * 0.75D) this.field_77281_g.add(new ChunkPosition(x, y, z));
					}
		}
		// Entities are reached out to twice the size. The box is a cube, but impact below drops
		// the entities beyond the sphere.
		double r = this.field_77280_f * 2.0D;
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(this.field_77284_b - r, this.field_77285_c - r, this.field_77282_d - r, this.field_77284_b + r, this.field_77285_c + r, this.field_77282_d + r);
		// With pushExploder the exploder is not excluded from the search, so it is found and
		// pushed; otherwise it is left out.
		List list = this.world.func_72839_b(this.pushExploder ? null : this.field_77283_e, box);
		for (Object o : list)
		{
			Entity e = (Entity) o;
			double dx = e.field_70165_t - this.field_77284_b, dy = e.field_70163_u + e.func_70047_e() - this.field_77285_c, dz = e.field_70161_v - this.field_77282_d;
			double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
			double impact = 1.0D - dist / r;
			// impact falls from 1 at the centre to 0 at distance r. An entity exactly at the
			// centre is skipped, since its direction would divide by zero.
			if (impact <= 0.0D || dist == 0.0D) continue;
			// The exploder is never hurt, even when it is pushed.
			if (e != this.field_77283_e)
				e.func_70097_a(DamageSource.func_94539_a(this), (float) (int) ((impact * impact + impact) / 2.0D * 8.0D * this.field_77280_f + 1.0D) * this.damageScale);
			// The push is the unit direction from the centre to the entity's eye height, times
			// impact.
			e.field_70159_w += dx / dist * impact;
			e.field_70181_x += dy / dist * impact;
			e.field_70179_y += dz / dist * impact;
		}
	}
}
