// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

/** The players on the server and who is operator. */
public class ServerConfigurationManager {
    public final List field_72404_b = new ArrayList();
    private final Set<String> ops = new HashSet<String>();

    public EntityPlayerMP func_152612_a(String name) {
        for (Object o : field_72404_b) {
            EntityPlayerMP p = (EntityPlayerMP) o;
            if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    /** Moves the player out of its world into the given dimension's world, where the teleporter places it. */
    public void transferPlayerToDimension(EntityPlayerMP player, int dimension, Teleporter teleporter) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        WorldServer from = server.func_71218_a(player.field_71093_bK);
        WorldServer to = server.func_71218_a(dimension);
        from.field_72996_f.remove(player);
        from.field_73010_i.remove(player);
        player.field_71093_bK = dimension;
        player.func_70029_a(to);
        teleporter.func_77185_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z);
        to.func_72838_d(player);
        System.out.println("[Server] " + player.func_70005_c_() + " moved to dimension " + dimension);
    }

    public void addOp(String name) { ops.add(name.toLowerCase()); }

    public boolean isOp(String name) { return ops.contains(name.toLowerCase()); }
}
