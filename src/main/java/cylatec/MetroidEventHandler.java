/*
 * Forge event handlers that run the suit mechanics each tick and block other events. The
 * living-update handler reads the four worn armor pieces and the per-entity MC3DataPlayer or
 * MC3Data record. It then updates morph size, screw attack, speed boost, the hyper-mode phazon
 * meter, effects and the charge pull, applies the frozen state, and on the server sends a
 * MetroidDataSyncPacket to nearby players. The jump handler sets the screw flag that the update
 * handler later checks and clears, and a positive frozen counter makes several interaction
 * handlers cancel their events. The death, drop and damage methods read suit energy from the chest
 * piece, and world load adds default game rules.
 */
package cylatec;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cylatec.api.MC3CommandPass;
import cylatec.api.block.IBlockDamageable;
import cylatec.api.entity.IEntityPullable;
import cylatec.api.item.IItemUpgradable;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.armor.PowerSuit;
import cylatec.dimensions.DimensionHandler;
import cylatec.entity.item.EntityLargeEnergyRefill;
import cylatec.entity.item.EntityMissileRefill;
import cylatec.entity.item.EntityPowerBombRefill;
import cylatec.entity.item.EntitySmallEnergyRefill;
import cylatec.entity.item.EntityUltraEnergyRefill;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3DamageSources;
import cylatec.init.MC3Items;
import cylatec.items.Beam;
import cylatec.networking.MetroidDataSyncPacket;
import cylatec.tileentity.TileEntityDoor;
import cylatec.utils.Util;

import micdoodle8.mods.galacticraft.api.event.oxygen.GCCoreOxygenSuffocationEvent;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;

public class MetroidEventHandler {
	
	public static Map<UUID, Boolean> morphclient = new HashMap<UUID, Boolean>();
	public static Map<UUID, Boolean> morphserver = new HashMap<UUID, Boolean>();
	
	@SubscribeEvent
	public void onEntityUpdate(LivingEvent.LivingUpdateEvent event) {
		EntityLivingBase entity = event.entityLiving;
		if (entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;
			MC3DataPlayer data = MC3DataPlayer.get(player);
			ItemStack boots = player.func_82169_q(0);
			ItemStack legs = player.func_82169_q(1);
			ItemStack chest = player.func_82169_q(2);
			ItemStack head = player.func_82169_q(3);
			// flag starts as the current morph state. It is cleared when all four pieces carry the
			// morphball upgrade and forced true while riding; a true flag ends morph. So morph
			// survives only with the full upgraded set and no mount.
			boolean flag = data.morph;
			boolean bootsM = MetroidArmorHelper.isMetroidArmor(boots);
			boolean legsM = MetroidArmorHelper.isMetroidArmor(legs);
			boolean chestM = MetroidArmorHelper.isMetroidArmor(chest);
			boolean headM = MetroidArmorHelper.isMetroidArmor(head);
			// Each cast runs only after isMetroidArmor confirms the piece, else null, so later
			// code tests the matching boolean before using these.
			IMetroidArmor bootsI = bootsM ? (IMetroidArmor) boots.func_77973_b() : null;
			IMetroidArmor legsI = legsM ? (IMetroidArmor) legs.func_77973_b() : null;
			IMetroidArmor chestI = chestM ? (IMetroidArmor) chest.func_77973_b() : null;
			IMetroidArmor headI = headM ? (IMetroidArmor) head.func_77973_b() : null;
			// prevDanger is one shared static, updated only for the player that isThePlayer
			// accepts. The alert plays only on a rising edge: previous 0.5 and now 0.9 plays it,
			// but a following 0.95 stays silent because the stored 0.9 is already at least 0.8.
			if (headM && Main.proxy.isThePlayer(player)) {
				float danger = Util.getMaxDanger(player, 0, 3, 1);
				if (danger >= 0.8f && CommonProxy.prevDanger < 0.8f) {
					Main.proxy.playStaticSound(new ResourceLocation("mc3", "hazard_alert"));
				}
				CommonProxy.prevDanger = danger;
			}
			// The effect lasts 20 ticks and is reapplied every tick. Its amplifier is 4 only with
			// the highjump upgrade while not morphed, otherwise 0.
			if (bootsM && bootsI.jumpBoost(boots))
				player.func_70690_d(Util.createEffectNoCurative(Potion.field_76430_j.field_76415_H, 20, (!data.morph && bootsI.hasUpgrade(boots, "highjump")) ? 4 : 0));
			if (bootsM && legsM && chestM && headM && bootsI.hasUpgrade(boots, "morphball") && legsI.hasUpgrade(legs, "morphball") && chestI.hasUpgrade(chest, "morphball") && headI.hasUpgrade(head, "morphball")) {
				flag = false;
			}
			if (player.field_70154_o != null)
				flag = true;
			if (flag)
				data.morph = false;
			Map<UUID, Boolean> morph = player.field_70170_p.field_72995_K ? morphclient : morphserver;
			int prevBoost = data.boost;
			// Morph cancels screw attack and boost, shrinks the hitbox to 0.8 by 0.8 and lowers
			// the eye height by 1.125.
			if (data.morph) {
				data.screw = false;
				data.boost = 0;
				morph.put(player.func_110124_au(), true);
				MC3EntityHelper.setSize(player, 0.8f, 0.8f);
				player.eyeHeight = player.getDefaultEyeHeight() - 1.125f;
				// Rotation grows by twice the horizontal speed: motion 0.3 on X and 0.4 on Z gives
				// a speed of 0.5 and adds 1.0.
				Util.addBallRot(player.func_110124_au(), 2.0f * MathHelper.func_76133_a(player.field_70159_w * player.field_70159_w + player.field_70179_y * player.field_70179_y));
				// Sneaking inside a spider rail, the ball sticks to it and rolls along it
				Util.movePlayerSpiderball(player, player.field_70702_br, player.field_70701_bs);
			} else {
				// Only a true entry triggers the restore, and it is set false at once, so size and
				// eye height reset on the first tick after leaving morph only.
				if (morph.containsKey(player.func_110124_au()) && morph.get(player.func_110124_au())) {
					morph.put(player.func_110124_au(), false);
					MC3EntityHelper.setSize(player, 0.6f, 1.8f);
					player.eyeHeight = player.getDefaultEyeHeight();
				}
				// Screw and boost state change only on the server.
				if (!player.field_70170_p.field_72995_K) {
					// The chain ends the screw attack on landing, when not sprinting, when riding,
					// when morphed, or without an upgraded chest piece. chestI is reached only
					// after chestM is true.
					if (data.screw) {
						if (player.field_70122_E)
							data.screw = false;
						else if (!player.func_70051_ag())
							data.screw = false;
						else if (player.field_70154_o != null)
							data.screw = false;
						else if (data.morph)
							data.screw = false;
						else if (!chestM)
							data.screw = false;
						else if (!chestI.hasUpgrade(chest, "screwattack"))
							data.screw = false;
						if (data.screw) {
							// Living entities inside the hitbox grown by 0.5 on each side are
							// damaged, excluding the player. The box then grows by another 0.5 for
							// block damage of 512.
							AxisAlignedBB box = player.field_70121_D.func_72314_b(0.5d, 0.5d, 0.5d);
							List list = player.field_70170_p.func_72872_a(EntityLivingBase.class, box);
							list.remove(player);
							for (EntityLivingBase entity1 : (List<EntityLivingBase>) list) {
								MC3EntityHelper.damageEntity(entity1, new EntityDamageSource("mc3.screwattack", player), CommonProxy.screwAttackDamage);
							}
							box = box.func_72314_b(0.5d, 0.5d, 0.5d);
							// Min corners are floored and max corners ceiled, and the loops are
							// inclusive: a box from x 10.3 to 12.1 visits x 10 through 13.
							int minX = MathHelper.func_76128_c(box.field_72340_a), minY = MathHelper.func_76128_c(box.field_72338_b), minZ = MathHelper.func_76128_c(box.field_72339_c), maxX = MathHelper.func_76143_f(box.field_72336_d), maxY = MathHelper.func_76143_f(box.field_72337_e), maxZ = MathHelper.func_76143_f(box.field_72334_f);
							for (int y = minY; y <= maxY; y++) {
								for (int z = minZ; z <= maxZ; z++) {
									for (int x = minX; x <= maxX; x++) {
										Block b = player.field_70170_p.func_147439_a(x, y, z);
										if (b instanceof IBlockDamageable)
											((IBlockDamageable) b).damaged(player.field_70170_p, x, y, z, 512, player);
									}
								}
							}
						}
					}
					// The boost counter grows by one on each server tick of sprinting in booster
					// boots and resets otherwise. Once it reaches 100 (after 100 such ticks), each
					// tick applies the effect, damages nearby entities and deals 256 to damageable
					// blocks.
					if (!player.func_70051_ag())
						data.boost = 0;
					else if (!bootsM)
						data.boost = 0;
					else if (!bootsI.hasUpgrade(boots, "booster"))
						data.boost = 0;
					else if (data.boost >= 100) {
						player.func_70690_d(Util.createEffectNoCurative(Potion.field_76424_c.field_76415_H, 5, 4));
						AxisAlignedBB box = player.field_70121_D.func_72314_b(0.5d, 0.5d, 0.5d);
						List list = player.field_70170_p.func_72872_a(EntityLivingBase.class, box);
						list.remove(player);
						for (EntityLivingBase entity1 : (List<EntityLivingBase>) list) {
							MC3EntityHelper.damageEntity(entity1, new EntityDamageSource("mc3.speedbooster", player), CommonProxy.speedBoosterDamage);
						}
						box = box.func_72314_b(0.5d, 0.5d, 0.5d);
						int minX = MathHelper.func_76128_c(box.field_72340_a), minY = MathHelper.func_76128_c(box.field_72338_b), minZ = MathHelper.func_76128_c(box.field_72339_c), maxX = MathHelper.func_76143_f(box.field_72336_d), maxY = MathHelper.func_76143_f(box.field_72337_e), maxZ = MathHelper.func_76143_f(box.field_72334_f);
						for (int y = minY; y <= maxY; y++) {
							for (int z = minZ; z <= maxZ; z++) {
								for (int x = minX; x <= maxX; x++) {
									Block b = player.field_70170_p.func_147439_a(x, y, z);
									if (b instanceof IBlockDamageable)
										((IBlockDamageable) b).damaged(player.field_70170_p, x, y, z, 256, player);
								}
							}
						}
					} else
						data.boost++;
				}
			}
			// Step height is raised to 1.0 while boosted. It is dropped to 0.5 only on the tick
			// the boost falls from at least 100, and only if it is above 0.5.
			if (data.boost >= 100 && player.field_70138_W < 1.0f)
				player.field_70138_W = 1.0f;
			else if (data.boost < 100 && prevBoost >= 100 && player.field_70138_W > 0.5f)
				player.field_70138_W = 0.5f;
			if (!player.field_70170_p.field_72995_K) {
				// While ticks remain in PED or CORRUPT mode, CORRUPT adds 0.01 phazon per tick. A
				// phazon value at or below zero ends the mode and removes the effect. Reaching 1.2
				// deals the overload damage unless the capabilities flag is set, then clamps to
				// 1.2; from 1.0 that takes about 20 ticks. When ticks run out with phazon left,
				// the player gets the vent message and the meter resets.
				if (MC3CommandPass.instance.hasPED(player)) {
					if (data.hyperType == HyperType.PED || data.hyperType == HyperType.CORRUPT) {
						if (data.hyperTicks > 0) {
							if (data.hyperType == HyperType.CORRUPT)
								data.phazon += 0.01d;
							if (data.phazon <= 0.0f) {
								data.hyperTicks = 0;
								data.hyperType = HyperType.NONE;
								player.func_82170_o(Potion.field_76429_m.func_76396_c());
							} else
								data.hyperTicks--;
							if (data.phazon >= 1.2f) {
								if (!player.field_71075_bZ.field_75098_d)
									player.func_70097_a(MC3DamageSources.overloaddamage, 32767.0f);
								data.phazon = 1.2f;
							}
						} else if (data.phazon > 0f) {
							if (!player.field_70170_p.field_72995_K)
								player.func_145747_a(new ChatComponentTranslation("msg.vent", new Object[0]));
							data.phazon = 0f;
							data.hyperType = HyperType.NONE;
						}
					}
				} else if (data.hyperType == HyperType.PED || data.hyperType == HyperType.CORRUPT) {
					if (data.hyperType == HyperType.CORRUPT)
						if (!player.field_71075_bZ.field_75098_d)
							player.func_70097_a(MC3DamageSources.overloaddamage, 32767.0f);
					data.hyperTicks = 0;
					data.hyperType = HyperType.NONE;
					data.phazon = 0f;
				}
				// PHAZON mode counts down whether or not the player has PED, and ends at zero
				// ticks.
				if (data.hyperType == HyperType.PHAZON) {
					data.hyperTicks--;
					if (data.hyperTicks <= 0) {
						data.hyperType = HyperType.NONE;
						data.hyperTicks = 0;
					}
				}
			}
			if (headM && headI.waterBreathing(head))
				player.func_70690_d(Util.createEffectNoCurative(Potion.field_76427_o.func_76396_c(), 20, 0));
			// With all four pieces worn, the power-suit log entry and achievement are applied on
			// every tick that all are PowerSuit. Fire resistance is applied only when every piece
			// reports hasFireRes.
			if (bootsM && legsM && chestM && headM) {
				MC3DataPlayer log = MC3DataPlayer.get(player);
				if (bootsI instanceof PowerSuit && legsI instanceof PowerSuit && chestI instanceof PowerSuit && headI instanceof PowerSuit) {
					log.setEntry("inventory.suits.power", true);
					player.func_71064_a(Achievements.powersuit, 1);
				}
				if (bootsI.hasFireRes(boots) && legsI.hasFireRes(legs) && chestI.hasFireRes(chest) && headI.hasFireRes(head)) {
					player.func_70690_d(Util.createEffectNoCurative(Potion.field_76426_n.func_76396_c(), 20, 1));
				}
			}
			// While charging, pull items, XP orbs and pullable entities toward the player's eyes
			if (Main.proxy.getCharge(player) > 0) {
				double strength = 1.0d;
				double x = player.field_70165_t, y = player.field_70163_u + player.func_70047_e() - 0.1d, z = player.field_70161_v;
				// Scans every entity in the world's loaded list, with no distance cutoff.
				for (Entity entity2 : (List<Entity>) player.field_70170_p.field_72996_f) {
					if (entity2 == player)
						continue;
					if (entity2 instanceof EntityItem || entity2 instanceof EntityXPOrb || (entity2 instanceof IEntityPullable && ((IEntityPullable) entity2).canBePulled())) {
						double diss = entity2.func_70092_e(x, y, z);
						if (diss > 0.0d) {
							// The factor is strength divided by the distance cubed, applied to the
							// unscaled offset, so the pull weakens with the square of distance. At
							// distance 2 the squared distance is 4, the factor is 1/(4·2) = 0.125,
							// and the velocity gain is 0.25. A distance of zero is skipped so
							// there is no division by zero.
							diss = strength / (diss * MathHelper.func_76133_a(diss));
							entity2.field_70159_w += (x - entity2.field_70165_t) * diss;
							entity2.field_70181_x += (y - entity2.field_70163_u) * diss;
							entity2.field_70179_y += (z - entity2.field_70161_v) * diss;
						}
					}
				}
			}
		}
		// The remaining steps run for every living entity, not only players.
		MC3Data data = MC3Data.get(entity);
		// Each frozen tick cancels the update unless field_70729_aU is set, and zeroes motion.
		// Previous position and rotation are copied from the current ones so nothing is
		// interpolated. The entity is also extinguished and has flag 3 cleared.
		if (data.frozen > 0) {
			data.frozen--;
			if (!entity.field_70729_aU)
				event.setCanceled(true);
			entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 0.0d;
			entity.field_70169_q = entity.field_70165_t;
			entity.field_70167_r = entity.field_70163_u;
			entity.field_70166_s = entity.field_70161_v;
			entity.field_70127_C = entity.field_70125_A;
			entity.field_70126_B = entity.field_70177_z;
			entity.field_70758_at = entity.field_70759_as;
			entity.func_70066_B();
			entity.func_70052_a(3, false);
		}
		if (data.darkRes > 0 && !entity.field_70170_p.field_72995_K) {
			data.darkRes--;
		}
		if (entity instanceof EntityPlayer && MC3CommandPass.instance.hasVaria((EntityPlayer) entity) && entity.func_70027_ad()) {
			entity.func_70066_B();
		}
		// The packet is built once and sent to players within 256 blocks plus their width on X and
		// Z; height is not checked.
		if (!entity.field_70170_p.field_72995_K) {
			DimensionHandler.damageEntity(entity);
			MetroidDataSyncPacket packet = entity instanceof EntityPlayer ? new MetroidDataSyncPacket((EntityPlayer) entity) : new MetroidDataSyncPacket(entity);
			for (EntityPlayerMP player : (List<EntityPlayerMP>) entity.field_70170_p.field_73010_i) {
				if (Math.abs(entity.field_70165_t - player.field_70165_t) <= 256.0f + player.field_70130_N && Math.abs(entity.field_70161_v - player.field_70161_v) <= 256.0f + player.field_70130_N)
					Main.network.sendTo(packet, player);
			}
		}
	}
	
	@SubscribeEvent
	public void onFall(LivingFallEvent event) {
		if (event.entityLiving instanceof EntityPlayer) {
			ItemStack stack = ((EntityPlayer) event.entityLiving).func_82169_q(0);
			// Only the piece in slot 0 is checked; zeroing the distance removes the fall damage.
			if (MetroidArmorHelper.isMetroidArmor(stack) && ((IMetroidArmor) stack.func_77973_b()).noFallDamage(stack)) {
				event.distance = 0.0f;
			}
		}
	}
	
	@SubscribeEvent
	public void onLivingJump(LivingEvent.LivingJumpEvent event) {
		MC3Data data = MC3Data.get(event.entityLiving);
		// Frozen entities lose their upward jump motion.
		if (data.frozen > 0)
			event.entity.field_70181_x = 0.0d;
		else if (event.entityLiving instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.entityLiving;
			if (player.field_70122_E) {
				// A morphed player's jump is cancelled unless the slot 0 piece has springball.
				// This cast needs players to carry MC3DataPlayer, which onEntityConstructing
				// registers.
				if (((MC3DataPlayer) data).morph && (!MetroidArmorHelper.isMetroidArmor(player.func_82169_q(0)) || !((IMetroidArmor) player.func_82169_q(0).func_77973_b()).hasUpgrade(player.func_82169_q(0), "springball")))
					player.field_70181_x = 0.0d;
				else if (!player.field_70170_p.field_72995_K && player.func_70051_ag() && player.field_70154_o == null && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(2)) && ((IMetroidArmor) player.func_82169_q(2).func_77973_b()).hasUpgrade(player.func_82169_q(2), "screwattack"))
					MC3DataPlayer.get(player).screw = true;
			}
		}
	}
	
	/**
	 * Highest priority, so the cancel is decided before handlers of lower priority run.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		if (event.block == MC3Blocks.door) {
			// The tile entity at a door block is assumed to be a TileEntityDoor. Breaking it breaks
			// the whole joined door, so a locked block anywhere in it can be broken only by the
			// player whose UUID matches its playerid. A null player is always refused.
			for (TileEntityDoor door : ((TileEntityDoor) event.world.func_147438_o(event.x, event.y, event.z)).joined())
				if (door.locked && (event.getPlayer() == null || !event.getPlayer().func_110124_au().equals(door.playerid)))
					event.setCanceled(true);
		}
		// A block cannot be broken while a crystalbase with metadata above zero sits directly on
		// top of it.
		if (event.world.func_147439_a(event.x, event.y + 1, event.z) == MC3Blocks.crystalbase && event.world.func_72805_g(event.x, event.y + 1, event.z) > 0)
			event.setCanceled(true);
	}
	
	@SubscribeEvent
	public void onGCSuffocatePre(GCCoreOxygenSuffocationEvent.Pre event) {
		if (event.entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.entity;
			// Any suit piece in slot 3 cancels Galacticraft oxygen suffocation.
			if (MetroidArmorHelper.isMetroidArmor(player.func_82169_q(3))) {
				event.setCanceled(true);
			}
		}
	}
	
	@SubscribeEvent
	public void onItemUseStart(PlayerUseItemEvent.Start event) {
		// A frozen entity cannot start using an item. Holding the beam also cancels the start, so
		// the normal item use never runs for it.
		if (MC3Data.get(event.entityLiving).frozen > 0)
			event.setCanceled(true);
		else {
			ItemStack item = event.entityPlayer.func_70694_bm();
			if (item != null) {
				if (item.func_77973_b() == MC3Items.beam)
					event.setCanceled(true);
			}
		}
	}
	
	@SubscribeEvent
	public void onItemUseTick(PlayerUseItemEvent.Tick event) {
		// Same rule as the start event, applied to every tick of use.
		if (MC3Data.get(event.entityLiving).frozen > 0)
			event.setCanceled(true);
		else {
			ItemStack item = event.entityPlayer.func_70694_bm();
			if (item != null) {
				if (item.func_77973_b() == MC3Items.beam)
					event.setCanceled(true);
			}
		}
	}
	
	@SubscribeEvent
	public void onInteract(PlayerInteractEvent event) {
		// Frozen players and players holding the beam get every block or air interaction
		// cancelled.
		if (MC3Data.get(event.entityLiving).frozen > 0)
			event.setCanceled(true);
		else {
			ItemStack item = event.entityPlayer.func_70694_bm();
			if (item != null) {
				if (item.func_77973_b() == MC3Items.beam)
					event.setCanceled(true);
			}
		}
	}
	
	@SubscribeEvent
	public void onEntityInteract(EntityInteractEvent event) {
		// Same freeze and beam rule for clicking an entity.
		if (MC3Data.get(event.entityLiving).frozen > 0)
			event.setCanceled(true);
		else {
			ItemStack item = event.entityPlayer.func_70694_bm();
			if (item != null) {
				if (item.func_77973_b() == MC3Items.beam)
					event.setCanceled(true);
			}
		}
	}
	
	@SubscribeEvent
	public void onAttack(AttackEntityEvent event) {
		// A frozen entity cannot attack.
		if (MC3Data.get(event.entityLiving).frozen > 0)
			event.setCanceled(true);
	}
	
	@SubscribeEvent
	public void onEntityConstructing(EntityEvent.EntityConstructing event) {
		// Registers a data record once per living entity; players get the MC3DataPlayer form that
		// other handlers cast to.
		if (event.entity instanceof EntityLivingBase && MC3Data.get((EntityLivingBase) event.entity) == null) {
			if (event.entity instanceof EntityPlayer)
				MC3DataPlayer.register((EntityPlayer) event.entity);
			else
				MC3Data.register((EntityLivingBase) event.entity);
		}
	}
	
	/**
	 * Maps a block to the item given when a bucket is filled from it.
	 */
	public static Map<Block, Item> buckets = new HashMap<Block, Item>();
	
	@SubscribeEvent
	public void onBucketFill(FillBucketEvent event) {
		ItemStack result = fillCustomBucket(event.world, event.target);
		// With no custom match the event is left untouched for normal handling.
		if (result == null)
			return;
		event.result = result;
		event.setResult(Event.Result.ALLOW);
	}
	
	private ItemStack fillCustomBucket(World world, MovingObjectPosition pos) {
		Block block = world.func_147439_a(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d);
		Item bucket = buckets.get(block);
		// Only metadata 0 blocks fill. The block is removed unless the mapped item is
		// Items.field_151133_ar, in which case it stays in place.
		if (bucket != null && world.func_72805_g(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d) == 0) {
			if (bucket != Items.field_151133_ar)
				world.func_147468_f(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d);
			return new ItemStack(bucket);
		} else
			return null;
	}
	
	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event) {
		// Stored proxy data is loaded on the server when a player joins a world, and onLivingDeath
		// saves it.
		if (!event.world.field_72995_K && event.entity instanceof EntityPlayer)
			MC3DataPlayer.loadProxyData((EntityPlayer) event.entity);
	}
	
	@SubscribeEvent
	public void onLivingDeath(LivingDeathEvent event) {
		if (event.entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.entity;
			ItemStack boots = player.func_82169_q(0), legs = player.func_82169_q(1), chest = player.func_82169_q(2), head = player.func_82169_q(3);
			if (MetroidArmorHelper.isMetroidArmor(boots) && MetroidArmorHelper.isMetroidArmor(legs) && MetroidArmorHelper.isMetroidArmor(chest) && MetroidArmorHelper.isMetroidArmor(head)) {
				// A full suit with energy left cancels the death entirely; with none left, the
				// chest energy is reset and death goes on.
				if (MetroidArmorHelper.getEnergy(chest) > 0.0f) {
					event.setCanceled(true);
					return;
				} else
					MetroidArmorHelper.resetEnergy(chest);
			}
			// Each beam in the inventory with the missile or powerbomb upgrade is refilled to its
			// maximum.
			for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
				ItemStack stack = player.field_71071_by.func_70301_a(i);
				if (stack != null && stack.func_77973_b() instanceof Beam) {
					if (((IItemUpgradable) MC3Items.beam).hasUpgrade(stack, "missile"))
						Beam.setMissiles(stack, Beam.getMaxMissiles(stack));
					if (((IItemUpgradable) MC3Items.beam).hasUpgrade(stack, "powerbomb"))
						Beam.setPowerBombs(stack, Beam.getMaxPowerBombs(stack));
				}
			}
			if (!player.field_70170_p.field_72995_K)
				MC3DataPlayer.get(player).onDeath();
		}
		if (!event.entity.field_70170_p.field_72995_K && event.entity instanceof EntityPlayer)
			MC3DataPlayer.saveProxyData((EntityPlayer) event.entity);
	}
	
	@SubscribeEvent
	public void onLivingDrops(LivingDropsEvent event) {
		// The drop budget is max health divided by 20, plus a fifth of the chest energy for
		// players.
		float health = event.entityLiving.func_110138_aP() / 20.0f;
		double atk = 0.0d;
		if (event.entityLiving instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.entityLiving;
			if (MetroidArmorHelper.isMetroidArmor(player.func_82169_q(2))) {
				health += MetroidArmorHelper.getEnergy(player.func_82169_q(2)) / 5.0f;
			}
			// For players, atk is the largest max missile count among upgraded beams; other
			// entities use their attack attribute, or 0 if they have none.
			for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
				ItemStack stack = player.field_71071_by.func_70301_a(i);
				if (stack != null && stack.func_77973_b() instanceof Beam && ((IItemUpgradable) MC3Items.beam).hasUpgrade(stack, "missile"))
					atk = Math.max(atk, Beam.getMaxMissiles(stack));
			}
		} else {
			IAttributeInstance attack = event.entityLiving.func_110148_a(SharedMonsterAttributes.field_111264_e);
			if (attack != null)
				atk = attack.func_111126_e();
		}
		// The health is split into ultra pieces per 20, large per 4 and small for the remainder.
		// For health 47: ultra 2, large 11 − 10 = 1, small 47 − 40 − 4 = 3.
		int ultra = (int) health / 20, large = ((int) health / 4) - (ultra * 5), small = (int) health - (ultra * 20) - (large * 4);
		if (health >= 200.0f)
			event.entityLiving.field_70170_p.func_72838_d(new EntityPowerBombRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
		for (int i = 0; i < ultra; i++)
			event.entityLiving.field_70170_p.func_72838_d(new EntityUltraEnergyRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
		for (int i = 0; i < large; i++)
			event.entityLiving.field_70170_p.func_72838_d(new EntityLargeEnergyRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
		for (int i = 0; i < small; i++)
			event.entityLiving.field_70170_p.func_72838_d(new EntitySmallEnergyRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
		// One missile refill drops for each full 40 of health, and one more for each full 5 of
		// atk, counted separately.
		for (int i = 40; i <= health; i += 40)
			event.entityLiving.field_70170_p.func_72838_d(new EntityMissileRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
		for (int i = 5; i <= atk; i += 5)
			event.entityLiving.field_70170_p.func_72838_d(new EntityMissileRefill(event.entityLiving.field_70170_p, event.entityLiving.field_70165_t, event.entityLiving.field_70163_u, event.entityLiving.field_70161_v));
	}
	
	// Suit energy absorbs damage at five energy per point; any overflow passes through
	public static float damageAfterArmor(EntityPlayer player, float damage) {
		// Energy is used only while all four pieces are worn and the chest has some energy. With
		// energy 10 and damage 3, energy becomes 10 − 15 = −5, the damage passed on is 5 × 0.2 =
		// 1.0, and energy is set to 0.
		ItemStack boots = player.func_82169_q(0), legs = player.func_82169_q(1), chest = player.func_82169_q(2), head = player.func_82169_q(3);
		if (MetroidArmorHelper.isMetroidArmor(boots) && MetroidArmorHelper.isMetroidArmor(legs) && MetroidArmorHelper.isMetroidArmor(chest) && MetroidArmorHelper.isMetroidArmor(head)) {
			float energy = MetroidArmorHelper.getEnergy(chest);
			if (energy > 0.0f) {
				energy -= (damage * 5.0f);
				if (energy < 0.0f) {
					damage = -energy * 0.2f;
					energy = 0.0f;
				} else
					damage = 0.0f;
				MetroidArmorHelper.setEnergy(chest, energy);
			}
		}
		return damage;
	}
	
	/**
	 * Non-players pass their damage through unchanged.
	 */
	public static float damageAfterArmor(EntityLivingBase entity, float damage) {
		if (entity instanceof EntityPlayer)
			return damageAfterArmor((EntityPlayer) entity, damage);
		return damage;
	}
	
	@SubscribeEvent
	public void onWorldLoaded(WorldEvent.Load event) {
		// Each rule is added only when absent, so values already stored in a world are kept.
		GameRules rules = event.world.func_82736_K();
		if (!rules.func_82765_e("evapIce"))
			rules.func_82769_a("evapIce", "false");
		if (!rules.func_82765_e("useCMAMAR"))
			rules.func_82769_a("useCMAMAR", "false");
		if (!rules.func_82765_e("useFocus"))
			rules.func_82769_a("useFocus", "false");
		if (!rules.func_82765_e("maxenergy"))
			rules.func_82769_a("maxenergy", "14");
		if (!rules.func_82765_e("maxmissiles"))
			rules.func_82769_a("maxmissiles", "250");
		if (!rules.func_82765_e("maxpowerbombs"))
			rules.func_82769_a("maxpowerbombs", "10");
	}
}
