/*
 * Waila provider that, when the "waila.mc3.imitation" option is on, replaces the shown stack of an
 * imitation block with a stack of the block it copies. The shared imitated helper builds that
 * stack from the tile's block and metadata. The damage block subclass uses the same helper but
 * ignores the option. Every tooltip list and the NBT tag pass through unchanged.
 */
package cylatec.compat.waila;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;

import cylatec.tileentity.TileEntityImitation;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Shows an imitation block as the block it imitates.
 */
public class ImitationBlockDataProvider implements IWailaDataProvider
{
    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
        // With the option off, null leaves Waila's own stack for the block.
        return config.getConfig("waila.mc3.imitation") ? imitated(accessor) : null;
    }

    /** The imitated block as a stack, or null when there is none. */
    static ItemStack imitated(IWailaDataAccessor accessor)
    {
        if(accessor.getTileEntity() instanceof TileEntityImitation)
        {
            TileEntityImitation tile = (TileEntityImitation)accessor.getTileEntity();
            // Air means nothing is copied. Any other block gives a one-item stack that carries the
            // copied metadata, so a variant such as a coloured block shows as that variant.
            if(tile.getBlock() != Blocks.field_150350_a) return new ItemStack(tile.getBlock(), 1, tile.getMeta());
        }

        // Null is also returned for tile entities that are not imitation tiles.
        return null;
    }

    @Override
    public List getWailaHead(ItemStack itemStack, List tip, IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
        return tip;
    }

    @Override
    public List getWailaBody(ItemStack itemStack, List tip, IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
        return tip;
    }

    @Override
    public List getWailaTail(ItemStack itemStack, List tip, IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
        return tip;
    }

    @Override
    public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity te, NBTTagCompound tag, World world, int x, int y, int z)
    {
        return tag;
    }
}
