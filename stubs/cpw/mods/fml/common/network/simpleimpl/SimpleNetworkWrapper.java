// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * One channel. Messages are delivered in-process: written with toBytes, read into a fresh message with
 * fromBytes and handed to the handler registered for the receiving side; a reply goes back the other way.
 * Messages to the client are delivered only when the game runs with the client side.
 */
public class SimpleNetworkWrapper {
    private static class Registration {
        final Class<? extends IMessageHandler<?, ?>> handlerClass;
        final int discriminator;
        IMessageHandler<IMessage, IMessage> handler;

        Registration(Class<? extends IMessageHandler<?, ?>> handlerClass, int discriminator) {
            this.handlerClass = handlerClass;
            this.discriminator = discriminator;
        }
    }

    private final String name;
    private final Map<Side, Map<Class<?>, Registration>> handlers = new EnumMap<Side, Map<Class<?>, Registration>>(Side.class);

    public SimpleNetworkWrapper(String name) {
        this.name = name;
        handlers.put(Side.CLIENT, new HashMap<Class<?>, Registration>());
        handlers.put(Side.SERVER, new HashMap<Class<?>, Registration>());
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        for (Registration r : handlers.get(side).values())
            if (r.discriminator == discriminator)
                throw new IllegalArgumentException(name + ": discriminator " + discriminator + " used twice for " + side);
        handlers.get(side).put(requestMessageType, new Registration(messageHandler, discriminator));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (player == null) throw new NullPointerException("player");
        toClient(message, player);
    }


    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        for (EntityPlayerMP p : players()) {
            if (p.field_71093_bK != point.dimension) continue;
            double dx = p.field_70165_t - point.x, dy = p.field_70163_u - point.y, dz = p.field_70161_v - point.z;
            if (dx * dx + dy * dy + dz * dz < point.range * point.range) toClient(message, p);
        }
    }


    /** From the client: the server receives it as sent by the client's player. */
    public void sendToServer(IMessage message) {
        List<EntityPlayerMP> list = players();
        IMessage copy = transfer(message);
        // With no players on the server, the message is dropped after its bytes were written and
        // read.
        if (list.isEmpty()) return;
        // The first player on the server stands for the sender; FML uses the sending client's own
        // connection.
        EntityPlayerMP sender = list.get(0);
        IMessage reply = deliver(copy, Side.SERVER, new MessageContext(sender.field_71135_a, Side.SERVER));
        if (reply != null) toClient(reply, sender);
    }

    private void toClient(IMessage message, EntityPlayerMP player) {
        IMessage copy = transfer(message);
        if (!FMLCommonHandler.instance().getSide().isClient()) return;
        IMessage reply = deliver(copy, Side.CLIENT, new MessageContext(null, Side.CLIENT));
        if (reply != null) sendToServer(reply);
    }

    private static List<EntityPlayerMP> players() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        List<EntityPlayerMP> out = new ArrayList<EntityPlayerMP>();
        if (server != null)
            for (Object o : server.func_71203_ab().field_72404_b) out.add((EntityPlayerMP) o);
        return out;
    }

    /**
     * Writes the message into bytes and reads a fresh message of the same class from them. The buffer is
     * not released: a message may keep it and read it in its handler (the payload stays live, as in FML);
     * it is an unpooled heap buffer, so the garbage collector takes it.
     */
    private static IMessage transfer(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage copy = message.getClass().newInstance();
            copy.fromBytes(buf);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Message " + message.getClass().getName() + " needs a public no-arg constructor", e);
        }
    }

    @SuppressWarnings("unchecked")
    private IMessage deliver(IMessage message, Side side, MessageContext ctx) {
        Registration r = handlers.get(side).get(message.getClass());
        if (r == null) throw new IllegalStateException(name + ": no " + side + " handler for " + message.getClass().getName());
        try {
            // The handler is built at first delivery, so a class without a usable constructor
            // fails here; FML builds it in registerMessage.
            if (r.handler == null) r.handler = (IMessageHandler<IMessage, IMessage>) r.handlerClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        Side old = FMLCommonHandler.instance().setEffectiveSide(side);
        try {
            return r.handler.onMessage(message, ctx);
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(old);
        }
    }
}
