/*
 * A one-byte message that the handler runs against the sending player from the server handler.
 * Morph flips the flag in MC3DataPlayer, and descend sets moveDown on a ridden EntityMetroidShip.
 * Missile works only with the beam held and spends one unit of ammo stored on that beam stack, to
 * spawn a power bomb when morphed or a missile otherwise.
 */
package cylatec.networking;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.bomb.EntityPowerBomb;
import cylatec.init.MC3Items;
import cylatec.items.Beam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A key action of the player: morph, missile (a power bomb while morphed) or the ship's descent.
 */
public class MetroidActionPacket implements IMessage
{

	/** Switches the morph ball; MetroidEventHandler ends it again without the full suit. */
	public static final byte MORPH = 0;
	/** Fires a missile, or lays a power bomb while morphed. */
	public static final byte MISSILE = 1;
	/** Lowers the ridden ship this tick. */
	public static final byte DESCEND = 2;

	/**
	 * Holds MORPH, MISSILE or DESCEND; any other value passes through handle with no effect.
	 */
	private byte action;

	/**
	 * The network layer needs this empty constructor to build the message before fromBytes fills
	 * it.
	 */
	public MetroidActionPacket() {}

	public MetroidActionPacket(byte action)
	{
		this.action = action;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		action = buf.readByte();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeByte(action);
	}

	private void handle(EntityPlayer player)
	{
		MC3DataPlayer data = MC3DataPlayer.get(player);
		ItemStack stack = player.func_70694_bm();
		World world = player.field_70170_p;
		// Each branch has its own guard. An action whose guard fails, such as DESCEND while not
		// riding a ship, does nothing.
		if (action == MORPH)
			data.morph = !data.morph;
		else if (action == DESCEND && player.field_70154_o instanceof EntityMetroidShip)
			((EntityMetroidShip) player.field_70154_o).moveDown = true;
		else if (action == MISSILE && stack != null && stack.func_77973_b() == MC3Items.beam)
		{
			// The morph flag alone chooses bomb or missile, and neither branch falls back to the
			// other: morphed with no bombs fires nothing.
			if (data.morph)
			{
				// Ammo is checked before the spawn and lowered by one after it, so 3 bombs become
				// 2, and at 0 nothing spawns.
				if (MC3Items.beam.hasUpgrade(stack, Beam.POWERBOMB) && Beam.getPowerBombs(stack) > 0)
				{
					world.func_72838_d(new EntityPowerBomb(world, player, player.field_70165_t, player.field_70163_u + 0.01, player.field_70161_v));
					Beam.changePowerBombs(stack, -1);
				}
			}
			else if (MC3Items.beam.hasUpgrade(stack, Beam.MISSILE) && Beam.getMissiles(stack) > 0)
			{
				world.func_72838_d(new EntityMissile(world, player));
				Beam.changeMissiles(stack, -1);
			}
		}
	}

	public static class Handler implements IMessageHandler<MetroidActionPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidActionPacket message, MessageContext ctx)
		{
			message.handle(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}

}
