// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.gui.inventory;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerBeacon;
import net.minecraft.network.play.client.C17PacketCustomPayload;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntityBeacon;

/**
 * The beacon's screen: a button for each effect of the levels the beacon reaches (id: level << 8 | effect id; level 3
 * offers the secondary effects, its own and the chosen primary), cancel (-2) and confirm (-1), which sends the choice
 * to the server. Confirm works only with a payment in the slot and a primary effect chosen. Nothing is drawn.
 */
public class GuiBeacon extends GuiContainer
{
    private final TileEntityBeacon field_147024_w;
    private GuiButton field_147028_x;
    private int primary, secondary;

    public GuiBeacon(InventoryPlayer inventory, TileEntityBeacon beacon)
    {
        super(new ContainerBeacon(inventory, beacon));
        field_147024_w = beacon;
        primary = beacon.func_146007_j();
        secondary = beacon.func_146006_k();
    }

    public void func_73866_w_()
    {
        super.func_73866_w_();
        field_146292_n.add(field_147028_x = new GuiButton(-1, field_147003_i + 164, field_147009_r + 107, 22, 22, ""));
        field_146292_n.add(new GuiButton(-2, field_147003_i + 190, field_147009_r + 107, 22, 22, ""));
        for (int i = 0; i < field_147024_w.func_145998_l() && i < 4; i++)
        {
            Potion[] effects = TileEntityBeacon.field_146009_a[i];
            for (int j = 0; j < effects.length; j++)
                field_146292_n.add(new GuiButton(i << 8 | effects[j].field_76415_H, field_147003_i + 76 + j * 24, field_147009_r + 22 + i * 25, 22, 22, ""));
            if (i == 3 && primary > 0)
                field_146292_n.add(new GuiButton(i << 8 | primary, field_147003_i + 100, field_147009_r + 97, 22, 22, ""));
        }
        func_73876_c();
    }

    public void func_73876_c()
    {
        field_147028_x.field_146124_l = field_147024_w.func_70301_a(0) != null && primary > 0;
    }

    protected void func_146284_a(GuiButton button)
    {
        if (button.field_146127_k == -2)
        {
            field_146297_k.func_147108_a(null);
        }
        else if (button.field_146127_k == -1)
        {
            ByteBuf data = Unpooled.buffer();
            data.writeInt(primary);
            data.writeInt(secondary);
            byte[] bytes = new byte[data.readableBytes()];
            data.readBytes(bytes);
            field_146297_k.func_147114_u().func_147297_a(new C17PacketCustomPayload("MC|Beacon", bytes));
            field_146297_k.func_147108_a(null);
        }
        else
        {
            if (button.field_146127_k >> 8 < 3) primary = button.field_146127_k & 255;
            else secondary = button.field_146127_k & 255;
            field_146292_n.clear();
            func_73866_w_();
        }
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
    }
}
