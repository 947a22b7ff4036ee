package cylatec;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

import cylatec.armor.MetroidArmorHelper;
import cylatec.asm.MC3ASMClient;
import cylatec.client.ClientProxy;
import cylatec.client.MetroidClientTickHandler;
import cylatec.entity.projectile.power.EntityPowerBolt;
import cylatec.init.MC3Items;
import cylatec.utils.Util;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerHandler;
import net.minecraft.block.Block;
import net.minecraft.block.material.MaterialLiquid;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.ForgeHooksClient;

/**
 * The coremod's jobs: the game is loaded through the stand-in LaunchClassLoader with the transformers the
 * loading plugin names, as Launch does; the scenarios below (class Inside) run in that loader.
 */
public class CoremodJobsTest
{

	private static LaunchClassLoader serverLoader, clientLoader;
	private static String[] serverTransformers, clientTransformers;

	/** A LaunchClassLoader over this JVM's class path holding the transformers the plugin names for the side; the game booted in it. */
	private static LaunchClassLoader launch(boolean client) throws Exception
	{
		List<URL> urls = new ArrayList<URL>();
		// Prefer the surefire test class path when it is set, else fall back to java.class.path.
		for (String e : System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")).split(File.pathSeparator))
			if (!e.isEmpty()) urls.add(new File(e).toURI().toURL());
		LaunchClassLoader loader = new LaunchClassLoader(urls.toArray(new URL[urls.size()]));
		// Classes under cylatec.asm are loaded by this loader without transformers running over
		// them, so the plugin and transformers are not rewritten by themselves.
		loader.addTransformerExclusion("cylatec.asm");
		// The plugin's answer depends on this side key: the server run lists only MC3ASMCommon,
		// the client run adds MC3ASMClient. put returns the earlier value so it can be restored.
		Object side = Launch.blackboard.put("fml.side", client ? "CLIENT" : "SERVER");
		try
		{
			// The plugin is loaded through the launch loader and reached by reflection, since its
			// class there differs from the test loader's.
			Object plugin = Class.forName("cylatec.asm.MC3ASMCorePlugin", true, loader).newInstance();
			String[] names = (String[]) plugin.getClass().getMethod("getASMTransformerClass").invoke(plugin);
			for (String t : names)
				loader.registerTransformer(t);
			if (client) clientTransformers = names;
			else serverTransformers = names;
		}
		finally
		{
			// Restore or remove the key, so the other side's loader and later code see the
			// blackboard as it was.
			if (side == null) Launch.blackboard.remove("fml.side");
			else Launch.blackboard.put("fml.side", side);
		}
		// Boot only after every transformer is registered: a game class loaded before registration
		// would stay unpatched in this loader for good.
		run(loader, "boot", client);
		return loader;
	}

	/**
	 * Created once per side and shared by all tests, so the game boots once per side. World state
	 * carries over, so each scenario resets what it changes.
	 */
	private static synchronized LaunchClassLoader server() throws Exception
	{
		if (serverLoader == null) serverLoader = launch(false);
		return serverLoader;
	}

	private static synchronized LaunchClassLoader client() throws Exception
	{
		if (clientLoader == null) clientLoader = launch(true);
		return clientLoader;
	}

	/** Calls the static method of Inside, as loaded (and patched) in the loader. */
	private static Object run(LaunchClassLoader loader, String name, Object... args) throws Exception
	{
		// Inside is looked up by name in the loader, so its copy there runs on patched classes.
		// The first public method with the name wins, so names in Inside must not be overloaded.
		for (Method m : Class.forName(Inside.class.getName(), true, loader).getMethods())
			if (m.getName().equals(name)) return m.invoke(null, args);
		throw new NoSuchMethodException(name);
	}

	/** AS1: the plugin names the common transformer (and the client one on the client); the patched classes load and call the mod. */
	@Test
	public void as1_pluginRegistersCommonPatches() throws Exception
	{
		LaunchClassLoader loader = server();
		assertEquals("[cylatec.asm.MC3ASMCommon]", Arrays.toString(serverTransformers));
		// a gravity-suited player in water is not in it (no push), a plain one is
		assertEquals(Boolean.FALSE, run(loader, "inWater", "gravity"));
		assertEquals(Boolean.TRUE, run(loader, "inWater", ""));
		// the enderman takes a power bolt's damage instead of teleporting away
		assertTrue((Float) run(loader, "endermanHealthLost", true) > 0F);
	}

	/** P16: in a full suit with energy the damage goes into suit energy first: 4 damage costs 20 energy, no health. */
	@Test
	public void p16_damageAfterArmourGoesIntoSuitEnergy() throws Exception
	{
		// r[0] is health, r[1] suit energy. At 5 energy per damage point, 4 damage takes 100 down
		// to 80 and health stays at the full 20.
		float[] r = (float[]) run(server(), "hit", "power", 100F, 4F);
		assertEquals(20F, r[0], 0.001F);
		assertEquals(80F, r[1], 0.001F);
	}

	/** P16 rules: no energy or no full suit: full damage (energy short of the damage: ItemsJobsTest's P16). */
	@Test
	public void p16_damageRules() throws Exception
	{
		LaunchClassLoader loader = server();
		float[] r = (float[]) run(loader, "hit", "power", 0F, 4F);
		// With no energy or no suit the full 4 damage lands: 20 - 4 = 16.
		assertEquals(16F, r[0], 0.001F);
		r = (float[]) run(loader, "hit", "", 0F, 4F);
		assertEquals(16F, r[0], 0.001F);
	}

	/** AS1 rules: the enderman still dodges other mods' projectiles; lava jumps of a gravity suit are land jumps; Varia adds thermal resistance and keeps LiquidsPlus' liquids off. */
	@Test
	public void as1_patchRules() throws Exception
	{
		LaunchClassLoader loader = server();
		assertEquals(0F, (Float) run(loader, "endermanHealthLost", false), 0F);
		assertTrue((Double) run(loader, "jumpInLava", "gravity") > 0.2D);
		assertTrue((Double) run(loader, "jumpInLava", "") < 0.1D);
		// 5 degrees of heat: Varia's resistance lets body heat stay at 0, without it heat builds up
		assertEquals(0, run(loader, "thermalLevel", "varia"));
		assertEquals(1, run(loader, "thermalLevel", ""));
		assertEquals(Boolean.FALSE, run(loader, "burnsInLiquid", "varia"));
		assertEquals(Boolean.TRUE, run(loader, "burnsInLiquid", ""));
	}

	/** AS2: on the client the patched classes load and call their hooks: hidden armour, aiming pose, camera flag, V fix, music update. */
	@Test
	public void as2_clientPatchesCallTheirHooks() throws Exception
	{
		LaunchClassLoader loader = client();
		assertEquals("[cylatec.asm.MC3ASMCommon, cylatec.asm.MC3ASMClient]", Arrays.toString(clientTransformers));
		assertEquals(Boolean.TRUE, run(loader, "armourHidden", true));
		assertEquals(Boolean.FALSE, run(loader, "armourHidden", false));
		assertEquals(Boolean.TRUE, run(loader, "aimsWithBeam"));
		assertEquals(Boolean.FALSE, run(loader, "renderTickAfterCamera"));
		// correctV: the V range comes from the bounds (0.25, 0.5 -> 4, 8) instead of 16 minus them (12, 8)
		assertEquals("[4.0, 8.0]", run(loader, "faceV", true));
		assertEquals("[8.0, 12.0]", run(loader, "faceV", false));
		assertEquals(Boolean.TRUE, run(loader, "forceSoundUpdate"));
	}

	/** AS2: GL state calls of every class go through GLBypass, except GLBypass's own (else it would call itself). */
	@Test
	public void as2_glCallsGoThroughGLBypass() throws Exception
	{
		assertTrue(glOwners("cylatec.client.gui.GuiCredits").contains("cylatec/client/GLBypass"));
		assertFalse(glOwners("cylatec.client.gui.GuiCredits").contains("org/lwjgl/opengl/GL11"));
		assertFalse(glOwners("cylatec.client.GLBypass").contains("cylatec/client/GLBypass"));
	}

	/** The owners of the glEnable/glDisable/glBlendFunc calls in the class as MC3ASMClient hands it on. */
	private static List<String> glOwners(String name) throws Exception
	{
		// Raw class bytes from the class path, so the transformer gets the class untransformed.
		// The name is passed as both names, with no mapping.
		ClassReader in = new ClassReader(CoremodJobsTest.class.getResourceAsStream("/" + name.replace('.', '/') + ".class"));
		ClassNode node = new ClassNode();
		new ClassReader(new MC3ASMClient().transform(name, name, in.b)).accept(node, 0);
		List<String> owners = new ArrayList<String>();
		for (MethodNode m : node.methods)
			for (AbstractInsnNode i : m.instructions.toArray())
				if (i instanceof MethodInsnNode && Arrays.asList("glEnable", "glDisable", "glBlendFunc").contains(((MethodInsnNode) i).name))
					owners.add(((MethodInsnNode) i).owner);
		// Guards the contains checks: an empty list would let the assertFalse checks pass with
		// nothing rewritten.
		assertFalse(name, owners.isEmpty());
		return owners;
	}

	/** Runs inside the LaunchClassLoader, on the patched classes. */
	public static class Inside
	{

		public static void boot(boolean client)
		{
			// Separate run directories, so the two booted sides do not share world files.
			MinecraftServer.start(new File(client ? "target/test-run-coremod-client" : "target/test-run-coremod"), client);
		}

		private static EntityPlayerMP player()
		{
			return MinecraftServer.func_71276_C().player;
		}

		/** Wears the named suit (empty: none) with the energy in its chestplate; full health, no hurt time. */
		private static void wear(EntityPlayer p, String suit, float energy)
		{
			// An empty or unknown suit name gives no pieces; the loop then clears all four slots.
			Item[] pieces = {};
			if (suit.equals("power")) pieces = new Item[] {MC3Items.powerSuitBoots, MC3Items.powerSuitLeggings, MC3Items.powerSuitChestplate, MC3Items.powerSuitHelmet};
			if (suit.equals("gravity")) pieces = new Item[] {MC3Items.gravitySuitBoots, MC3Items.gravitySuitLeggings, MC3Items.gravitySuitChestplate, MC3Items.gravitySuitHelmet};
			if (suit.equals("varia")) pieces = new Item[] {MC3Items.variaSuitBoots, MC3Items.variaSuitLeggings, MC3Items.variaSuitChestplate, MC3Items.variaSuitHelmet};
			// Slot i + 1 gets pieces[i], boots first. An armour index reads one below the slot:
			// slot 3 holds pieces[2], the chestplate read at index 2.
			for (int i = 0; i < 4; i++)
				p.func_70062_b(i + 1, i < pieces.length ? new ItemStack(pieces[i]) : null);
			if (pieces.length > 0)
			{
				MetroidArmorHelper.setEnergyTanks(p.func_82169_q(2), 1);
				MetroidArmorHelper.setEnergy(p.func_82169_q(2), energy);
			}
			p.func_70606_j(p.func_110138_aP());
			p.field_70172_ad = 0;
			p.func_70066_B();
		}

		/** Health and suit energy after the damage. */
		public static float[] hit(String suit, float energy, float damage)
		{
			EntityPlayerMP p = player();
			wear(p, suit, energy);
			p.func_70097_a(new DamageSource("coremod").func_76348_h(), damage);
			ItemStack chest = p.func_82169_q(2);
			// No chestplate counts as 0 energy.
			return new float[] {p.func_110143_aJ(), chest == null ? 0F : MetroidArmorHelper.getEnergy(chest)};
		}

		/** Fills the blocks around the player with the block, runs the check, and clears them. */
		private static void around(EntityPlayer p, Block block)
		{
			// floor rather than a cast, so negative coordinates still name the block the player is
			// in.
			int x = (int) Math.floor(p.field_70165_t), y = (int) Math.floor(p.field_70163_u), z = (int) Math.floor(p.field_70161_v);
			// A 3 x 4 x 3 box: from one block below the feet to two above, one block to each side.
			for (int i = -1; i <= 1; i++)
				for (int j = -1; j <= 2; j++)
					for (int k = -1; k <= 1; k++)
						p.field_70170_p.func_147449_b(x + i, y + j, z + k, block);
		}

		public static boolean inWater(String suit)
		{
			EntityPlayerMP p = player();
			wear(p, suit, 100F);
			around(p, Blocks.field_150355_j);
			try
			{
				return p.func_70072_I();
			}
			finally
			{
				// Cleared in finally, so later scenarios find the space empty even if the check
				// throws.
				around(p, Blocks.field_150350_a);
			}
		}

		/** Upward speed after a jump from the ground inside lava. */
		public static double jumpInLava(String suit)
		{
			EntityPlayerMP p = player();
			wear(p, suit, 100F);
			around(p, Blocks.field_150353_l);
			try
			{
				// Motion zeroed and ground flag set, so the returned vertical motion comes from
				// this one update alone.
				p.field_70159_w = p.field_70181_x = p.field_70179_y = 0D;
				p.field_70122_E = true;
				p.func_70637_d(true);
				p.func_70636_d();
				return p.field_70181_x;
			}
			finally
			{
				p.func_70637_d(false);
				around(p, Blocks.field_150350_a);
				p.func_70066_B();
			}
		}

		/** Health an enderman loses to a power bolt (mod) or to another mod's projectile damage. */
		public static float endermanHealthLost(boolean mod)
		{
			World world = player().field_70170_p;
			EntityEnderman enderman = new EntityEnderman(world);
			enderman.func_70107_b(player().field_70165_t + 3D, player().field_70163_u, player().field_70161_v);
			world.func_72838_d(enderman);
			float before = enderman.func_110143_aJ();
			EntityPowerBolt bolt = new EntityPowerBolt(world, player());
			// Both branches use the same bolt entity. Only the first goes through the bolt's own
			// hit; the second is a plain indirect "arrow" source, which as1_patchRules expects to
			// cost 0 health.
			if (mod) bolt.func_70184_a(new MovingObjectPosition(enderman));
			else enderman.func_70097_a(new EntityDamageSourceIndirect("arrow", bolt, player()), 4F);
			// Removed so later scenarios do not meet it; its health can still be read afterwards.
			enderman.func_70106_y();
			return before - enderman.func_110143_aJ();
		}

		/** Body heat after one step at 5 degrees. */
		public static int thermalLevel(String suit)
		{
			EntityPlayerMP p = player();
			wear(p, suit, 100F);
			// A new handler per call, so the level starts fresh and reflects one step only.
			GCPlayerHandler handler = new GCPlayerHandler();
			handler.checkThermalStatus(p, 5F);
			return handler.thermalLevels.get(p);
		}

		public static boolean burnsInLiquid(String suit)
		{
			EntityPlayerMP p = player();
			wear(p, suit, 100F);
			World world = p.field_70170_p;
			// the outside mod's own liquid, where the player stands for a tick
			com.liquids.Blocks.BlockLiquid liquid = new com.liquids.Blocks.BlockLiquid(new MaterialLiquid(), 8);
			int x = (int) Math.floor(p.field_70165_t), y = (int) Math.floor(p.field_70163_u), z = (int) Math.floor(p.field_70161_v);
			world.func_147449_b(x, y, z, liquid);
			// One full server tick lets the liquid act on the player. The block is cleared before
			// the burn state is read.
			MinecraftServer.func_71276_C().tick();
			world.func_147449_b(x, y, z, Blocks.field_150350_a);
			boolean burning = p.func_70027_ad();
			// Put out so the next scenario starts unburnt.
			p.func_70066_B();
			return burning;
		}

		private static EntityPlayer clientPlayer()
		{
			return Minecraft.func_71410_x().field_71439_g;
		}

		/** Whether a suit piece's armour model is the empty one, for a morphed player or not. */
		public static boolean armourHidden(boolean morph)
		{
			EntityPlayer p = clientPlayer();
			MC3DataPlayer.get(p).morph = morph;
			try
			{
				ItemStack helmet = new ItemStack(MC3Items.powerSuitHelmet);
				// Identity check: only the very instance ClientProxy.noarmor counts as hidden.
				return ForgeHooksClient.getArmorModel(p, helmet, 0, null) == ClientProxy.noarmor;
			}
			finally
			{
				// Reset to false, not to the earlier value.
				MC3DataPlayer.get(p).morph = false;
			}
		}

		/** Whether the armour pass of a player firing a beam leaves the armour model in the bow-aiming pose. */
		public static boolean aimsWithBeam() throws Exception
		{
			EntityPlayer p = clientPlayer();
			ItemStack held = p.func_70694_bm();
			p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, new ItemStack(MC3Items.beam));
			p.func_70062_b(4, new ItemStack(MC3Items.powerSuitHelmet));
			MetroidClientTickHandler.fire = true;
			try
			{
				RenderPlayer render = new RenderPlayer();
				// the model the pass draws the helmet with (the suit's own while "models" is on)
				ModelBiped model = ForgeHooksClient.getArmorModel(p, p.func_82169_q(3), 0, render.field_77108_b);
				// Cleared first, so true can only come from the pass.
				model.field_78118_o = false;
				Method pass = RenderPlayer.class.getDeclaredMethod("func_77032_a", AbstractClientPlayer.class, int.class, float.class);
				pass.setAccessible(true);
				pass.invoke(render, p, 0, 0F);
				return model.field_78118_o;
			}
			finally
			{
				MetroidClientTickHandler.fire = false;
				p.func_70062_b(4, null);
				p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, held);
			}
		}

		/** The spider-rail flag after the camera is placed (the patch sets it during and clears it at the end). */
		public static boolean renderTickAfterCamera() throws Exception
		{
			// Set beforehand, so false shows the patch cleared it at the end.
			Util.renderTick = true;
			Method camera = EntityRenderer.class.getDeclaredMethod("func_78467_g", float.class);
			camera.setAccessible(true);
			camera.invoke(new EntityRenderer(Minecraft.func_71410_x()), 0F);
			return Util.renderTick;
		}

		/** The V values the east face asks its icon for, block bounds 0.25 to 0.5 high. */
		public static String faceV(boolean correctV)
		{
			final List<Double> asked = new ArrayList<Double>();
			IIcon icon = new IIcon()
			{
				public float func_94209_e() { return 0F; }
				public float func_94212_f() { return 1F; }
				public float func_94206_g() { return 0F; }
				public float func_94210_h() { return 1F; }
				public float func_94207_b(double v)
				{
					asked.add(v);
					// Records every V asked and maps 0..16 onto 0..1.
					return (float) v / 16F;
				}
			};
			RenderBlocks render = new RenderBlocks();
			render.field_147855_j = 0.25D;
			render.field_147857_k = 0.5D;
			boolean old = ClientProxy.correctV;
			ClientProxy.correctV = correctV;
			try
			{
				render.func_147764_f(Blocks.field_150348_b, 0D, 0D, 0D, icon);
			}
			finally
			{
				ClientProxy.correctV = old;
			}
			// Only the last two requests are compared, sorted so their order does not matter.
			// Fewer than two requests makes subList throw.
			List<Double> last = new ArrayList<Double>(asked.subList(asked.size() - 2, asked.size()));
			java.util.Collections.sort(last);
			return last.toString();
		}

		/** The method the credits screen calls by reflection exists and runs. */
		public static boolean forceSoundUpdate() throws Exception
		{
			// Looked up by name at run time, as the credits screen does. If the method is missing,
			// NoSuchMethodException fails the test.
			Minecraft.class.getMethod("forceSoundUpdate").invoke(Minecraft.func_71410_x());
			return true;
		}

	}

}
