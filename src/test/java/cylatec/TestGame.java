package cylatec;

import java.io.File;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/**
 * Shared fixture: boots the mod once through the stand-in host, as a dedicated server with one player.
 */
public final class TestGame
{

	private static MinecraftServer server;

	/**
	 * Synchronized and lazy: one server for the whole run, so state left by one test reaches the
	 * next.
	 */
	public static synchronized MinecraftServer server()
	{
		if (server == null) server = MinecraftServer.start(new File("target/test-run"), false);
		return server;
	}

	public static World world()
	{
		return server().worldServerForDimension(0);
	}

	public static EntityPlayerMP player()
	{
		return server().player;
	}

	public static void tick(int n)
	{
		for (int i = 0; i < n; i++) server().tick();
	}

}
