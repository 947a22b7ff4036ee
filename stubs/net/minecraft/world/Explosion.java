// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;

/** Damages and pushes the entities in reach; when asked, breaks the breakable blocks that it overpowers. */
public class Explosion
{
    public boolean field_77286_a;
    public boolean field_82755_b = true;
    public double field_77284_b, field_77285_c, field_77282_d;
    public Entity field_77283_e;
    public float field_77280_f;
    public List field_77281_g = new ArrayList();
    private final World world;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size)
    {
        this.world = world;
        field_77283_e = exploder;
        field_77284_b = x;
        field_77285_c = y;
        field_77282_d = z;
        field_77280_f = size;
    }

    /** Finds the blocks to break and hurts the entities within twice the size. */
    public void func_77278_a()
    {
        if (field_82755_b)
        {
            // Takes each stored block within the size by straight distance. Minecraft casts rays
            // from the centre that weaken at each block's resistance, so blocks behind strong ones
            // are spared there.
            for (ChunkPosition p : world.blocksNear(field_77284_b, field_77285_c, field_77282_d, field_77280_f))
            {
                Block block = world.func_147439_a(p.field_151329_a, p.field_151327_b, p.field_151328_c);
                if (block.func_149712_f(world, p.field_151329_a, p.field_151327_b, p.field_151328_c) < 0.0F) continue;
                double dx = p.field_151329_a + 0.5D - field_77284_b, dy = p.field_151327_b + 0.5D - field_77285_c, dz = p.field_151328_c + 0.5D - field_77282_d;
                float resistance = block.getExplosionResistance(field_77283_e, world, p.field_151329_a, p.field_151327_b, p.field_151328_c, field_77284_b, field_77285_c, field_77282_d);
                if ((resistance + 0.3F) * 0.3F < field_77280_f - Math.sqrt(dx * dx + dy * dy + dz * dz) * 0.75D) field_77281_g.add(p);
            }
        }
        double r = field_77280_f * 2.0D;
        AxisAlignedBB box = AxisAlignedBB.func_72330_a(field_77284_b - r, field_77285_c - r, field_77282_d - r, field_77284_b + r, field_77285_c + r, field_77282_d + r);
        for (Object o : world.func_72839_b(field_77283_e, box))
        {
            Entity e = (Entity) o;
            double dx = e.field_70165_t - field_77284_b, dy = e.field_70163_u + e.func_70047_e() - field_77285_c, dz = e.field_70161_v - field_77282_d;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // No exposure factor here. Blocks between the centre and an entity do not lessen its
            // damage or push as they do in Minecraft.
            double impact = 1.0D - dist / r;
            if (impact <= 0.0D || dist == 0.0D) continue;
            e.func_70097_a(DamageSource.func_94539_a(this), (float) (int) ((impact * impact + impact) / 2.0D * 8.0D * field_77280_f + 1.0D));
            e.field_70159_w += dx / dist * impact;
            e.field_70181_x += dy / dist * impact;
            e.field_70179_y += dz / dist * impact;
        }
    }

    /** Breaks the blocks found before (each that may drop from explosions may drop), when this explosion breaks blocks. */
    public void func_77279_a(boolean effects)
    {
        // The flaming flag is never read, where Minecraft sets fire to some nearby blocks.
        if (!field_82755_b) return;
        for (Object o : field_77281_g)
        {
            ChunkPosition p = (ChunkPosition) o;
            int x = p.field_151329_a, y = p.field_151327_b, z = p.field_151328_c;
            Block block = world.func_147439_a(x, y, z);
            if (block.isAir(world, x, y, z)) continue;
            if (block.func_149659_a(this)) block.func_149690_a(world, x, y, z, world.func_72805_g(x, y, z), 1.0F / field_77280_f, 0);
            block.onBlockExploded(world, x, y, z, this);
        }
    }

    public EntityLivingBase func_94613_c()
    {
        return field_77283_e instanceof EntityLivingBase ? (EntityLivingBase) field_77283_e : null;
    }
}
