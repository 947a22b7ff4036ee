/*
 * Requests a combo shot, which spends missiles, from client to server, with no payload. The server
 * fires only if the player is not in morph mode and the held beam stack is neither hyper nor
 * phazon. The stack's BeamType must also allow the charge combo, and the stack must hold enough
 * missiles. The missiles are taken from the stack only after the combo has been fired.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;
import cylatec.api.BeamType;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class MetroidComboFirePacket implements IMessage
{

	/**
	 * Empty because the request carries no data; all checks use server-side state.
	 */
	@Override
	public void fromBytes(ByteBuf buf)
	{

	}

	@Override
	public void toBytes(ByteBuf buf)
	{

	}

	public void handleServerSide(EntityPlayer player)
	{
		ItemStack stack = player.func_70694_bm();
		if (stack != null && stack.func_77973_b() == MC3Items.beam)
		{
			World world = player.field_70170_p;
			MC3DataPlayer data = MC3DataPlayer.get(player);
			if (!data.morph && !Beam.getHyper(stack) && !Beam.getPhazon(stack))
			{
				BeamType mode = Beam.getBeamType(stack);
				// Example: with 10 missiles and a use of 5 the combo fires and leaves 5; with 4
				// missiles nothing happens and no missiles are taken.
				if (mode.hasChargeCombo(player, stack) && Beam.getMissiles(stack) >= mode.getMissileUse())
				{
					mode.fireCombo(player);
					// The cost is passed negated, so changeMissiles receives a decrease of exactly
					// the amount checked above.
					Beam.changeMissiles(stack, -mode.getMissileUse());
				}
			}
		}
	}

	public static class Handler implements IMessageHandler<MetroidComboFirePacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidComboFirePacket message, MessageContext ctx)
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
