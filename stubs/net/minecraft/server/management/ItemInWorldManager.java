// Stand-in for Minecraft 1.7.10 (with Forge's break event): only what this mod calls.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

/** A player's block breaking on the server (tools are not modelled: every block harvests). */
public class ItemInWorldManager {
    public EntityPlayerMP field_73090_b;

    public ItemInWorldManager(EntityPlayerMP player) {
        field_73090_b = player;
    }

    /**
     * The player breaks the block: Forge's break event may refuse it; then the block is told it is harvested and
     * removes itself, and, unless the player is in creative, harvests its drops.
     */
    public boolean func_73084_b(int x, int y, int z) {
        World world = field_73090_b.field_70170_p;
        Block block = world.func_147439_a(x, y, z);
        int meta = world.func_72805_g(x, y, z);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(x, y, z, world, block, meta, field_73090_b))) return false;
        boolean harvest = !field_73090_b.field_71075_bZ.field_75098_d;
        block.func_149681_a(world, x, y, z, meta, field_73090_b);
        boolean removed = block.removedByPlayer(world, field_73090_b, x, y, z, harvest);
        if (removed) block.func_149664_b(world, x, y, z, meta);
        if (removed && harvest) block.func_149636_a(world, field_73090_b, x, y, z, meta);
        // Unlike Forge's version, no experience drops and the held item takes no wear.
        return removed;
    }
}
