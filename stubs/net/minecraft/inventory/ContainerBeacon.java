// Stand-in for Minecraft 1.7.10 (with Forge's beacon payment hook): only what this mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityBeacon;

/** The beacon screen's slots: its payment slot (slot 0), which takes one beacon payment item. */
public class ContainerBeacon extends Container
{
    private final TileEntityBeacon field_82866_e;

    public ContainerBeacon(InventoryPlayer inventory, TileEntityBeacon tile)
    {
        field_82866_e = tile;
        // Only this slot here; Minecraft also adds the 36 player slots.
        func_75146_a(new Slot(tile, 0, 136, 110)
        {
            public boolean func_75214_a(ItemStack stack)
            {
                return stack != null && stack.func_77973_b().isBeaconPayment(stack);
            }

            public int func_75219_a()
            {
                return 1;
            }
        });
    }

    public boolean func_75145_c(EntityPlayer player)
    {
        return field_82866_e.func_70300_a(player);
    }

    public TileEntityBeacon func_148327_e()
    {
        return field_82866_e;
    }
}
