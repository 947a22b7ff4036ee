/*
 * Tells clients that a living entity was hurt, sending only its entity id. On the client the
 * entity is looked up in the world by that id. If field_70737_aN is below 5, it is raised to 5 and
 * field_70738_aO is set to Integer.MAX_VALUE; otherwise both stay unchanged.
 */
package cylatec.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class MetroidHurtPacket implements IMessage
{

	private int id;

	/**
	 * Used for receiving; fromBytes fills the id.
	 */
	public MetroidHurtPacket() {}

	public MetroidHurtPacket(EntityLivingBase living)
	{
		id = living.func_145782_y();
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		id = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(id);
	}

	@SideOnly(Side.CLIENT)
	public void handleClientSide()
	{
		// An unknown id or an entity that is not an EntityLivingBase makes the message do nothing.
		Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(id);
		if (entity instanceof EntityLivingBase)
		{
			EntityLivingBase living = (EntityLivingBase) entity;
			// A value of 5 or more is left alone, so repeated messages never lower it.
			if (living.field_70737_aN < 5)
			{
				living.field_70737_aN = 5;
				living.field_70738_aO = Integer.MAX_VALUE;
			}
		}
	}

	public static class Handler implements IMessageHandler<MetroidHurtPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidHurtPacket message, MessageContext ctx)
		{
			Side side = FMLCommonHandler.instance().getEffectiveSide();
			if (side == Side.CLIENT)
				message.handleClientSide();
			return null;
		}

	}

}
