/*
 * Sends an entity tester's settings from server to client and opens its GUI there. toBytes writes
 * the tile's coordinates, mode, relative flag, position values, mode-dependent extra values, min,
 * max and then the enabled entity names. On receipt, fromBytes hands the buffer to the
 * GuiEntityTester constructor. The client handler then passes that GUI to func_147108_a.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.client.gui.GuiEntityTester;
import cylatec.tileentity.TileEntityEntityTester;

import net.minecraft.client.Minecraft;

public class MetroidEntityTesterPacket implements IMessage
{

	@SideOnly(Side.CLIENT)
    GuiEntityTester gui;
    /**
     * Only set on the sending side; toBytes reads all its data from it.
     */
    TileEntityEntityTester tile;

    public MetroidEntityTesterPacket() {}

    public MetroidEntityTesterPacket(TileEntityEntityTester tile)
    {
        this.tile = tile;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        gui = new GuiEntityTester(buf);
    }

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(tile.field_145851_c);
		buf.writeInt(tile.field_145848_d);
		buf.writeInt(tile.field_145849_e);
		buf.writeBytes(new byte[] { tile.mode });
		buf.writeBoolean(tile.relative);
		buf.writeDouble(tile.x);
		buf.writeDouble(tile.y);
		buf.writeDouble(tile.z);
		buf.writeDouble(tile.x2r);
		// Mode 0 writes both y2h and z2, mode 1 only y2h, and any other mode neither, so the
		// reader must branch on mode the same way.
		if (tile.mode == 0 || tile.mode == 1)
		{
			buf.writeDouble(tile.y2h);
			if (tile.mode == 0) buf.writeDouble(tile.z2);
		}
		buf.writeShort(tile.min);
		buf.writeShort(tile.max);
		// Names are written without a count, so whoever reads them has to keep reading until the
		// buffer is empty.
		for(String name : tile.enabled)
		{
			ByteBufUtils.writeUTF8String(buf, name);
		}
	}

	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		Minecraft.func_71410_x().func_147108_a(gui);
	}

	public static class Handler implements IMessageHandler<MetroidEntityTesterPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidEntityTesterPacket message, MessageContext ctx)
		{
			Side side = FMLCommonHandler.instance().getEffectiveSide();
			if (side == Side.CLIENT)
				message.handleClientSide();
			return null;
		}

	}

}
