/*
 * Tests the mod's items on the fixture player in the TestGame world. Each test puts stacks in the
 * hand or armour slots, then acts through item use calls, packets sent with
 * Main.network.sendToServer, or ticks. It checks stack NBT, player data, or how many live entities
 * of a class exist before and after. setUp resets armour, morph, charge, hyper mode and a
 * capability flag before each test, so results do not leak between tests. Tests that change a game
 * rule restore it in a finally block.
 */
package cylatec;

import static org.junit.Assert.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.Before;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import cylatec.api.BeamType;
import cylatec.api.MC3CommandPass;
import cylatec.api.VisorType;
import cylatec.api.data.BlockRegistry;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.GravitySuit;
import cylatec.armor.MetroidArmorHelper;
import cylatec.armor.VariaSuit;
import cylatec.client.ClientProxy;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.entity.item.EntityRope;
import cylatec.entity.item.EntitySmallEnergyRefill;
import cylatec.entity.projectile.hyper.EntityPhazonBeam;
import cylatec.entity.projectile.power.EntityChargedPowerBolt;
import cylatec.entity.projectile.power.EntityPowerBolt;
import cylatec.entity.projectile.power.EntitySuperMissile;
import cylatec.entity.projectile.wave.EntityWaveBolt;
import cylatec.init.MC3Items;
import cylatec.items.Beam;
import cylatec.items.GFGun;
import cylatec.items.ItemRope;
import cylatec.networking.*;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ContainerBeacon;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Jobs of the items area (shared/jobs.md I1–I15, P16, A2), through the mod as the stand-in host boots it.
 */
public class ItemsJobsTest
{
	/**
	 * Both are reassigned in setUp before every test.
	 */
	private EntityPlayerMP p;
	private World w;

	@Before
	public void setUp()
	{
		p = TestGame.player();
		w = TestGame.world();
		// This setter numbers the armour slots 1 to 4, while reads use 0 to 3 for the same pieces.
		// wear() sets boots at 1, and I7 reads them at 0.
		for (int i = 0; i < 4; i++) p.func_70062_b(i + 1, null);
		MC3DataPlayer data = MC3DataPlayer.get(p);
		data.morph = false;
		data.charge = 0;
		data.hyperType = HyperType.NONE;
		p.field_71075_bZ.field_75098_d = false;
	}

	private ItemStack hold(ItemStack stack)
	{
		// Selecting slot 0 makes the stack the held item. The same reference is returned so tests
		// can read the NBT changes the mod makes to it.
		p.field_71071_by.field_70461_c = 0;
		p.field_71071_by.field_70462_a[0] = stack;
		return stack;
	}

	private int count(Class<?> cls)
	{
		int n = 0;
		// Dead entities can stay in the list until the world drops them, so only live ones count.
		// This keeps before and after comparisons exact.
		for (Object o : w.field_72996_f) if (cls.isInstance(o) && !((net.minecraft.entity.Entity) o).field_70128_L) n++;
		return n;
	}

	private void wear(Item boots, Item legs, Item chest, Item helmet)
	{
		p.func_70062_b(1, new ItemStack(boots));
		p.func_70062_b(2, new ItemStack(legs));
		p.func_70062_b(3, new ItemStack(chest));
		p.func_70062_b(4, new ItemStack(helmet));
	}

	private void use(Item item)
	{
		// A fresh stack of one is used each time. The effect lands on the player's held beam or
		// worn armour, not on this stack.
		item.func_77659_a(new ItemStack(item), w, p);
	}

	private static VisorType visor(String id)
	{
		// Linear search by id. It returns null when nothing matches, so a wrong id fails the
		// calling test with a NullPointerException.
		for (int i = 0; i < VisorType.count(); i++) if (VisorType.getType(i).id.equals(id)) return VisorType.getType(i);
		return null;
	}

	@Test
	public void I1_beamKeepsUpgradesAmmoModeAndHyperInItsStack()
	{
		ItemStack stack = hold(new ItemStack(MC3Items.beam));
		// A new beam starts on type 0, in "powerbeam" mode.
		assertSame(BeamType.getType(0), Beam.getBeamType(stack));
		assertEquals("powerbeam", stack.func_77978_p().func_74779_i("mode"));
		assertTrue(MC3Items.beam.applyUpgrade(stack, Beam.MISSILE));
		// Applying the same upgrade twice is refused.
		assertFalse(MC3Items.beam.applyUpgrade(stack, Beam.MISSILE));
		Beam.setMaxMissiles(stack, 5);
		// Missiles clamp to the maximum: 10 added to a cap of 5 leaves 5, and then taking 7 floors
		// at 0.
		Beam.changeMissiles(stack, 10);
		assertEquals(5, Beam.getMissiles(stack));
		Beam.changeMissiles(stack, -7);
		assertEquals(0, Beam.getMissiles(stack));
		// the held beam follows the player's hyper mode each tick; a stack with no tag keeps the flag (the new compound is attached)
		ItemStack bare = hold(new ItemStack(MC3Items.beam));
		MC3DataPlayer.get(p).hyperType = HyperType.PHAZON;
		// Two hyper ticks: after the first tick the phazon flag is set and the log entry unlocks,
		// and after the second both flags are off.
		MC3DataPlayer.get(p).hyperTicks = 2;
		TestGame.tick(1);
		assertTrue(Beam.getPhazon(bare));
		assertTrue(MC3DataPlayer.get(p).getEntry("inventory.beams.hyperphazon"));
		TestGame.tick(1);
		assertFalse(Beam.getHyper(bare) || Beam.getPhazon(bare));
	}

	@Test
	public void I2_fireNormalChargedAndHyper()
	{
		ItemStack stack = hold(new ItemStack(MC3Items.beam));
		int bolts = count(EntityPowerBolt.class), charged = count(EntityChargedPowerBolt.class);
		Main.network.sendToServer(new MetroidBeamFirePacket());
		assertEquals(bolts + 1, count(EntityPowerBolt.class));
		// Thirty-five charge is enough for a charged bolt instead of a plain one.
		MC3DataPlayer.get(p).charge = 35;
		Main.network.sendToServer(new MetroidBeamFirePacket());
		assertEquals(charged + 1, count(EntityChargedPowerBolt.class));
		// With hyper set on the stack, the same packet fires a phazon beam.
		Beam.setHyper(stack, true);
		int hyper = count(EntityPhazonBeam.class);
		Main.network.sendToServer(new MetroidBeamFirePacket());
		assertEquals(hyper + 1, count(EntityPhazonBeam.class));
	}

	@Test
	public void I3_clientReportsItsCharge()
	{
		Main.network.sendToServer(new MetroidClientDataPacket((byte) 20));
		assertEquals(20, MC3DataPlayer.get(p).charge);
		Main.network.sendToServer(new MetroidClientDataPacket((byte) 127));
		// Byte 127 is capped at a full charge of 40.
		assertEquals("no more than a full charge", 40, MC3DataPlayer.get(p).charge);
	}

	@Test
	public void I4_comboNeedsItsUpgradeAndTakesMissiles()
	{
		ItemStack stack = hold(new ItemStack(MC3Items.beam));
		int missiles = count(EntitySuperMissile.class);
		Main.network.sendToServer(new MetroidComboFirePacket());
		assertEquals("no upgrade, no combo", missiles, count(EntitySuperMissile.class));
		MC3Items.beam.applyUpgrade(stack, Beam.SUPERMISSILE);
		Beam.setMaxMissiles(stack, 10);
		// A combo costs 5 missiles: 7 leaves 2. Then 2 is too few, so the next packet fires
		// nothing.
		Beam.setMissiles(stack, 7);
		Main.network.sendToServer(new MetroidComboFirePacket());
		assertEquals(missiles + 1, count(EntitySuperMissile.class));
		assertEquals(2, Beam.getMissiles(stack));
		Main.network.sendToServer(new MetroidComboFirePacket());
		assertEquals("too few missiles", missiles + 1, count(EntitySuperMissile.class));
	}

	@Test
	public void I5_switchBeamOnlyToAnUnlockedOne()
	{
		ItemStack stack = hold(new ItemStack(MC3Items.beam));
		// Switching to a locked beam leaves the type unchanged; after the wave upgrade is used,
		// the same packet switches it.
		Main.network.sendToServer(new MetroidBeamPacket("wavebeam"));
		assertEquals("powerbeam", Beam.getBeamType(stack).getID());
		use(MC3Items.waveUpgrade);
		Main.network.sendToServer(new MetroidBeamPacket("wavebeam"));
		assertEquals("wavebeam", Beam.getBeamType(stack).getID());
		int wave = count(EntityWaveBolt.class);
		Main.network.sendToServer(new MetroidBeamFirePacket());
		assertEquals(wave + 1, count(EntityWaveBolt.class));
	}

	@Test
	public void I6_beamMissileAndPowerBombUpgradesAndExpansions()
	{
		ItemStack stack = hold(new ItemStack(MC3Items.beam));
		use(MC3Items.powerBombUpgrade);
		// Power bombs are refused before the bomb upgrade. After it, the maximum becomes 1.
		assertFalse("power bombs need the bombs", MC3Items.beam.hasUpgrade(stack, Beam.POWERBOMB));
		use(MC3Items.bombUpgrade);
		use(MC3Items.powerBombUpgrade);
		assertEquals(1, Beam.getMaxPowerBombs(stack));
		use(MC3Items.missileUpgrade);
		// The missile upgrade gives 5 missiles, and an expansion raises the maximum to 10.
		assertEquals(5, Beam.getMissiles(stack));
		use(MC3Items.missileExpansion);
		assertEquals(10, Beam.getMaxMissiles(stack));
	}

	@Test
	public void I7_suitPieceUpgradesAndVisors()
	{
		wear(MC3Items.powerSuitBoots, MC3Items.powerSuitLeggings, MC3Items.powerSuitChestplate, MC3Items.powerSuitHelmet);
		ItemStack boots = p.func_82169_q(0), helmet = p.func_82169_q(3);
		use(MC3Items.springball);
		// Spring ball is refused without morph ball. Morph ball then goes onto all four pieces,
		// after which spring ball lands on the boots and screw attack on the chestplate (slot 2).
		assertFalse("spring ball needs the morph ball", MetroidArmorHelper.isMetroidArmor(boots) && ((IMetroidArmor) boots.func_77973_b()).hasUpgrade(boots, "springball"));
		use(MC3Items.morphBall);
		for (int i = 0; i < 4; i++) assertTrue(((IMetroidArmor) p.func_82169_q(i).func_77973_b()).hasUpgrade(p.func_82169_q(i), "morphball"));
		use(MC3Items.springball);
		use(MC3Items.screwAttack);
		assertTrue(((IMetroidArmor) boots.func_77973_b()).hasUpgrade(boots, "springball"));
		assertTrue(((IMetroidArmor) p.func_82169_q(2).func_77973_b()).hasUpgrade(p.func_82169_q(2), "screwattack"));
		IMetroidArmor armor = (IMetroidArmor) helmet.func_77973_b();
		// The combat visor is present from the start; thermal needs its visor item.
		assertTrue(visor("combat").hasUpgrade(p, armor, helmet));
		assertFalse(visor("thermal").hasUpgrade(p, armor, helmet));
		use(MC3Items.thermalVisor);
		assertTrue(visor("thermal").hasUpgrade(p, armor, helmet));
	}

	@Test
	public void I8_suitModelUpgradeKeepsThePiecesData()
	{
		wear(MC3Items.powerSuitBoots, MC3Items.powerSuitLeggings, MC3Items.powerSuitChestplate, MC3Items.powerSuitHelmet);
		((IMetroidArmor) MC3Items.powerSuitBoots).applyUpgrade(p.func_82169_q(0), "highjump");
		use(MC3Items.gravityUpgrade);
		// The gravity upgrade is refused while the suit is still the power model, so the varia
		// model must come first.
		assertSame("needs the varia suit first", MC3Items.powerSuitBoots, p.func_82169_q(0).func_77973_b());
		ItemStack upgrade = new ItemStack(MC3Items.variaUpgrade);
		MC3Items.variaUpgrade.func_77659_a(upgrade, w, p);
		// A successful upgrade uses up the stack, leaving size 0, and replaces all four pieces.
		assertEquals(0, upgrade.field_77994_a);
		for (int i = 0; i < 4; i++) assertTrue(p.func_82169_q(i).func_77973_b() instanceof VariaSuit);
		assertTrue(((IMetroidArmor) MC3Items.variaSuitBoots).hasUpgrade(p.func_82169_q(0), "highjump"));
		assertTrue(MC3CommandPass.instance.hasVaria(p));
	}

	@Test
	public void I9_omniUpgradeFillsEverything()
	{
		ItemStack stack = hold(new ItemStack(MC3Items.beam));
		wear(MC3Items.powerSuitBoots, MC3Items.powerSuitLeggings, MC3Items.powerSuitChestplate, MC3Items.powerSuitHelmet);
		use(MC3Items.omniUpgrade);
		assertTrue(MC3Items.beam.hasUpgrade(stack, Beam.SONICBOOM));
		// The omni upgrade fills each count to the default game rule: 250 missiles, 10 power bombs
		// and 14 tanks. Those 14 tanks give 14 × 100 = 1400 energy.
		assertEquals(250, Beam.getMissiles(stack));
		assertEquals(10, Beam.getPowerBombs(stack));
		assertEquals(14, MetroidArmorHelper.getEnergyTanks(p.func_82169_q(2)));
		assertEquals(1400F, MetroidArmorHelper.getEnergy(p.func_82169_q(2)), 0F);
		assertTrue(((IMetroidArmor) MC3Items.powerSuitHelmet).hasUpgrade(p.func_82169_q(3), "xray"));
		assertTrue(MC3DataPlayer.get(p).hasShip);
	}

	@Test
	public void I10_gfGunFiresOnStoredEnergy()
	{
		GFGun gun = (GFGun) MC3Items.gfGun;
		ItemStack stack = hold(new ItemStack(gun));
		int bolts = count(EntityPowerBolt.class);
		gun.func_77659_a(stack, w, p);
		assertEquals("no energy, no shot", bolts, count(EntityPowerBolt.class));
		// Offering 500 stores only 100, and a single shot then spends all 100.
		assertEquals(100, gun.receiveEnergy(stack, 500, false));
		gun.func_77659_a(stack, w, p);
		assertEquals(bolts + 1, count(EntityPowerBolt.class));
		assertEquals(0, gun.getEnergyStored(stack));
	}

	@Test
	public void I11_ropeBetweenTwoPoints()
	{
		ItemStack stack = hold(new ItemStack(MC3Items.rope, 2));
		// The rope's start comes from these static fields, so they must be set before the packet
		// that supplies the end.
		ItemRope.x = 1; ItemRope.y = 70; ItemRope.z = 1; ItemRope.slack = 0.5;
		int ropes = count(EntityRope.class);
		Main.network.sendToServer(new MetroidRopePacket(4, 72, 5));
		assertEquals(ropes + 1, count(EntityRope.class));
		EntityRope rope = null;
		for (Object o : w.field_72996_f) if (o instanceof EntityRope) rope = (EntityRope) o;
		// The end 4, 72, 5 minus the start 1, 70, 1 gives offsets of 3, 2 and 4. One of the two
		// ropes is used.
		assertEquals(3, rope.dx, 1e-9);
		assertEquals(2, rope.dy, 1e-9);
		assertEquals(4, rope.dz, 1e-9);
		assertEquals(1, stack.field_77994_a);
	}

	@Test
	public void I12_suitEffectsAndEnergyTanks()
	{
		wear(MC3Items.gravitySuitBoots, MC3Items.gravitySuitLeggings, MC3Items.gravitySuitChestplate, MC3Items.gravitySuitHelmet);
		assertTrue(MC3CommandPass.instance.hasGravity(p));
		// With the gravity suit worn, this override returns 100.
		assertEquals(100, ((GravitySuit) MC3Items.gravitySuitChestplate).gravityOverrideIfLow(p));
		ItemStack gf = new ItemStack(MC3Items.gfmcp2SuitHelmet);
		// This helmet refuses the thermal upgrade but accepts nightvision.
		assertFalse(((IMetroidArmor) MC3Items.gfmcp2SuitHelmet).applyUpgrade(gf, "thermal"));
		assertTrue(((IMetroidArmor) MC3Items.gfmcp2SuitHelmet).applyUpgrade(gf, "nightvision"));
		w.func_82736_K().func_82764_b("maxenergy", "2");
		try
		{
			// Three tanks are used under a cap of 2. Only 2 are installed, each worth 100 energy,
			// for 200.
			for (int i = 0; i < 3; i++) use(MC3Items.energyTank);
			assertEquals("capped by the game rule", 2, MetroidArmorHelper.getEnergyTanks(p.func_82169_q(2)));
			assertEquals(200F, MetroidArmorHelper.getEnergy(p.func_82169_q(2)), 0F);
		}
		finally
		{
			// Restores the default of 14 that other tests, such as I9, expect.
			w.func_82736_K().func_82764_b("maxenergy", "14");
		}
	}

	@Test
	public void I13_otherItems()
	{
		int refills = count(EntitySmallEnergyRefill.class);
		use(MC3Items.smallEnergy);
		assertEquals(refills + 1, count(EntitySmallEnergyRefill.class));
		int ships = count(EntityMetroidShip.class);
		// The ship is placed against the block at 20, 64, 20 and must belong to the player who
		// used it.
		MC3Items.ship.func_77648_a(new ItemStack(MC3Items.ship), p, w, 20, 64, 20, 1, 0, 0, 0);
		assertEquals(ships + 1, count(EntityMetroidShip.class));
		EntityMetroidShip ship = null;
		for (Object o : w.field_72996_f) if (o instanceof EntityMetroidShip) ship = (EntityMetroidShip) o;
		assertTrue(ship.belongsToPlayer(p));
		int supers = count(EntitySuperMissile.class);
		use(MC3Items.cmamar);
		// The cmamar item fires nothing unless the useCMAMAR rule is "true"; the finally block
		// turns the rule back off.
		assertEquals("off unless the game rule allows it", supers, count(EntitySuperMissile.class));
		w.func_82736_K().func_82764_b("useCMAMAR", "true");
		try
		{
			use(MC3Items.cmamar);
			assertEquals(supers + 1, count(EntitySuperMissile.class));
		}
		finally
		{
			w.func_82736_K().func_82764_b("useCMAMAR", "false");
		}
	}

	// I14: the game finds each material under its name; the beacon's payment slot takes any stack of the compounds,
	// crystals and ingot, and none of the other materials.
	@Test
	public void I14_materialsAndBeaconPayments()
	{
		Slot payment = new ContainerBeacon(TestGame.player().field_71071_by, new TileEntityBeacon()).func_75139_a(0);
		for (String name : new String[] { "chozocompound", "redchozocompound", "orangechozocompound", "purplechozocompound", "darkcrystal", "lightcrystal", "bendeziumingot" })
		{
			// Each material is looked up in the item registry under "mc3:" and its name.
			Item item = (Item) Item.field_150901_e.func_82594_a("mc3:" + name);
			// A stack of 5 with damage 3 is accepted, so neither count nor damage value matters
			// for these.
			assertTrue(name, payment.func_75214_a(new ItemStack(item, 5, 3)));
		}
		for (String name : new String[] { "powercore", "gravitationalanomaly", "laserfocus", "shipcockpit", "shipengine", "shiplandinggear", "shipthruster", "darknetherstar" })
		{
			Item item = (Item) Item.field_150901_e.func_82594_a("mc3:" + name);
			assertFalse(name, payment.func_75214_a(new ItemStack(item)));
		}
	}

	@Test
	public void I15_serverConfigReachesTheClientWhichAnswers()
	{
		BlockRegistry.registerXRayBlock(Blocks.field_150348_b, 0x00FFFF);
		ByteBuf buf = Unpooled.buffer();
		// The packet is written to a buffer and read into a new instance, so the test covers the
		// byte encoding.
		new MetroidConfigPacket(9).toBytes(buf);
		MetroidConfigPacket copy = new MetroidConfigPacket();
		copy.fromBytes(buf);
		// The handler runs with the effective side set to client. The old side is restored in
		// finally, even if the handler throws.
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		IMessage reply;
		try
		{
			reply = new MetroidConfigPacket.Handler().onMessage(copy, new MessageContext(null, Side.CLIENT));
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
		// The client takes the sent maximum of 9 and the server's radar value, stores the x-ray
		// colour for the client, and answers with a client config packet.
		assertEquals(9, ClientProxy.maxenergy);
		assertEquals(CommonProxy.radarR, ClientProxy.radarRconf);
		assertEquals(Integer.valueOf(0x00FFFF), BlockRegistry.xrayBlocksClient.get(Blocks.field_150348_b));
		assertTrue(reply instanceof MetroidClientConfigPacket);
	}

	@Test
	public void P16_suitEnergyTakesDamageAndSavesFromDeath()
	{
		ItemStack beam = hold(new ItemStack(MC3Items.beam));
		MC3Items.beam.applyUpgrade(beam, Beam.MISSILE);
		Beam.setMaxMissiles(beam, 5);
		wear(MC3Items.powerSuitBoots, MC3Items.powerSuitLeggings, MC3Items.powerSuitChestplate, MC3Items.powerSuitHelmet);
		ItemStack chest = p.func_82169_q(2);
		MetroidArmorHelper.setEnergyTanks(chest, 1);
		MetroidArmorHelper.setEnergy(chest, 100);
		// A 10-point hit is absorbed entirely and costs 50 energy, 5 per point, leaving 50.
		assertEquals(0F, MetroidEventHandler.damageAfterArmor(p, 10), 0F);
		assertEquals(50F, MetroidArmorHelper.getEnergy(chest), 0F);
		LivingDeathEvent saved = new LivingDeathEvent(p, DamageSource.field_76379_h);
		MinecraftForge.EVENT_BUS.post(saved);
		// With energy left, the death event is cancelled.
		assertTrue("energy left saves from death", saved.isCanceled());
		// The remaining 50 energy absorbs 10 of 14 points, so 4 pass through and energy reaches 0.
		assertEquals(4F, MetroidEventHandler.damageAfterArmor(p, 14), 1e-4F);
		assertEquals(0F, MetroidArmorHelper.getEnergy(chest), 0F);
		LivingDeathEvent death = new LivingDeathEvent(p, DamageSource.field_76379_h);
		MinecraftForge.EVENT_BUS.post(death);
		// With no energy the death proceeds, and the mod's death handling refills the beam's
		// missiles to their maximum of 5 and the suit to 100.
		assertFalse(death.isCanceled());
		assertEquals("death refills the ammo", 5, Beam.getMissiles(beam));
		assertEquals("and the suit's energy", 100F, MetroidArmorHelper.getEnergy(chest), 0F);
	}

	/** Another mod's helmet, known to the mod only through IMetroidArmor. */
	private static class ForeignHelmet extends ItemArmor implements IMetroidArmor
	{
		ForeignHelmet() { super(new ItemArmor.ArmorMaterial("foreign", 0, new int[] {1, 1, 1, 1}, 0), 0, 0); }
		public boolean applyUpgrade(ItemStack s, String u) { if (hasUpgrade(s, u)) return false; if (s.func_77978_p() == null) s.func_77982_d(new net.minecraft.nbt.NBTTagCompound()); s.func_77978_p().func_74757_a("up." + u, true); return true; }
		public void removeUpgrade(ItemStack s, String u) {}
		public boolean hasUpgrade(ItemStack s, String u) { return s.func_77978_p() != null && s.func_77978_p().func_74767_n("up." + u); }
		public int maxEnergyTanks(ItemStack s, World w) { return 3; }
		public boolean jumpBoost(ItemStack s) { return false; }
		public boolean waterBreathing(ItemStack s) { return false; }
		public boolean hasFireRes(ItemStack s) { return false; }
		public boolean noFallDamage(ItemStack s) { return false; }
		public boolean hasGravity(ItemStack s) { return false; }
		public boolean hasDarkRes(ItemStack s) { return false; }
		public boolean darkImmune(ItemStack s) { return false; }
	}

	@Test
	public void A2_otherModsArmourThroughIMetroidArmor()
	{
		ItemStack helmet = new ItemStack(new ForeignHelmet());
		p.func_70062_b(4, helmet);
		assertTrue(MetroidArmorHelper.isMetroidArmor(helmet));
		use(MC3Items.xRayVisor);
		// The x-ray visor item reaches this helmet through the interface alone, and the visor then
		// counts as available for it.
		assertTrue(((IMetroidArmor) helmet.func_77973_b()).hasUpgrade(helmet, "xray"));
		assertTrue(visor("xray").hasUpgrade(p, (IMetroidArmor) helmet.func_77973_b(), helmet));
	}
}
