// Stand-in for an outside mod's API (what the tooltip overlay is looking at): only what this mod calls.
package mcp.mobius.waila.api;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public interface IWailaDataAccessor {
    TileEntity getTileEntity();

    Block getBlock();

    int getMetadata();

    /** The tag that the server side filled through the NBT providers. */
    NBTTagCompound getNBTData();
}
