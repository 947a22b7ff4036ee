// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity
{
    public static Map field_145855_i = new HashMap();
    public static Map field_145853_j = new HashMap();

    public World field_145850_b;
    public int field_145851_c, field_145848_d, field_145849_e;
    public int field_145847_g = -1;
    public Block field_145854_h;
    protected boolean field_145846_f;


    public static TileEntity func_145827_c(NBTTagCompound tag)
    {
        Class cls = (Class) field_145855_i.get(tag.func_74779_i("id"));
        // Unknown ids and failures give null here without any log, while Minecraft logs a warning
        // or the error.
        if (cls == null) return null;
        try
        {
            TileEntity tile = (TileEntity) cls.newInstance();
            tile.func_145839_a(tag);
            return tile;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public World func_145831_w() { return field_145850_b; }

    public void func_145834_a(World world) { field_145850_b = world; }


    public void func_145839_a(NBTTagCompound tag)
    {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound tag)
    {
        String name = (String) field_145853_j.get(getClass());
        if (name == null) throw new RuntimeException(getClass() + " is missing a mapping");
        tag.func_74778_a("id", name);
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    public void func_145845_h() {}

    public boolean canUpdate() { return true; }

    public int func_145832_p()
    {
        if (field_145847_g == -1 && field_145850_b != null) field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
        return field_145847_g;
    }


    public void func_145836_u()
    {
        field_145854_h = null;
        field_145847_g = -1;
    }

    /**
     * Unlike Minecraft, this does not also notify neighbouring comparators of the change.
     */
    public void func_70296_d()
    {
        if (field_145850_b != null)
        {
            field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
            field_145850_b.func_147476_b(field_145851_c, field_145848_d, field_145849_e, this);
        }
    }

    public boolean func_145837_r() { return field_145846_f; }

    public void func_145843_s() { field_145846_f = true; }

    public void func_145829_t() { field_145846_f = false; }

    public Packet func_145844_m() { return null; }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {}

    public double func_145833_n() { return 4096.0D; }

    public boolean shouldRenderInPass(int pass) { return pass == 0; }
}
