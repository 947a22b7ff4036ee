/*
 * Stone-material block textured like sandstone: top, side and bottom icons are registered on the
 * client and chosen by face. Both icon lookups, with and without a world position, use the same
 * face rule and ignore position and metadata.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class DarkSandstone extends Block
{
    /**
     * Icon for every face other than top and bottom; the top icon lives in the inherited
     * field_149761_L.
     */
    @SideOnly(Side.CLIENT)
    private IIcon sideIcon;
    @SideOnly(Side.CLIENT)
    private IIcon bottomIcon;

    public DarkSandstone()
    {
        super(Material.field_151576_e);
        this.func_149711_c(1.5F);
        this.func_149752_b(10.0F);
        this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
        this.func_149672_a(field_149780_i);
    }


    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        // The top texture goes into field_149761_L, which both lookups return for side 1.
        this.field_149761_L = iconRegister.func_94245_a("mc3:darksandstone_top");
        this.sideIcon = iconRegister.func_94245_a("mc3:darksandstone_normal");
        this.bottomIcon = iconRegister.func_94245_a("mc3:darksandstone_bottom");
    }

    /**
     * Retrieves the block texture to use based on the display side. Args: iBlockAccess, x, y, z, side
     */
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149673_e(IBlockAccess iBlockAccess, int x, int y, int z, int side)
    {
        // Side 1 gets the top icon, side 0 the bottom one, and every other value, e.g. 3, the side
        // icon.
        return  side == 1 ? this.field_149761_L : (side == 0 ? this.bottomIcon : this.sideIcon);
    }

    /**
     * From the specified side and block metadata retrieves the blocks texture. Args: side, metadata
     */
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        // Same mapping as the position-based lookup; because metadata is ignored, items and placed
        // blocks look alike.
        return  side == 1 ? this.field_149761_L : (side == 0 ? this.bottomIcon : this.sideIcon);
    }
}
