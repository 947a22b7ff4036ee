package cylatec.networking;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import cylatec.api.MetroidGalaxy;
import cylatec.api.MetroidPlanet;
import cylatec.entity.item.EntityMetroidShip;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

/**
 * Sent by the ship map: the player riding their own ship travels with it to the chosen planet's
 * dimension. Planets are one list for all galaxies, so the planet's id names it.
 */
public class MetroidPlanetTravelPacket implements IMessage
{

	private String planet;

	public MetroidPlanetTravelPacket() {}

	/**
	 * The galaxy is not written; the planet's id alone finds it again on the server.
	 */
	public MetroidPlanetTravelPacket(MetroidGalaxy galaxy, MetroidPlanet planet)
	{
		this.planet = planet.id;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		planet = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, planet);
	}

	private void handle(EntityPlayerMP player)
	{
		MetroidPlanet target = null;
		// Scans every registered planet; if two share an id, the last match wins.
		for (int i = 0; i < MetroidGalaxy.registeredPlanets(); i++)
			if (MetroidGalaxy.getPlanet(i).id.equals(planet))
				target = MetroidGalaxy.getPlanet(i);
		// An unknown id, a planet that cannot be visited, or the player's current dimension means
		// nothing happens.
		if (target == null || !target.canBeVisted() || target.dimension == player.field_71093_bK)
			return;
		// Only a player riding a ship that belongs to them may travel; anyone else is ignored.
		if (!(player.field_70154_o instanceof EntityMetroidShip) || !((EntityMetroidShip) player.field_70154_o).belongsToPlayer(player))
			return;
		EntityMetroidShip ship = (EntityMetroidShip) player.field_70154_o;
		NBTTagCompound tag = new NBTTagCompound();
		// The ship's data is saved before it is removed, so the copy in the new world keeps it.
		ship.func_70014_b(tag);
		// The player dismounts first so the transfer moves the player alone; the old ship is then
		// removed from the old world.
		player.func_70078_a(null);
		ship.func_70106_y();
		WorldServer world = player.field_71133_b.func_71218_a(target.dimension);
		player.field_71133_b.func_71203_ab().transferPlayerToDimension(player, target.dimension, new LandingTeleporter(world));
		// A new ship in the new world carries the old one's data; the client mounts it once it arrives.
		EntityMetroidShip arrived = new EntityMetroidShip(world);
		arrived.func_70037_a(tag);
		// The new ship is placed where the teleporter set the player down, facing the old ship's
		// yaw.
		arrived.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, ship.field_70177_z, 0.0F);
		arrived.setPlayerToMount(player);
		world.func_72838_d(arrived);
		player.func_70078_a(arrived);
	}

	/** Sets the traveller down on the highest block at its x and z. */
	private static class LandingTeleporter extends Teleporter
	{
		private final WorldServer world;

		LandingTeleporter(WorldServer world)
		{
			super(world);
			this.world = world;
		}

		@Override
		public void func_77185_a(Entity entity, double x, double y, double z, float yaw)
		{
			// Only y changes, to the height at the floored x and z; the entity keeps its own yaw
			// and pitch, not the one passed in.
			entity.func_70012_b(x, world.func_72825_h(MathHelper.func_76128_c(x), MathHelper.func_76128_c(z)), z, entity.field_70177_z, entity.field_70125_A);
		}
	}

	public static class Handler implements IMessageHandler<MetroidPlanetTravelPacket, IMessage>
	{

		@Override
		public IMessage onMessage(MetroidPlanetTravelPacket message, MessageContext ctx)
		{
			message.handle(ctx.getServerHandler().field_147369_b);
			return null;
		}

	}

}
