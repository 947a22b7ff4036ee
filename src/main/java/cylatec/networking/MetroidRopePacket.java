/*
 * The constructor takes the rope's start and slack from ItemRope's static fields and the end from
 * its arguments, so ItemRope's first click must have set them before the packet is built. The
 * server checks that the player still holds a rope, spawns an EntityRope at the start with the
 * offset to the end, and spends one rope.
 */
package cylatec.networking;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import cylatec.entity.item.EntityRope;
import cylatec.init.MC3Items;
import cylatec.items.ItemRope;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Client to server: a rope from the point the first click stored (ItemRope's statics) to the given
 * end point. The server places the rope and takes one rope from the held stack.
 */
public class MetroidRopePacket implements IMessage
{
	/**
	 * x, y, z are the start and x2, y2, z2 the end. The rope gets their difference, so a start of
	 * (0, 64, 0) and an end of (3, 66, -1) give (3, 2, -1).
	 */
	private double x, y, z, x2, y2, z2, slack;

	public MetroidRopePacket() {}

	public MetroidRopePacket(double x, double y, double z)
	{
		this.x = ItemRope.x;
		this.y = ItemRope.y;
		this.z = ItemRope.z;
		this.slack = ItemRope.slack;
		this.x2 = x;
		this.y2 = y;
		this.z2 = z;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
		x2 = buf.readDouble();
		y2 = buf.readDouble();
		z2 = buf.readDouble();
		// Slack is read last, matching toBytes, even though the constructor sets it before the end
		// point.
		slack = buf.readDouble();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		buf.writeDouble(x2);
		buf.writeDouble(y2);
		buf.writeDouble(z2);
		buf.writeDouble(slack);
	}

	public void handleServerSide(EntityPlayer player)
	{
		ItemStack stack = player.func_70694_bm();
		if (stack == null || stack.func_77973_b() != MC3Items.rope) return;
		player.field_70170_p.func_72838_d(new EntityRope(player.field_70170_p, x, y, z, x2 - x, y2 - y, z2 - z, slack));
		// With field_75098_d set, no rope is spent. Otherwise the count falls by one, and a stack
		// that reaches 0 is replaced by null in the current slot.
		if (!player.field_71075_bZ.field_75098_d && --stack.field_77994_a <= 0)
			player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
	}

	public static class Handler implements IMessageHandler<MetroidRopePacket, IMessage>
	{
		@Override
		public IMessage onMessage(MetroidRopePacket message, MessageContext ctx)
		{
			if (ctx.side == Side.SERVER) message.handleServerSide(ctx.getServerHandler().field_147369_b);
			return null;
		}
	}
}
