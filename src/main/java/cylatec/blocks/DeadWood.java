/*
 * A log-type block in the mod's creative tab with separate end and side textures; the inherited
 * log code picks the orientation and then asks the two getters here for an end or a side icon.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.BlockLog;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public class DeadWood extends BlockLog {
    @SideOnly(Side.CLIENT)
    private IIcon sideIcon;

    public DeadWood() {
        super();
        this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register) {
        // The inherited block icon holds the end texture and is read back by the end-face getter
        // below.
        this.field_149761_L = register.func_94245_a("mc3:deadwood_top");
        this.sideIcon = register.func_94245_a("mc3:deadwood");
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected IIcon func_150163_b(int side) {
        return sideIcon;
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected IIcon func_150161_d(int side) {
        return this.field_149761_L;
    }
}
