package cylatec.api.block;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Indicates that a block is dangerous to the player
 */
public interface IBlockDanger {

    /**
     * Is the specified block dangerous at the specified position
     * The block determines whether it's dangerous
     * @param player The player acting on the block
     * @param w The world with the player and block in it
     * @param x the x of the block
     * @param y the y of the block
     * @param z the z of the block
     */
    boolean isDanger(EntityPlayer player, World w, int x, int y, int z);
}
