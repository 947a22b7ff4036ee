/*
 * Checks, with the client side running, that the mod's language table gives readable text for what
 * it names. The first test scans block ids, item ids with their listed subtypes, "mc3." entity
 * names, key bindings, achievements and WAILA options, and collects every key that has no text; it
 * expects none. The second builds a dark beacon from saved NBT, passes it through the WAILA
 * registrar's NBT providers and then its body providers, and compares the lines. The third spawns
 * a zombie, registers its dark pair, runs the convert command and reads the client's last chat
 * line.
 */
package cylatec;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import cylatec.api.data.DimensionRegistry;
import cylatec.entity.mob.dark.DarkZombie;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.impl.ModuleRegistrar;
import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.stats.Achievement;
import net.minecraft.stats.AchievementList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IChatComponent;

/**
 * The language file: with the client side on, the names, WAILA lines and chat of the jobs
 * (item and block names, E6's entities, CL11's keys, C9's beacon lines, K1's chat) read as text.
 */
public class LangJobsTest
{

	/** Adds the key when the language table has no text for it. */
	private static void check(Set<String> bare, String key)
	{
		// I18n gives back the key itself when the table has no entry, so a result equal to the key
		// is how a missing text shows.
		if (I18n.func_135052_a(key).equals(key)) bare.add(key);
	}

	private static boolean mod(String registryName)
	{
		// Ids with no registry name give null here, and they are skipped like any name outside the
		// "mc3:" namespace.
		return registryName != null && registryName.startsWith("mc3:");
	}

	// every registered block, item (each listed subtype), entity, key binding, achievement and WAILA option has its text
	@Test
	public void langRegisteredNamesHaveText() throws Exception
	{
		ClientGame.server();
		Set<String> bare = new TreeSet<String>();
		for (int id = 0; id < 4096; id++)
		{
			Block block = Block.func_149729_e(id);
			if (block != null && mod(Block.field_149771_c.func_148750_c(block))) check(bare, block.func_149732_F());
		}
		for (int id = 0; id < 32000; id++)
		{
			Item item = Item.func_150899_d(id);
			if (item == null || !mod(Item.field_150901_e.func_148750_c(item))) continue;
			List<ItemStack> stacks = new ArrayList<ItemStack>();
			// Subtypes are gathered from every creative tab, so one subtype can appear more than
			// once; the TreeSet keeps each missing key only once.
			for (CreativeTabs tab : CreativeTabs.field_78032_a) item.func_150895_a(item, tab, stacks);
			// The lookup key is the stack's unlocalized name plus ".name", so damage-value
			// subtypes are each checked on their own.
			for (ItemStack stack : stacks) check(bare, item.func_77667_c(stack) + ".name");
		}
		for (Object name : EntityList.field_75625_b.keySet())
			if (((String) name).startsWith("mc3.")) check(bare, "entity." + name + ".name");
		// The two KeyBinding fields are read by reflection; if either is absent, getDeclaredField
		// throws and the test fails.
		Field description = KeyBinding.class.getDeclaredField("description"), category = KeyBinding.class.getDeclaredField("category");
		description.setAccessible(true);
		category.setAccessible(true);
		for (KeyBinding key : ClientGame.mc().field_71474_y.field_74324_K)
		{
			if (!((String) description.get(key)).startsWith("key.mc3.")) continue;
			check(bare, (String) description.get(key));
			check(bare, (String) category.get(key));
		}
		for (Achievement a : AchievementList.field_76007_e)
		{
			if (!a.field_75975_e.startsWith("achievement.mc3.")) continue;
			check(bare, a.field_75975_e);
			// Each mod achievement needs two texts: its title and the same key with ".desc".
			check(bare, a.field_75975_e + ".desc");
		}
		for (Map.Entry<String, String> option : ModuleRegistrar.instance().configCategories.entrySet())
			if (option.getValue().equals("waila.mc3")) check(bare, option.getKey());
		// Comparing against an empty set, rather than just asserting it is empty, makes a failure
		// list every missing key in sorted order.
		assertEquals(new TreeSet<String>(), bare);
	}

	// C9: a saved dark beacon's WAILA body, through the tooltip mod's registered providers, reads its level and effect names
	@Test
	public void c9DarkBeaconWailaLinesRead()
	{
		EntityPlayerMP player = ClientGame.serverPlayer();
		NBTTagCompound saved = new NBTTagCompound();
		saved.func_74778_a("id", "mc3_darkbeacon");
		saved.func_74768_a("Levels", 4);
		saved.func_74768_a("Primary", Potion.field_76422_e.field_76415_H);
		saved.func_74768_a("Secondary", Potion.field_76420_g.field_76415_H);
		final TileEntity beacon = TileEntity.func_145827_c(saved);
		ModuleRegistrar reg = ModuleRegistrar.instance();
		NBTTagCompound sent = new NBTTagCompound();
		// Each NBT provider receives the tag the previous one returned, so their data builds up in
		// a single compound.
		for (IWailaDataProvider p : reg.getNBTProviders(beacon))
			sent = p.getNBTData(player, beacon, sent, player.field_70170_p, 0, 0, 0);
		final NBTTagCompound tag = sent;
		// The accessor supplies only the beacon and the gathered tag; the block is null and the
		// metadata is 0.
		IWailaDataAccessor accessor = new IWailaDataAccessor()
		{
			public TileEntity getTileEntity() { return beacon; }

			public Block getBlock() { return null; }

			public int getMetadata() { return 0; }

			public NBTTagCompound getNBTData() { return tag; }
		};
		List<String> tip = new ArrayList<String>();
		for (IWailaDataProvider p : reg.getBodyProviders(beacon))
			tip = p.getWailaBody(null, tip, accessor, reg);
		// The expected lines follow from the saved tag: Levels 4, Primary set to Haste's id and
		// Secondary set to Strength's id.
		assertEquals(Arrays.asList("Level: 4", "Primary effect: Haste", "Secondary effect: Strength"), tip);
	}

	// K1: the command's chat line reaches the player's client translated, with the count
	@Test
	public void k1ConvertChatReachesClientWithCount()
	{
		EntityPlayerMP p = ClientGame.serverPlayer();
		EntityZombie zombie = new EntityZombie(p.field_70170_p);
		zombie.func_70107_b(p.field_70165_t + 2, p.field_70163_u, p.field_70161_v);
		p.field_70170_p.func_72838_d(zombie);
		// Without this pairing, the command has no dark form to turn the zombie into.
		DimensionRegistry.registerDarkMob(EntityZombie.class, DarkZombie.class);
		ClientGame.server().func_71187_D().func_71556_a(p, "/mc3convert 8");
		List<IChatComponent> chat = ClientGame.player().chat;
		assertEquals("Mobs turned into their dark forms: 1", chat.get(chat.size() - 1).func_150260_c());
	}

}
