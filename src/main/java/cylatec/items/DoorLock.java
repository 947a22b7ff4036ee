package cylatec.items;

import java.util.List;

import cylatec.init.MC3Blocks;
import cylatec.tileentity.TileEntityDoor;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Locks a door to the player who uses it; used again by that player, it unlocks the door. Only the
 * owner can then break the door or change its shield.
 */
public class DoorLock extends Item
{
    public DoorLock()
    {
        this.field_77777_bU = 1;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedDecor);
        this.func_111206_d("mc3:doorlock");
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // Any other block leaves the use unhandled.
        if (world.func_147439_a(x, y, z) != MC3Blocks.door) return false;
        // The cast needs the door block's tile entity to be a TileEntityDoor.
        TileEntityDoor door = (TileEntityDoor) world.func_147438_o(x, y, z);
        // The lock holds for the whole joined door: another player's lock on any of its blocks stays.
        List<TileEntityDoor> doors = door.joined();
        for (TileEntityDoor d : doors)
            if (d.locked && !player.func_110124_au().equals(d.playerid)) return true;
        // The new state is the opposite of the clicked block's. Every joined block gets it and
        // takes this player as owner, also when unlocking.
        boolean lock = !door.locked;
        for (TileEntityDoor d : doors)
        {
            d.locked = lock;
            d.playerid = player.func_110124_au();
        }
        return true;
    }
}
