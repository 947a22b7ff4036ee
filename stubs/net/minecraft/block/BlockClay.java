// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockClay extends Block {
    public BlockClay() {
        super(Material.field_151577_b);
    }
}
