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

    /** As the movement input does: the player jumps while the jump key is down. */
    public void func_70636_d() {
        field_70703_bu = field_71159_c.field_71474_y.field_74314_A.func_151470_d();
        super.func_70636_d();
    }

    /** Shows the line in the chat (here: the log), translated. */
    public void func_145747_a(IChatComponent message) {
        chat.add(message);
        System.out.println("[CHAT] " + message.func_150260_c());
    }

    public void func_146104_a(TileEntityBeacon beacon) {
        field_71159_c.func_147108_a(new GuiBeacon(field_71071_by, beacon));
    }

    /** The client does not check command permissions itself. */
    public boolean func_70003_b(int permissionLevel, String command) {
        // Minecraft's client allows only level 0; this stub allows every level.
        return true;
    }
}
