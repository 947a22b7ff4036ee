package cylatec;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Client fixture: boots the mod once through the stand-in host with the client side (its own JVM:
 * surefire forks one per test class).
 */
public final class ClientGame
{

	private static MinecraftServer server;

	public static synchronized MinecraftServer server()
	{
		if (server == null) server = MinecraftServer.start(new File("target/test-run-client"), true);
		return server;
	}

	public static Minecraft mc()
	{
		server();
		return Minecraft.func_71410_x();
	}

	/** The client's local player. */
	public static EntityClientPlayerMP player()
	{
		return mc().field_71439_g;
	}

	/** The same player as the server sees it. */
	public static EntityPlayerMP serverPlayer()
	{
		return server().player;
	}

	public static void tick(int n)
	{
		for (int i = 0; i < n; i++) server().tick();
	}

}
