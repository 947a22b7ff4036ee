// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChunkCoordinates;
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
        // Forge's version also posts PlayerChangedDimensionEvent, but this stub posts none.
        to.func_72838_d(player);
        System.out.println("[Server] " + player.func_70005_c_() + " moved to dimension " + dimension);
    }

    /**
     * Brings a dead or removed player back, alive at full health, at the spawn point of the given dimension's world.
     * The same player object comes back: after the end (conqueredEnd) it keeps its inventory, otherwise the inventory empties.
     */
    public EntityPlayerMP func_72368_a(EntityPlayerMP player, int dimension, boolean conqueredEnd) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        WorldServer from = server.func_71218_a(player.field_71093_bK);
        if (from != null) {
            from.field_72996_f.remove(player);
            from.field_73010_i.remove(player);
        }
        WorldServer to = server.func_71218_a(dimension);
        if (to == null) to = server.func_71218_a(0);
        player.field_71093_bK = dimension;
        player.func_70029_a(to);
        player.field_70128_L = false;
        player.field_70729_aU = false;
        player.field_70725_aQ = 0;
        player.func_70066_B();
        player.func_70606_j(player.func_110138_aP());
        if (!conqueredEnd) {
            java.util.Arrays.fill(player.field_71071_by.field_70462_a, null);
            java.util.Arrays.fill(player.field_71071_by.field_70460_b, null);
        }
        // The world spawn is always used here, while the game's respawn prefers the player's bed.
        ChunkCoordinates spawn = to.func_72861_E();
        player.field_70159_w = player.field_70181_x = player.field_70179_y = 0.0D;
        player.func_70012_b(spawn.field_71574_a + 0.5D, spawn.field_71572_b, spawn.field_71573_c + 0.5D, 0.0F, 0.0F);
        if (!field_72404_b.contains(player)) field_72404_b.add(player);
        to.func_72838_d(player);
        System.out.println("[Server] " + player.func_70005_c_() + " respawned in dimension " + dimension);
        return player;
    }

    public void addOp(String name) { ops.add(name.toLowerCase()); }

    public boolean isOp(String name) { return ops.contains(name.toLowerCase()); }
}
