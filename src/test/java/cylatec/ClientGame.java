package cylatec;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.MathHelper;

/**
 * Client fixture: boots the mod once through the stand-in host with the client side (its own JVM:
 * surefire forks one per test class).
 */
public final class ClientGame
{

	private static MinecraftServer server;

	/**
	 * Starts the game once per JVM and hands back the same server afterwards, so every test in the
	 * class shares one world and its state; synchronized so two callers can't both start it.
	 */
	public static synchronized MinecraftServer server()
	{
		if (server == null)
		{
			// A machine with framebuffers (the game sets this from the GL card), so the visors build their shaders.
			OpenGlHelper.field_148823_f = true;
			server = MinecraftServer.start(new File("target/test-run-client"), true);
			// The stand-in worlds have no ground: both players stand on a stone block at the server's spawn.
			EntityPlayerMP sp = server.player;
			EntityClientPlayerMP cp = Minecraft.func_71410_x().field_71439_g;
			// The client's player is moved to the server player's spot, so the single block placed
			// below stands under both.
			cp.func_70012_b(sp.field_70165_t, sp.field_70121_D.field_72338_b, sp.field_70161_v, 0F, 0F);
			int x = MathHelper.func_76128_c(sp.field_70165_t), y = MathHelper.func_76128_c(sp.field_70121_D.field_72338_b) - 1, z = MathHelper.func_76128_c(sp.field_70161_v);
			sp.field_70170_p.func_147449_b(x, y, z, Blocks.field_150348_b);
			// Each side has its own world, so the block goes into both; otherwise only one of the
			// two players would have ground.
			cp.field_70170_p.func_147449_b(x, y, z, Blocks.field_150348_b);
		}
		return server;
	}

	public static Minecraft mc()
	{
		// Boots the game first, so the client is never read before start.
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
		// A count of zero or less runs no tick.
		for (int i = 0; i < n; i++) server().tick();
	}

}
