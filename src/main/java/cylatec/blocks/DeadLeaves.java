package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.block.BlockLeaves;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Leaves with no tint and no drops, using two textures chosen by the graphics setting.
 */
public class DeadLeaves extends BlockLeaves
{
    @SideOnly(Side.CLIENT)
    private IIcon fastIcon;
    @SideOnly(Side.CLIENT)
    private IIcon fancyIcon;

    public DeadLeaves()
    {
        super();
    }

    /**
     * Picks the fancy or fast texture according to the current graphics setting.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
    	// The fancy flag is refreshed from the client setting on every lookup, so a change of
    	// graphics mode shows without reloading icons.
    	this.func_150122_b(Minecraft.func_71410_x().field_71474_y.field_74347_j);
        return this.field_150121_P ? this.fancyIcon : this.fastIcon;
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.fastIcon = iconRegister.func_94245_a("mc3:dead_leaves_opaque");
        this.fancyIcon = iconRegister.func_94245_a("mc3:dead_leaves");
    }

    /**
     * Names of the leaf types of this block.
     */
    public String[] func_150125_e()
    {
        return new String[] { "dead" };
    }

    /**
     * Returns the color this block should be rendered. Used by leaves.
     */
    @SideOnly(Side.CLIENT)
    public int func_149635_D()
    {
        // 16777215 is 0xFFFFFF, plain white, so the texture colour is left unchanged. All three
        // colour methods must return it to stay in step.
        return 16777215;
    }

    /**
     * Returns the color for the specific rendering pass
     */
    @SideOnly(Side.CLIENT)
    public int func_149741_i(int meta)
    {
        return 16777215;
    }

    /**
     * Returns a integer with hex for 0xrrggbb with this color multiplied against the blocks color. Note only called
     * when first determining what to render.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public int func_149720_d(IBlockAccess world, int x, int y, int z)
    {
        return 16777215;
    }

    /**
     * Dead leaves drop nothing.
     */
    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune)
    {
        return new ArrayList<ItemStack>();
    }

    /**
     * Marks this block as leaves.
     */
    @Override
    public boolean isLeaves(IBlockAccess world, int x, int y, int z)
    {
        return true;
    }
}
