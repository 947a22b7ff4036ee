/*
 * Carries entity tester settings from the GUI to the server. On the client, toBytes lets the GUI
 * write them. On the server, fromBytes only keeps the buffer and handleServerSide reads it,
 * applying the values to the tester at the given coordinates. Entity names are kept only if they
 * appear in the list built by the constructor, which holds "Player" and every key of
 * EntityList.field_75625_b. Finally func_70296_d is called on the tile.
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

import java.util.ArrayList;

import cylatec.Main;
import cylatec.client.gui.GuiEntityTester;
import cylatec.tileentity.TileEntityEntityTester;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MetroidEntityTesterSetPacket implements IMessage
{

	@SideOnly(Side.CLIENT)
	GuiEntityTester gui;
	/**
	 * Kept from fromBytes so handleServerSide can read the settings later, in the same order the
	 * GUI wrote them.
	 */
	ByteBuf buf;

	/**
	 * Filled on every construction, including on the receiving side, where it is the list of
	 * accepted names.
	 */
	public final ArrayList<String> entities = new ArrayList<String>();

	public MetroidEntityTesterSetPacket()
	{
		entities.add("Player");
		entities.addAll(EntityList.field_75625_b.keySet());
	}

	/**
	 * This constructor leaves the entity list empty; it is only used to send, where the list is
	 * not read.
	 */
	@SideOnly(Side.CLIENT)
	public MetroidEntityTesterSetPacket(GuiEntityTester gui)
	{
		this.gui = gui;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.buf = buf;
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		gui.write(buf);
	}

	public void handleServerSide(EntityPlayerMP player)
	{
		World world = player.field_70170_p;
		int tx = buf.readInt();
		int ty = buf.readInt();
		int tz = buf.readInt();
		// Only a tester within 8 blocks of the sender (squared distance 64) takes the settings.
		TileEntity te = world.func_72899_e(tx, ty, tz) && player.func_70092_e(tx + 0.5D, ty + 0.5D, tz + 0.5D) <= 64.0D ? world.func_147438_o(tx, ty, tz) : null;
		if (te instanceof TileEntityEntityTester)
		{
			TileEntityEntityTester tile = (TileEntityEntityTester) te;
			// Reads in the same order MetroidEntityTesterPacket writes after the coordinates:
			// mode, relative, x, y, z, x2r, then y2h for modes 0 and 1 and z2 for mode 0, then min
			// and max.
			tile.mode = buf.readByte();
			tile.relative = buf.readBoolean();
			tile.x = buf.readDouble();
			tile.y = buf.readDouble();
			tile.z = buf.readDouble();
			tile.x2r = buf.readDouble();
			if (tile.mode == 0 || tile.mode == 1)
			{
				tile.y2h = buf.readDouble();
				if (tile.mode == 0) tile.z2 = buf.readDouble();
			}
			tile.min = buf.readShort();
			tile.max = buf.readShort();
			// The old set is dropped first, so an empty name list leaves no entity enabled.
			tile.enabled.clear();
			// Names carry no count, so reading stops when the buffer has no bytes left.
			while (buf.readableBytes() > 0)
			{
				String name = ByteBufUtils.readUTF8String(buf);
				if (entities.contains(name))
					tile.enabled.add(name);
				else
					Main.logger.warn("[EntityTester]: Invalid entity ID: " + name + ", ignoring");
			}
			tile.func_70296_d();
		}
	}

	public static class Handler implements IMessageHandler<MetroidEntityTesterSetPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidEntityTesterSetPacket message, MessageContext ctx)
		{
			Side side = FMLCommonHandler.instance().getEffectiveSide();
			if (side == Side.SERVER)
				message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}

}
