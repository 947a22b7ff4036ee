// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/** Flies by its motion with gravity and drag; calls func_70184_a on the first block or entity it meets. */
public abstract class EntityThrowable extends Entity implements IProjectile {
    public int field_70191_b;
    protected int field_70195_i;
    private EntityLivingBase thrower;

    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world);
        this.thrower = thrower;
        func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
        field_70165_t -= MathHelper.func_76134_b(field_70177_z / 180.0F * (float) Math.PI) * 0.16F;
        field_70163_u -= 0.1D;
        field_70161_v -= MathHelper.func_76126_a(field_70177_z / 180.0F * (float) Math.PI) * 0.16F;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        float yaw = field_70177_z / 180.0F * (float) Math.PI, pitch = field_70125_A / 180.0F * (float) Math.PI;
        func_70186_c(-MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch), -MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch), 1.5F, 1.0F);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    protected void func_70088_a() {}

    /**
     * The inaccuracy argument is ignored here; Minecraft adds a random spread scaled by it, so
     * each throw here flies exactly along the given direction.
     */
    public void func_70186_c(double x, double y, double z, float speed, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len == 0.0D) return;
        field_70159_w = x / len * speed;
        field_70181_x = y / len * speed;
        field_70179_y = z / len * speed;
        field_70126_B = field_70177_z = (float) (Math.atan2(field_70159_w, field_70179_y) * 180.0D / Math.PI);
    }

    public EntityLivingBase func_85052_h() { return thrower; }
    protected float func_70185_h() { return 0.03F; }
    protected abstract void func_70184_a(MovingObjectPosition hit);

    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70191_b > 0) field_70191_b--;
        field_70195_i++;
        MovingObjectPosition hit = null;
        double speed = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
        int steps = Math.max(1, (int) Math.ceil(speed * 4.0D));
        for (int i = 1; i <= steps && hit == null; i++) {
            int bx = MathHelper.func_76128_c(field_70165_t + field_70159_w * i / steps), by = MathHelper.func_76128_c(field_70163_u + field_70181_x * i / steps), bz = MathHelper.func_76128_c(field_70161_v + field_70179_y * i / steps);
            if (!field_70170_p.func_147437_c(bx, by, bz)) hit = new MovingObjectPosition(bx, by, bz, 1);
        }
        List<?> near = field_70170_p.func_72839_b(this, field_70121_D.func_72314_b(Math.abs(field_70159_w) + 0.3D, Math.abs(field_70181_x) + 0.3D, Math.abs(field_70179_y) + 0.3D));
        Entity closest = null;
        for (Object o : near) {
            Entity e = (Entity) o;
            if (e.func_70067_L() && (e != thrower || field_70195_i >= 5) && (closest == null || func_70068_e(e) < func_70068_e(closest))) closest = e;
        }
        // A nearby entity here wins over a block hit even beyond the block; Minecraft ray-traces
        // and takes whichever the path meets first.
        if (closest != null) hit = new MovingObjectPosition(closest);
        if (hit != null) func_70184_a(hit);
        if (field_70128_L) return;
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        double drag = func_70090_H() ? 0.8D : 0.99D;
        field_70159_w *= drag;
        field_70181_x = field_70181_x * drag - func_70185_h();
        field_70179_y *= drag;
    }

    /**
     * Only the shake is saved; Minecraft also saves the thrower's name and the block the
     * projectile is stuck in.
     */
    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74774_a("shake", (byte) field_70191_b);
    }

    public void func_70037_a(NBTTagCompound tag) {
        field_70191_b = tag.func_74771_c("shake") & 255;
    }
}
