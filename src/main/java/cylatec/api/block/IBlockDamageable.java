package cylatec.api.block;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Indicates that this block can be damaged
 * For implementation details check any block currently implementing this.
 */
public interface IBlockDamageable {

    /**
     * The specified block has been damaged and its health should
     * be reduced by the ammount in question with the specified entity
     * being responsible for it,
     * Use cases of this vary.
     */
    void damaged(World w, int x, int y, int z, int ammount, @Nullable EntityLivingBase player);
}
