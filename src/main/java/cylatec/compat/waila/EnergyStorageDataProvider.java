/*
 * Waila provider for energy tiles. When the "waila.mc3.energy" option is on and the tile entity
 * being looked at implements the energy storage interface, it appends one line with stored and
 * maximum energy in RF to the tooltip body. The head and tail lists pass through unchanged, no
 * replacement stack is given and no server data is added.
 */
package cylatec.compat.waila;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;

import cylatec.tileentity.IEnergyStorage;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Shows the stored energy of an energy tile in the tooltip body.
 */
public class EnergyStorageDataProvider implements IWailaDataProvider
{
    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
        // Null leaves the displayed stack to Waila's default.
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
        // Both the type check and the option must hold; any other tile leaves the body as given.
        if(accessor.getTileEntity() instanceof IEnergyStorage && config.getConfig("waila.mc3.energy"))
        {
            IEnergyStorage storage = (IEnergyStorage)accessor.getTileEntity();
            // For example, a tile holding 500 of 1000 shows "500 / 1000 RF".
            tip.add(storage.getEnergy() + " / " + storage.getMaxEnergy() + " RF");
        }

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
        // The tag is returned untouched, so the figures come from the tile entity the accessor
        // hands over.
        return tag;
    }
}
