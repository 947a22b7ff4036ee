/*
 * Subclass of BlockClay that keeps the clay behaviour, adds a pickaxe harvest level of -1 and the
 * MetroidCubedBlocks tab, and uses its own texture.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.BlockClay;
import net.minecraft.client.renderer.texture.IIconRegister;

public class DarkClay extends BlockClay
{
    public DarkClay()
    {
        super();
        setHarvestLevel("pickaxe", -1);
        func_149711_c(0.6F);
        this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        // A single icon, registered only on the client, serves every face.
        this.field_149761_L = iconRegister.func_94245_a("mc3:dark_clay");
    }
}
