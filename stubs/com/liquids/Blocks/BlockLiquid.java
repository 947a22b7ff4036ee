// Stand-in for an outside mod's liquid block (burns what touches it; a transformer patches func_149670_a).
package com.liquids.Blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BlockLiquid extends Block {
    public int fireSeconds;

    public BlockLiquid(Material material, int fireSeconds) {
        super(material);
        this.fireSeconds = fireSeconds;
    }

    /** Keep the shape: an IF_ACMPNE before the first load of the entity (local 5). */
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
        if (world.func_147439_a(x, y, z) == this) entity.func_70015_d(fireSeconds);
    }
}
