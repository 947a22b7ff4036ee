// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World
{
    public final MinecraftServer field_73061_a;

    public WorldServer(MinecraftServer server, int dimension)
    {
        super(dimension);
        field_73061_a = server;
    }

}
