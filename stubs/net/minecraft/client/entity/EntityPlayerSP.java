// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiBeacon;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    protected Minecraft field_71159_c;
    /** The chat lines this player was shown. */
    public final List<IChatComponent> chat = new ArrayList<IChatComponent>();

    public EntityPlayerSP(Minecraft mc, World world, String name) {
        super(world, name);
        field_71159_c = mc;
    }

    public void func_145747_a(IChatComponent message) {
        chat.add(message);
    }

    public void func_146104_a(TileEntityBeacon beacon) {
        field_71159_c.func_147108_a(new GuiBeacon(field_71071_by, beacon));
    }

    /** The client does not check command permissions itself. */
    public boolean func_70003_b(int permissionLevel, String command) {
        return true;
    }
}
