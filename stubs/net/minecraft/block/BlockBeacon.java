// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.world.World;

/** The beacon block: a right-click opens its beacon's screen. */
public class BlockBeacon extends BlockContainer {
    public BlockBeacon() {
        super(Material.field_151592_s);
        func_149711_c(3.0F);
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityBeacon();
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) return true;
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityBeacon) player.func_146104_a((TileEntityBeacon) tile);
        return true;
    }

    public boolean func_149662_c() {
        return false;
    }
}
