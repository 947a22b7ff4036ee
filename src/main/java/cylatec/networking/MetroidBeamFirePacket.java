/*
 * Carries a fire request with no payload from client to server, where the handler decides from the
 * player's state what to fire. In morph mode it drops an EntityBomb just above the player's
 * position. A stack marked hyper or phazon spawns an EntityPhazonBeam and plays the hyperbeam
 * sound. Otherwise the stack's BeamType fires, charged or plain depending on the player's charge.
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
import cylatec.entity.projectile.bomb.EntityBomb;
import cylatec.entity.projectile.hyper.EntityPhazonBeam;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class MetroidBeamFirePacket implements IMessage
{

	/**
	 * Left empty because the message has no fields; its arrival alone is the request.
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
		// Nothing happens unless there is a stack and its item is MC3Items.beam.
		if (stack != null && stack.func_77973_b() == MC3Items.beam)
		{
			World world = player.field_70170_p;
			MC3DataPlayer data = MC3DataPlayer.get(player);
			if (data.morph)
			{
				world.func_72838_d(new EntityBomb(world, player, player.field_70165_t, player.field_70163_u + 0.01, player.field_70161_v));
			}
			else
			{
				if (Beam.getHyper(stack) || Beam.getPhazon(stack))
				{
					world.func_72838_d(new EntityPhazonBeam(world, player));
					world.func_72956_a(player, "mc3:hyperbeam", 1, 1);
				}
				else
				{
					BeamType mode = Beam.getBeamType(stack);
					if (data.charge > 0)
					{
						// Charge maps linearly to strength: charge 1 gives 0.46875, and charge 35
						// gives exactly 1.0 (35 × 0.015625 + 0.453125).
						mode.fireCharged(player, 0.015625F * (float)data.charge + 0.453125F);
					}
					else mode.fire(player);
				}
			}
		}
	}

	public static class Handler  implements IMessageHandler<MetroidBeamFirePacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidBeamFirePacket message, MessageContext ctx)
		{
			Side side = FMLCommonHandler.instance().getEffectiveSide();
			if (side == Side.SERVER)
			{
				// The cast holds because this branch runs only on the server, where the context
				// carries a NetHandlerPlayServer.
				EntityPlayer player = ((NetHandlerPlayServer) ctx.netHandler).field_147369_b;
				message.handleServerSide(player);
			}
			return null;
		}

	}

}
