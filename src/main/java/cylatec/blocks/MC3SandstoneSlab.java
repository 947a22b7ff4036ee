/*
 * Single sandstone slab with four variants whose textures come from the matching full sandstone
 * blocks. The low three metadata bits pick the variant by index into names (0 dark, 1 old, 2
 * heattorn, 3 frost), and bit 8 is the half bit that placement keeps. Icon lookup, naming,
 * creative entries, pick-block and placement all rely on this layout.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class MC3SandstoneSlab extends BlockSlab {

    /**
     * The order must match the meta checks in both icon methods, and the length sets how many
     * creative entries (damages 0 to 3) are listed.
     */
    public static String[] names = {"dark", "old", "heattorn", "frost"};

    public MC3SandstoneSlab()
    {
        super(false, Material.field_151576_e);
        this.func_149711_c(1.5F);
        this.func_149752_b(10.0F);
        this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
        this.func_149672_a(field_149780_i);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        // Only this one icon is registered; it is the fallback for meta values 4 to 7.
        this.field_149761_L = iconRegister.func_94245_a("mc3:oldsandstone_top");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
    {
        // Passing the slab's own position lets the full block choose a per-face texture, so the
        // old variant shows different top and bottom faces.
        int meta = world.func_72805_g(x, y, z) & 7;
        if (meta == 0)
            return MC3Blocks.darksandstone.func_149673_e(world, x, y, z, side);
        if (meta == 1)
            return MC3Blocks.oldsandstone.func_149673_e(world, x, y, z, side);
        if (meta == 2)
            return MC3Blocks.heattornsandstone.func_149673_e(world, x, y, z, side);
        if (meta == 3)
            return MC3Blocks.frostsandstone.func_149673_e(world, x, y, z, side);

        return this.field_149761_L;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        meta = meta & 7;
        if (meta == 0)
            return MC3Blocks.darksandstone.func_149691_a(side, 0);
        if (meta == 1)
            return MC3Blocks.oldsandstone.func_149691_a(side, 0);
        if (meta == 2)
            return MC3Blocks.heattornsandstone.func_149691_a(side, 0);
        if (meta == 3)
            return MC3Blocks.frostsandstone.func_149691_a(side, 0);

        return this.field_149761_L;
    }

    public String func_150002_b(int type)
    {
        // Dropping bit 8 gives both halves the same name, so type 10 becomes 2 and yields the
        // unlocalized name plus .heattorn, while 4 to 7 fall back to .dark.
        type &= 7;
        if (type < 0 || type >= names.length)
        {
            type = 0;
        }
        return super.func_149739_a() + "." + names[type];
    }

    @SideOnly(Side.CLIENT)
    @SuppressWarnings("rawtypes")
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        for (int i = 0; i < names.length; ++i)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
	public ItemStack getPickBlock(MovingObjectPosition  target, World world, int x, int y, int z, EntityPlayer player)
    {
        // Masking off the half bit returns the plain variant item, so a top old slab with meta 9
        // picks damage 1.
        return new ItemStack(this, 1, world.func_72805_g(x, y, z) & 7);
    }

    @Override
	public void func_149689_a(World world, int X, int Y, int Z, EntityLivingBase player, ItemStack item)
    {
        // Item damage gives the variant and the existing bit 8 keeps the half chosen at placement,
        // so damage 3 placed as a top half (meta 8) gives 11. Results outside 0 to 15 reset to 0.
        int meta = item.func_77960_j() + (world.func_72805_g(X, Y, Z) & 8);
        if (meta < 0 || meta > 15) meta = 0;
        world.func_72921_c(X, Y, Z, meta, 2); // Sync with client
    }

}
