/*
 * Glass-like BlockBreakable that uses the mc3:darkglass texture and is listed in the
 * MetroidCubedBlocks tab.
 */
package cylatec.blocks;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.BlockBreakable;
import net.minecraft.block.material.Material;

public class DarkGlass extends BlockBreakable
{
    public DarkGlass()
    {
        super("mc3:darkglass", Material.field_151592_s, false);
        this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
        this.func_149672_a(field_149778_k);
    }
    
    /**
     * Constant false, whereas DarkPortal returns true from the same method.
     */
    @Override
    public boolean func_149686_d()
    {
        return false;
    }
}
