// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

// A bucket of a liquid block: using it on a block pours the liquid next to it.
public class ItemBucket extends Item {
    private final Block field_77876_a;

    public ItemBucket(Block liquid) {
        field_77876_a = liquid;
        field_77777_bU = 1;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (side == 0) y--; else if (side == 1) y++; else if (side == 2) z--; else if (side == 3) z++; else if (side == 4) x--; else x++;
        if (field_77876_a == Blocks.field_150350_a || !func_77875_a(world, x, y, z)) return false;
        ItemStack empty = getContainerItem(stack);
        if (empty != null) player.func_70062_b(0, empty);
        return true;
    }

    public boolean func_77875_a(World world, int x, int y, int z) {
        if (!world.func_147439_a(x, y, z).isReplaceable(world, x, y, z)) return false;
        world.func_147465_d(x, y, z, field_77876_a, 0, 3);
        return true;
    }
}
