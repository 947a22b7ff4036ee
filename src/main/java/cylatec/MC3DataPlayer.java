package cylatec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import cylatec.init.MC3DamageSources;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

/**
 * A player's data: suit states, hyper mode, ship and the unlocked log-book entries.
 */
public class MC3DataPlayer extends MC3Data
{

	/** Data of dead players, by profile id, until they join again. */
	private static final Map<UUID, NBTTagCompound> proxyData = new HashMap<UUID, NBTTagCompound>();

	/** Ticks a PED suit's hyper mode lasts once phazon is absorbed. */
	public static final int PED_TICKS = 200;

	public boolean morph;
	public boolean screw;
	public byte boost;
	/**
	 * Saved as its ordinal byte.
	 */
	public HyperType hyperType = HyperType.NONE;
	public int hyperTicks;
	/**
	 * Phazon absorbed so far; at 1.0 or more, PED hyper mode turns to CORRUPT.
	 */
	public float phazon;
	public boolean hasShip;
	public UUID shipID;
	/**
	 * Charge, boost and screw are not written to NBT, so they read as 0 after a load.
	 */
	public byte charge;

	private final Set<String> entries = new HashSet<String>();
	/** Set when the entries changed since they were last sent to the client. */
	private boolean entriesChanged;

	public static MC3DataPlayer get(EntityPlayer player)
	{
		return (MC3DataPlayer) player.getExtendedProperties(NAME);
	}

	public static void register(EntityPlayer player)
	{
		player.registerExtendedProperties(NAME, new MC3DataPlayer());
	}

	/** Keeps the data of a dying player for its respawn. */
	public static void saveProxyData(EntityPlayer player)
	{
		NBTTagCompound tag = new NBTTagCompound();
		get(player).saveNBTData(tag);
		// Keyed by profile id, so the data outlives the player entity; a second death before the
		// respawn overwrites it.
		proxyData.put(player.func_146103_bH().getId(), tag);
	}

	/** Gives a (re)spawned player the data kept at its death. */
	public static void loadProxyData(EntityPlayer player)
	{
		// Removed when read, so kept data is given back only once; with none kept, the player
		// keeps its current data.
		NBTTagCompound tag = proxyData.remove(player.func_146103_bH().getId());
		MC3DataPlayer data = get(player);
		if (tag != null)
			data.loadNBTData(tag);
		// Set either way, so the client gets the full entry list after every join or respawn.
		data.entriesChanged = true;
	}

	/**
	 * A PED suit absorbs phazon: the player takes the damage and gains the phazon, which starts
	 * PED hyper mode; a full load (1.0) corrupts it.
	 */
	public static void phazonDamage(EntityPlayer player, float damage, float amount)
	{
		MC3DataPlayer data = get(player);
		// Zero damage skips the hit but still adds the phazon.
		if (damage > 0f)
			player.func_70097_a(MC3DamageSources.hyperdamage, damage);
		data.phazon += amount;
		// Only a player outside hyper mode starts PED mode; a mode already running keeps its
		// ticks.
		if (data.hyperType == HyperType.NONE)
		{
			data.hyperType = HyperType.PED;
			data.hyperTicks = PED_TICKS;
		}
		// e.g. phazon 0.6 plus 0.5 reaches 1.1 and corrupts. CORRUPT and PHAZON modes are left as
		// they are.
		if (data.hyperType == HyperType.PED && data.phazon >= 1.0f)
			data.hyperType = HyperType.CORRUPT;
	}

	/** What a death takes: the states; entries and the ship are kept. */
	public void onDeath()
	{
		morph = screw = false;
		boost = charge = darkRes = 0;
		frozen = hyperTicks = 0;
		hyperType = HyperType.NONE;
		phazon = 0f;
	}

	public void addShip()
	{
		hasShip = true;
		// A new random id on every call, so adding a ship again replaces the old id.
		shipID = UUID.randomUUID();
	}

	public void setEntry(String key, boolean unlocked)
	{
		// A change is marked only when the set really changed, so a repeated unlock sends nothing.
		if (unlocked ? entries.add(key) : entries.remove(key))
			entriesChanged = true;
	}

	/** An entry, or a category with an unlocked entry in it. */
	public boolean getEntry(String key)
	{
		if (entries.contains(key))
			return true;
		// The "." keeps a partial name out, e.g. "inventory.suit" does not match
		// "inventory.suits.power".
		for (String entry : entries)
			if (entry.startsWith(key + "."))
				return true;
		return false;
	}

	/** All entries if they changed since the last call (for the client), else null. */
	public String[] takeEntries()
	{
		if (!entriesChanged)
			return null;
		entriesChanged = false;
		// The whole set is sent, not the difference.
		return entries.toArray(new String[entries.size()]);
	}

	/** The client's copy of the entries, as the server sent them. */
	public void setEntries(String[] keys)
	{
		entries.clear();
		for (String key : keys)
			entries.add(key);
	}

	@Override
	protected void writeData(NBTTagCompound tag)
	{
		super.writeData(tag);
		tag.func_74757_a("morph", morph);
		tag.func_74774_a("hyperType", (byte) hyperType.ordinal());
		tag.func_74768_a("hyperTicks", hyperTicks);
		tag.func_74776_a("phazon", phazon);
		tag.func_74757_a("hasShip", hasShip);
		if (shipID != null)
		{
			tag.func_74772_a("shipMost", shipID.getMostSignificantBits());
			tag.func_74772_a("shipLeast", shipID.getLeastSignificantBits());
		}
		NBTTagList list = new NBTTagList();
		for (String key : entries)
			list.func_74742_a(new NBTTagString(key));
		tag.func_74782_a("entries", list);
	}

	@Override
	protected void readData(NBTTagCompound tag)
	{
		super.readData(tag);
		morph = tag.func_74767_n("morph");
		// A missing tag reads as 0, which is NONE; an ordinal past the last mode throws.
		hyperType = HyperType.values()[tag.func_74771_c("hyperType")];
		hyperTicks = tag.func_74762_e("hyperTicks");
		phazon = tag.func_74760_g("phazon");
		hasShip = tag.func_74767_n("hasShip");
		// Both halves are written together, so the presence of "shipMost" stands for both.
		shipID = tag.func_74764_b("shipMost") ? new UUID(tag.func_74763_f("shipMost"), tag.func_74763_f("shipLeast")) : null;
		entries.clear();
		// 8 is the NBT string tag type; a list stored with another type reads as empty.
		NBTTagList list = tag.func_150295_c("entries", 8);
		for (int i = 0; i < list.func_74745_c(); i++)
			entries.add(list.func_150307_f(i));
		entriesChanged = true;
	}

}
