/*
 * Imitation block that reads the block it copies from a TileEntityImitation at its own position,
 * and is removed by damaged() when the incoming damage type holds every bit of its mask. getBlock,
 * getMeta and func_149673_e read that tile entity, and without it they fall back to air, 0 or the
 * block's own icon. Metadata 1 marks a linked variant whose removal spreads to touching blocks of
 * this instance that also have metadata 1; metadata 0 breaks alone.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.tileentity.TileEntityImitation;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Base class for imitation blocks that break when hit with the required damage type.
 *
 */
public class DamageableBlock extends ImitationBlock
{
    /**
     * Damage type flags that must all be present to break this block.
     */
    public final int damageType;

    /**
     * A mask of 0 is matched by every incoming damage type, since x & 0 always equals 0.
     */
    public DamageableBlock(String icon, int damageType)
    {
        super(icon);
        this.damageType = damageType;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149673_e(IBlockAccess access, int x, int y, int z, int meta)
    {
        TileEntity tile = access.func_147438_o(x, y, z);
        if (tile instanceof TileEntityImitation)
        {
            TileEntityImitation xray = (TileEntityImitation) tile;
            // Air and other ImitationBlocks are skipped, and the block's own icon is used instead;
            // an imitated DamageableBlock would read this same tile entity again and recurse.
            if (xray.getBlock() != Blocks.field_150350_a && !(xray.getBlock() instanceof ImitationBlock)) return xray.getBlock().func_149673_e(access, x, y, z, meta);
        }
        return field_149761_L;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new TileEntityImitation();
    }

    @SideOnly(Side.CLIENT)
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        // Two entries: damage 0 breaks alone, and damage 1 breaks together with its connected
        // blocks.
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
    }

    @Override
    public Block getBlock(IBlockAccess world, int x, int y, int z)
    {
        TileEntity tile = world.func_147438_o(x, y, z);
        // Air is also the value func_149673_e treats as nothing imitated.
        if (!(tile instanceof TileEntityImitation)) return Blocks.field_150350_a;

        return ((TileEntityImitation) tile).getBlock();
    }

    @Override
    public byte getMeta(IBlockAccess world, int x, int y, int z)
    {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (!(tile instanceof TileEntityImitation)) return 0;

        return ((TileEntityImitation) tile).getMeta();
    }

    /**
     * Only this damage type or more is accepted.
     */
    @Override
    public void damaged(World world, int x, int y, int z, int damageType, EntityLivingBase source)
    {
        // Integer.MIN_VALUE passes whatever the mask holds; otherwise every mask bit must be set.
        // Example: mask 0x6 accepts 0x6 or 0x7, but 0x4 goes to the inherited damaged().
        if (damageType == Integer.MIN_VALUE || (damageType & this.damageType) == this.damageType)
        {
            if (world.func_72805_g(x, y, z) == 1)
            {
                // This block is removed before its neighbours are visited, so a neighbour checking
                // back finds this position no longer holds this block, and the recursion ends.
                world.func_147468_f(x, y, z);
                // Break connected blocks of the same kind
                if (world.func_147439_a(x + 1, y, z) == this && world.func_72805_g(x + 1, y, z) == 1) damaged(world, x + 1, y, z, damageType, source);
                if (world.func_147439_a(x - 1, y, z) == this && world.func_72805_g(x - 1, y, z) == 1) damaged(world, x - 1, y, z, damageType, source);
                if (world.func_147439_a(x, y + 1, z) == this && world.func_72805_g(x, y + 1, z) == 1) damaged(world, x, y + 1, z, damageType, source);
                if (world.func_147439_a(x, y - 1, z) == this && world.func_72805_g(x, y - 1, z) == 1) damaged(world, x, y - 1, z, damageType, source);
                if (world.func_147439_a(x, y, z + 1) == this && world.func_72805_g(x, y, z + 1) == 1) damaged(world, x, y, z + 1, damageType, source);
                if (world.func_147439_a(x, y, z - 1) == this && world.func_72805_g(x, y, z - 1) == 1) damaged(world, x, y, z - 1, damageType, source);
            } else
            {
                world.func_147468_f(x, y, z);
            }
        }
        else
        {
            super.damaged(world, x, y, z, damageType, source);
        }

    }
    /**
     * Keeps the item's metadata (0 or 1) on the placed block.
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack stack)
    {
        int meta = stack.func_77960_j();
        // Any other item damage, e.g. 5, becomes 0, so damaged() only ever sees 0 or 1.
        if (meta != 1) meta = 0;

        world.func_72921_c(x, y, z, meta, 2);
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player)
    {
        // The metadata is copied into the stack, so the picked item places the same variant again.
        return new ItemStack(this, 1, world.func_72805_g(x, y, z));
    }
}
