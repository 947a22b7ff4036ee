/*
 * Adds a tooltip body to a look-at overlay for dark beacon tile entities. getNBTData runs on the
 * server side and copies three beacon values into the tag the overlay sends along. getWailaBody
 * later reads those values back through the accessor and adds one localized line per value. Each
 * line appears only if its config switch, registered in WailaCompat, is enabled. The stack, head
 * and tail hooks pass their input through unchanged.
 */
package cylatec.compat.waila;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;

import cylatec.tileentity.TileEntityDarkBeacon;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class DarkBeaconDataProvider implements IWailaDataProvider
{
    /**
     * Supplies no stack; WailaCompat registers this provider only for the body and NBT hooks.
     */
    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
    {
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
        // The tag read here is the one getNBTData filled, so both methods must agree on the key
        // names.
        if(accessor.getTileEntity() instanceof TileEntityDarkBeacon)
        {
            NBTTagCompound tag = accessor.getNBTData();
            int levels = tag.func_74762_e("Levels");
            int primary = tag.func_74762_e("Primary");
            int secondary = tag.func_74762_e("Secondary");

            if(levels >= 0 && config.getConfig("waila.mc3.beacon.showLevels"))
                tip.add(I18n.func_135052_a("waila.mc3.beacon.levels", levels));
            // A value of zero means no effect is chosen, so no line is shown; a positive value is
            // used as an index into Potion.field_76425_a to get the effect's name key.
            if(primary > 0 && config.getConfig("waila.mc3.beacon.showPrimary"))
                tip.add(I18n.func_135052_a("waila.mc3.beacon.primary", I18n.func_135052_a(Potion.field_76425_a[primary].func_76393_a())));
            if(secondary > 0 && config.getConfig("waila.mc3.beacon.showSecondary"))
                tip.add(I18n.func_135052_a("waila.mc3.beacon.secondary", I18n.func_135052_a(Potion.field_76425_a[secondary].func_76393_a())));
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
        // For any other tile entity the incoming tag is returned unchanged.
        if(te instanceof TileEntityDarkBeacon)
        {
            // A fresh compound is handed to the tile entity and then read back, so only Levels,
            // Primary and Secondary are copied into the outgoing tag.
            NBTTagCompound tag2 = new NBTTagCompound();
            te.func_145841_b(tag2);

            tag.func_74768_a("Levels", tag2.func_74762_e("Levels"));
            tag.func_74768_a("Primary", tag2.func_74762_e("Primary"));
            tag.func_74768_a("Secondary", tag2.func_74762_e("Secondary"));
        }
        return tag;
    }
}
