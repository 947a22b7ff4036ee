/*
 * Sends server settings to a client: max energy, radar values, max jumps and the x-ray block
 * colour map. The server fills it from CommonProxy statics and BlockRegistry.xrayBlocks. The
 * client stores the values into ClientProxy and BlockRegistry.xrayBlocksClient. The handler then
 * returns the client's own config packet as its reply, so receiving this message is what triggers
 * the client to send its configuration back.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import cylatec.CommonProxy;
import cylatec.Main;
import cylatec.api.data.BlockRegistry;
import cylatec.client.ClientProxy;

import net.minecraft.block.Block;

public class MetroidConfigPacket implements IMessage
{

	/**
	 * Defaults stay in place only in a message that has not been filled by the server-side
	 * constructor or by fromBytes.
	 */
	private int radarR = 0;
	private int radarD = 0;
	private int maxenergy = 14;
	private int maxJumps = -1;
	private HashMap<Block, Integer> xrayblocks;

	public MetroidConfigPacket() {}

	public MetroidConfigPacket(int maxenergy)
	{
		this.radarR = CommonProxy.radarR;
		this.radarD = CommonProxy.radarD;
		// The map is shared by reference, so it is read when toBytes runs, not when this
		// constructor runs.
		this.xrayblocks = BlockRegistry.xrayBlocks;
		this.maxJumps = CommonProxy.maxJumps;
		this.maxenergy = maxenergy;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		Main.logger.info("Recieving server configuration");
		// Read order must match toBytes exactly: max energy, radar R, radar D, max jumps, entry
		// count, then id and colour pairs.
		maxenergy = buf.readInt();
		radarR = buf.readInt();
		radarD = buf.readInt();
		maxJumps = buf.readInt();
		xrayblocks = new HashMap<Block, Integer>();
		// The count comes first on the wire, which is why toBytes must count the entries before it
		// writes them.
		int number = buf.readInt();
		for (int i = 0; i < number; i++)
		{
			int blockId = buf.readInt();

			if (blockId > 0)
			{
				int color = buf.readInt();
				xrayblocks.put(Block.func_149729_e(blockId), color);
			}
		}
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(maxenergy);
		buf.writeInt(radarR);
		buf.writeInt(radarD);
		buf.writeInt(maxJumps);
		// First pass counts the blocks with a non-negative id. The second pass skips the same
		// blocks, so the written count equals the number of pairs that follow.
		int s = 0;
		for (Map.Entry<Block, Integer> entry : xrayblocks.entrySet())
		{
			int id = Block.func_149682_b(entry.getKey());
			if (id >= 0) s++;
		}
		buf.writeInt(s);
		for (Map.Entry<Block, Integer> entry : xrayblocks.entrySet())
		{
			int id = Block.func_149682_b(entry.getKey());
			if (id < 0) continue;
			buf.writeInt(id);
			buf.writeInt(entry.getValue().intValue());
		}
	}

	@SideOnly(Side.CLIENT)
	private void handleClientSide()
	{
		ClientProxy.radarRconf = radarR;
		ClientProxy.radarDconf = radarD;
		ClientProxy.maxJumps = maxJumps;
		BlockRegistry.xrayBlocksClient = xrayblocks;
		ClientProxy.maxenergy = maxenergy;
	}

	public static class Handler implements IMessageHandler<MetroidConfigPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidConfigPacket message, MessageContext ctx)
		{
			Side side = FMLCommonHandler.instance().getEffectiveSide();
			// A non-null return value is sent back to the sender as a reply.
			if (side == Side.CLIENT)
			{
				message.handleClientSide();
				Main.logger.info("Sending client configuration");
				return MetroidClientConfigPacket.getConfigPacket();
			}
			return null;
		}

	}

}
