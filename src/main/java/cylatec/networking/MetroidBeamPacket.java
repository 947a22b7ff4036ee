/*
 * Asks the server to switch the beam mode of a beam item, carrying only the mode's name as a UTF-8
 * string. The server resolves the name through BeamType.getType. It switches only when the new
 * mode differs from the current one and the player has the upgrade for it, and then plays the
 * switch sound. Switching is refused while the stack is marked phazon or hyper.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import cylatec.api.BeamType;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;

public class MetroidBeamPacket implements IMessage
{

	/**
	 * Name of the requested mode. It is null in a message built with the no-argument constructor
	 * until fromBytes fills it.
	 */
	private String mode;

	/**
	 * Used when the message is received; fromBytes then sets the mode.
	 */
	public MetroidBeamPacket() {}

	public MetroidBeamPacket(String mode)
	{
		this.mode = mode;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		mode = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, mode);
	}

	public void handleServerSide(EntityPlayer player)
	{
		ItemStack stack = player.func_70694_bm();
		if (stack != null && stack.func_77973_b() == MC3Items.beam && !Beam.getPhazon(stack) && !Beam.getHyper(stack))
		{
			BeamType newMode = BeamType.getType(this.mode);
			BeamType mode = Beam.getBeamType(stack);

			// Checking that the mode differs first means picking the current mode again plays no
			// sound and leaves the stack untouched.
			if (mode != newMode && newMode.hasUpgrade(player, MC3Items.beam, stack))
			{
				Beam.setBeamType(stack, newMode);
				player.field_70170_p.func_72956_a(player, "mc3:switchbeam", 1F, 1F);
			}
		}
	}

	public static class Handler implements IMessageHandler<MetroidBeamPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidBeamPacket message, MessageContext ctx)
		{
			Side side = FMLCommonHandler.instance().getEffectiveSide();
			if (side == Side.SERVER)
			{
				EntityPlayer player = ((NetHandlerPlayServer) ctx.netHandler).field_147369_b;
				message.handleServerSide(player);
			}
			return null;
		}

	}

}
