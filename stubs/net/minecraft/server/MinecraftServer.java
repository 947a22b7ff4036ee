// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

/**
 * The stand-in dedicated server: loads the mods, makes the worlds, lets one player ("Player", operator) join,
 * then runs console commands as that player and ticks the worlds.
 */
public class MinecraftServer {
    private static MinecraftServer server;
    public WorldServer[] field_71305_c = new WorldServer[0];
    public EntityPlayerMP player;
    private final boolean client;
    private final CommandHandler commandManager = new CommandHandler();
    private final ServerConfigurationManager configManager = new ServerConfigurationManager();

    private MinecraftServer(boolean client) {
        this.client = client;
    }

    public static MinecraftServer func_71276_C() { return server; }

    public ICommandManager func_71187_D() { return commandManager; }

    public ServerConfigurationManager func_71203_ab() { return configManager; }

    /**
     * An unloaded dimension gives the overworld here, while Forge's server initialises that
     * dimension's world first.
     */
    public WorldServer func_71218_a(int dimension) {
        WorldServer w = DimensionManager.getWorld(dimension);
        return w != null ? w : field_71305_c[0];
    }

    public WorldServer worldServerForDimension(int dimension) { return func_71218_a(dimension); }

    public String[] func_71213_z() {
        List<String> names = new ArrayList<String>();
        for (Object o : configManager.field_72404_b) names.add(((EntityPlayerMP) o).func_70005_c_());
        return names.toArray(new String[names.size()]);
    }

    public static MinecraftServer start(File runDir, boolean client) {
        org.apache.logging.log4j.core.config.Configurator.setRootLevel(org.apache.logging.log4j.Level.INFO);
        FMLCommonHandler fml = FMLCommonHandler.instance();
        fml.setSide(client ? Side.CLIENT : Side.SERVER);
        server = new MinecraftServer(client);
        System.out.println("[Server] Starting " + (client ? "with the client side" : "dedicated server") + " in " + runDir);
        // The client game exists before the mods load (they read its resources and register key bindings);
        // its world and player come after, so the mods' entity handlers see the player being made.
        Minecraft mc = client ? new Minecraft() : null;
        Loader.instance().loadMods(runDir);
        if (mc != null) mc.joinClientWorld();

        List<Integer> dims = new ArrayList<Integer>(Arrays.asList(DimensionManager.getStaticDimensionIDs()));
        if (!dims.contains(0)) dims.add(0, 0);
        List<WorldServer> worlds = new ArrayList<WorldServer>();
        for (int dim : dims) {
            WorldServer w = new WorldServer(server, dim);
            if (DimensionManager.isDimensionRegistered(dim)) {
                w.field_73011_w = DimensionManager.createProviderFor(dim);
                w.field_73011_w.func_76558_a(w);
            }
            DimensionManager.setWorld(dim, w);
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(w));
            if (dim == 0) worlds.add(0, w);
            else worlds.add(w);
        }
        server.field_71305_c = worlds.toArray(new WorldServer[worlds.size()]);
        System.out.println("[Server] Worlds: " + dims);

        Loader.instance().serverStarting(server);

        WorldServer overworld = server.field_71305_c[0];
        // Minecraft creates players only as clients log in, but here one operator named Player
        // joins at startup, at the centre of the overworld spawn block.
        EntityPlayerMP p = new EntityPlayerMP(server, overworld, "Player");
        new NetHandlerPlayServer(server, new NetworkManager(false), p);
        ChunkCoordinates spawn = overworld.func_72861_E();
        p.func_70107_b(spawn.field_71574_a + 0.5D, spawn.field_71572_b, spawn.field_71573_c + 0.5D);
        server.configManager.addOp(p.func_70005_c_());
        server.configManager.field_72404_b.add(p);
        overworld.func_72838_d(p);
        server.player = p;
        if (mc != null && mc.field_71439_g != null) {
            // As the login does: the client's player takes the server player's entity id (packets name entities by id).
            mc.field_71441_e.func_72973_f(mc.field_71439_g);
            mc.field_71439_g.func_145769_d(p.func_145782_y());
            mc.field_71441_e.func_72838_d(mc.field_71439_g);
        }
        System.out.println("[Server] " + p.func_70005_c_() + " joined the game");
        fml.bus().post(new PlayerEvent.PlayerLoggedInEvent(p));
        return server;
    }

    /**
     * Minecraft's tick also autosaves and handles network traffic. Here only the FML tick events
     * and each world's tick run, plus one client tick with the client side.
     */
    public void tick() {
        FMLCommonHandler fml = FMLCommonHandler.instance();
        fml.bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (WorldServer w : field_71305_c) w.func_72835_b();
        fml.bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        if (!client) return;
        Side old = fml.setEffectiveSide(Side.CLIENT);
        try {
            fml.bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            if (Minecraft.func_71410_x() != null) Minecraft.func_71410_x().func_71407_l();
            fml.bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        } finally {
            fml.setEffectiveSide(old);
        }
    }

    public static void main(String[] args) throws IOException {
        // Unlike Minecraft's main, this parses no server options. It runs each non-blank input
        // line as a command from the player rather than the console, then 20 ticks.
        MinecraftServer s = start(new File("run"), Arrays.asList(args).contains("client"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("[Server] > " + line.trim());
            s.func_71187_D().func_71556_a(s.player, line);
            for (int i = 0; i < 20; i++) s.tick();
        }
        System.out.println("Stopping server");
    }
}
