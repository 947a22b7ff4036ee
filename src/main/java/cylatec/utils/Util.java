/*
 * Static helpers for a game mod covering potion creation, packet broadcast, healing that spills
 * into armor energy, per-player ball rotation, movement along rail blocks, and a proximity danger
 * score. Ball rotation is shared state: addBallRot writes two maps once per step, and the
 * getBallRot overloads blend the last two values, one of them using the static partial field that
 * callers must set. The public movePlayerSpiderball picks a face of the current or a neighbouring
 * rail block, sets position and the three motion fields, and then calls the private overload to
 * move the player. getMaxDanger scans nearby blocks, filters them through isBlockDangerous and
 * measures each with getMinDisSqr.
 */
package cylatec.utils;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.api.MC3CommandPass;
import cylatec.api.block.IBlockDanger;
import cylatec.api.data.DimensionRegistry;
import cylatec.armor.MetroidArmorHelper;
import cylatec.blocks.SpiderRail;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Has only static members, so the maps and floats below are shared by every caller in the same
 * class loader.
 */
public class Util
{
	public static boolean renderTick = false;

	/**
	 * Latest accumulated rotation per player UUID, summed by addBallRot.
	 */
	private static final Map<UUID, Float> ballrot = new HashMap<UUID, Float>();
	/**
	 * Rotation from before the most recent addBallRot call, kept so the getters can blend between
	 * the last two values.
	 */
	private static final Map<UUID, Float> ballrotprev = new HashMap<UUID, Float>();

	/**
	 * Blend fraction read by the one-argument getBallRot. Nothing in this class assigns it, so it
	 * stays 0 until a caller sets it, and getBallRot then returns the previous value.
	 */
	public static float partial;

	/**
	 * Creates a potion that does not have any curative items.
	 */
	public static PotionEffect createEffectNoCurative(int PotionID, int duration, int strength)
	{
		// Strength goes into the amplifier position of the constructor, and the fourth argument is
		// fixed to true.
		PotionEffect effect = new PotionEffect(PotionID, duration, strength, true);
		// Replacing the default curative list with an empty one leaves no item that can cure this
		// effect.
		effect.setCurativeItems(new ArrayList<ItemStack>());
		return effect;
	}

	/**
	 * Sends a packet to all players near the entity
	 */
	public static void sendToAllAround(IMessage message, Entity entity, double range)
	{
		// The target point uses the entity's dimension and coordinate fields plus range, so only
		// players in that dimension within range of the entity receive the message on
		// Main.network.
		Main.network.sendToAllAround(message, new NetworkRegistry.TargetPoint(entity.field_71093_bK, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, range));
	}

	/**
	 * Adds health to the player depending on armor.
	 */
	public static void addHealth(EntityPlayer player, float health)
	{
		// heal is the room left for func_70691_i to fill, found as func_110138_aP minus
		// func_110143_aJ, and clamped at 0 so a negative gap never subtracts. Example: a gap of 4
		// with health 10 heals 4, leaving 6 to overflow.
		float heal = player.func_110138_aP() - player.func_110143_aJ();
		if (heal < 0) heal = 0;
		// When the amount fits in the gap, all of it goes to the player and the armor is not
		// touched.
		if (health <= heal)
		{
			player.func_70691_i(health);
		}
		else
		{
			// health now holds only the overflow beyond the gap; the gap itself is filled first.
			health -= heal;
			player.func_70691_i(heal);
			// Reads armor slots 0 to 3 in the order the local names label them.
			ItemStack boots = player.func_82169_q(0);
			ItemStack leggings = player.func_82169_q(1);
			ItemStack chestplate = player.func_82169_q(2);
			ItemStack helmet = player.func_82169_q(3);
			// The overflow counts only when all four slots pass isMetroidArmor; with any other set
			// it is dropped.
			if (MetroidArmorHelper.isMetroidArmor(boots) && MetroidArmorHelper.isMetroidArmor(leggings) && MetroidArmorHelper.isMetroidArmor(chestplate) && MetroidArmorHelper.isMetroidArmor(helmet))
			{
				// Each overflow health point becomes 5 energy on the chestplate. Continuing the
				// example, an overflow of 6 adds 30.
				MetroidArmorHelper.changeEnergy(chestplate, health * 5f);
			}

		}
	}

	/**
	 * Gets the rotation of the ball for this player.
	 */
	public static float getBallRot(UUID id)
	{
		// Players with no entry return 0. With prev 30, current 40 and partial 0.25, the result is
		// 30 + 10 × 0.25 = 32.5. Both values grow without wrapping.
		if (ballrot.containsKey(id))
		{
			// addBallRot always writes both maps, but this guard seeds prev with 0 so the get
			// below never unboxes a missing value.
			if (!ballrotprev.containsKey(id))
				ballrotprev.put(id, 0f);
			return ballrotprev.get(id) + (ballrot.get(id) - ballrotprev.get(id)) * partial;
		}
		return 0f;
	}

	/**
	 * Adds a rotation of the ball to this player.
	 */
	public static void addBallRot(UUID id, float amnt)
	{
		// On the first call prev is 0 and current is amnt, so the first blend runs from 0 up to
		// amnt.
		if (!ballrot.containsKey(id))
		{
			ballrotprev.put(id, 0f);
			ballrot.put(id, amnt);
		}
		else
		{
			// Current moves into prev before amnt is added. Example: current 40 plus 5 gives prev
			// 40 and current 45. Calling this more than once between two reads skips the earlier
			// steps in the blend.
			ballrotprev.put(id, ballrot.get(id));
			ballrot.put(id, ballrot.get(id) + amnt);
		}
	}

	/**
	 * Gets the rotation of the ball for this player.
	 */
	public static float getBallRot(UUID id, float partial)
	{
		// Same blend as the one-argument version, but it uses the supplied fraction and leaves the
		// static partial alone.
		if (ballrot.containsKey(id))
		{
			if (!ballrotprev.containsKey(id))
				ballrotprev.put(id, 0f);
			return ballrotprev.get(id) + (ballrot.get(id) - ballrotprev.get(id)) * partial;
		}
		return 0f;
	}

	/** Adds Varia Suit bonus to thermal resistance. */
	public static float addArmorThermals(float current, EntityPlayerMP player)
	{
		// With Varia a flat 8 is added to whatever value the caller passed; otherwise it returns
		// unchanged. The += only affects the returned value.
		if (MC3CommandPass.instance.hasVaria(player))
			return current += 8f;
		return current;
	}

	/**
	 * Moves the player based on the Spiderball's rules
	 * @param player Player to move.
	 * @param strafe Strafe (sideways)
	 * @param forward Forward.
	 */
	public static boolean movePlayerSpiderball(EntityPlayer player, float strafe, float forward)
	{
		// The distance to move from the center
		double off = 0.4078125059604645d;

		// Inputs are cut to a quarter before use and then written straight into motion, so a
		// forward of 1.0 gives 0.25. The method returns true only when it has set position and
		// motion and moved the player. A false return leaves position and motion as they were.
		strafe = (float)(strafe * 0.25d);
		forward = (float)(forward * 0.25d);

		// Only moves if not flying, sneaking and morphed
		if (!player.field_71075_bZ.field_75100_b && player.func_70093_af() && MC3DataPlayer.get(player).morph)
		{
			// Locations
			double offY = (player.field_70121_D.field_72338_b + player.field_70121_D.field_72337_e) * 0.5d - player.field_70163_u;
			// Player position
			double tX = player.field_70165_t;
			// offY is the vertical distance from field_70163_u to the middle of the bounding box,
			// so the rail lookup uses the box centre. It is subtracted again before each move so
			// the position is written back on its original basis.
			double tY = player.field_70163_u + offY;
			double tZ = player.field_70161_v;
			// Position rounded
			int bX = MathHelper.func_76128_c(tX);
			// Flooring picks the block that contains the centre, e.g. tY 64.3 gives bY 64.
			int bY = MathHelper.func_76128_c(tY);
			int bZ = MathHelper.func_76128_c(tZ);
			// Block
			World world = player.field_70170_p;
			// The centre must lie inside a SpiderRail for the attached-to-a-face branch; otherwise
			// the code below the if looks at neighbouring rails.
			Block block = world.func_147439_a(bX, bY, bZ);
			if (block instanceof SpiderRail)
			{
				SpiderRail rail = (SpiderRail) block;
				// side stays UNKNOWN when no neighbour has a solid face toward this block. The
				// switch then changes nothing, but the move still runs with the existing motion
				// and true is returned.
				ForgeDirection side = ForgeDirection.UNKNOWN;

				// Because the centre is inside the block, every face distance is between 0 and 1.
				// Starting at 1 with a strict less-than means ties keep the direction that comes
				// earlier in VALID_DIRECTIONS.
				double dis = 1d;
				for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS)
				{
					// Checks if one of the 6 faces are solid
					if (world.isSideSolid(bX + dir.offsetX, bY + dir.offsetY, bZ + dir.offsetZ, dir.getOpposite()))
					{
						double d;
						// d is the distance from the centre to the matching face of this block.
						// Example: tY 64.3 in bY 64 gives DOWN 0.3 and UP 0.7, so the floor is
						// preferred.
						switch (dir)
						{
							case UP:
								d = bY + 1 - tY;
								break;
							case DOWN:
								d = tY - bY;
								break;
							case SOUTH:
								d = bZ + 1 - tZ;
								break;
							case NORTH:
								d = tZ - bZ;
								break;
							case EAST:
								d = bX + 1 - tX;
								break;
							case WEST:
								d = tX - bX;
								break;
							default:
								// VALID_DIRECTIONS holds only the six real directions, and the
								// value 2 can never beat dis.
								d = 2d;
								break;
						}
						// Keeps the closest solid side
						if (d < dis)
						{
							dis = d;
							side = dir;
						}
					}
				}

				// If there is a suitable side, aligns player and moves
				switch (side)
				{
					// Upside down
					case UP:
						// Clings under the ceiling with the centre placed off below the block's
						// top face. Yaw is turned from degrees into radians, and the result equals
						// the floor case below with forward negated. Vertical motion is cleared.
						tY = bY + 1 - off;
						float cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180f);
						float sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180f);
						player.field_70159_w = (double)(forward * sin + strafe * cos);
						player.field_70181_x = 0d;
						player.field_70179_y = (double)(strafe * sin - forward * cos);

						// Wall transfer: when a solid wall lies within 0.4 of the centre along x
						// and motion heads into it, the x motion becomes y motion pointing away
						// from the ceiling. Example: x 0.25 toward an east wall 0.3 away gives y
						// −0.25 and x 0. The z checks run after the x checks, so a z transfer
						// replaces a y value set from x.
						if (world.isSideSolid(bX + 1, bY, bZ, ForgeDirection.WEST) && bX + 1 - tX <= 0.4d && player.field_70159_w > 0)
						{
							player.field_70181_x = -player.field_70159_w;
							player.field_70159_w = 0;
						}
						if (world.isSideSolid(bX - 1, bY, bZ, ForgeDirection.EAST) && tX - bX <= 0.4d && player.field_70159_w < 0)
						{
							player.field_70181_x = player.field_70159_w;
							player.field_70159_w = 0;
						}
						if (world.isSideSolid(bX, bY, bZ + 1, ForgeDirection.NORTH) && bZ + 1 - tZ <= 0.4d && player.field_70179_y > 0)
						{
							player.field_70181_x = -player.field_70179_y;
							player.field_70179_y = 0;
						}
						if (world.isSideSolid(bX, bY, bZ - 1, ForgeDirection.SOUTH) && tZ - bZ <= 0.4d && player.field_70179_y < 0)
						{
							player.field_70181_x = player.field_70179_y;
							player.field_70179_y = 0;
						}

						// Connection clamps: on the west half, with no west connection from the
						// ceiling, the centre snaps to the block middle on x and westward motion
						// is cut. Example: tX−bX of 0.3 becomes 0.5. At exactly 0.5 both the west
						// and east tests apply. Transfers above change only motion, never tX or
						// tZ.
						if (tX - bX <= 0.5d && !rail.canConnectUpWest(world, bX, bY, bZ))
						{
							tX = bX + 0.5d;
							if (player.field_70159_w < 0) player.field_70159_w = 0;
						}
						if (tX - bX >= 0.5d && !rail.canConnectUpEast(world, bX, bY, bZ))
						{
							tX = bX + 0.5d;
							if (player.field_70159_w > 0) player.field_70159_w = 0;
						}
						if (tZ - bZ <= 0.5d && !rail.canConnectUpNorth(world, bX, bY, bZ))
						{
							tZ = bZ + 0.5d;
							if (player.field_70179_y < 0) player.field_70179_y = 0;
						}
						if (tZ - bZ >= 0.5d && !rail.canConnectUpSouth(world, bX, bY, bZ))
						{
							tZ = bZ + 0.5d;
							if (player.field_70179_y > 0) player.field_70179_y = 0;
						}
						break;
					// Rightside up
					case DOWN:
						// Rests on the floor with the centre off above the bottom face. Strafe and
						// forward are rotated by yaw into x and z.
						tY = bY + off;
						cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180f);
						sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180f);
						player.field_70159_w = (double)(strafe * cos - forward * sin);
						player.field_70181_x = 0d;
						player.field_70179_y = (double)(forward * cos + strafe * sin);

						// Same wall transfers as the ceiling case, but the new y motion points
						// upward, away from the floor.
						if (world.isSideSolid(bX + 1, bY, bZ, ForgeDirection.WEST) && bX + 1 - tX <= 0.4d && player.field_70159_w > 0)
						{
							player.field_70181_x = player.field_70159_w;
							player.field_70159_w = 0;
						}
						if (world.isSideSolid(bX - 1, bY, bZ, ForgeDirection.EAST) && tX - bX <= 0.4d && player.field_70159_w < 0)
						{
							player.field_70181_x = -player.field_70159_w;
							player.field_70159_w = 0;
						}
						if (world.isSideSolid(bX, bY, bZ + 1, ForgeDirection.NORTH) && bZ + 1 - tZ <= 0.4d && player.field_70179_y > 0)
						{
							player.field_70181_x = player.field_70179_y;
							player.field_70179_y = 0;
						}
						if (world.isSideSolid(bX, bY, bZ - 1, ForgeDirection.SOUTH) && tZ - bZ <= 0.4d && player.field_70179_y < 0)
						{
							player.field_70181_x = -player.field_70179_y;
							player.field_70179_y = 0;
						}

						// The clamps work as in the ceiling case but test the Down connections.
						if (tX - bX <= 0.5d && !rail.canConnectDownWest(world, bX, bY, bZ))
						{
							tX = bX + 0.5d;
							if (player.field_70159_w < 0) player.field_70159_w = 0;
						}
						if (tX - bX >= 0.5d && !rail.canConnectDownEast(world, bX, bY, bZ))
						{
							tX = bX + 0.5d;
							if (player.field_70159_w > 0) player.field_70159_w = 0;
						}
						if (tZ - bZ <= 0.5d && !rail.canConnectDownNorth(world, bX, bY, bZ))
						{
							tZ = bZ + 0.5d;
							if (player.field_70179_y < 0) player.field_70179_y = 0;
						}
						if (tZ - bZ >= 0.5d && !rail.canConnectDownSouth(world, bX, bY, bZ))
						{
							tZ = bZ + 0.5d;
							if (player.field_70179_y > 0) player.field_70179_y = 0;
						}
						break;
					// Front
					case SOUTH:
						// The chosen face is the block's high-z side (bZ+1), with the centre off
						// inside it. There is no yaw rotation: strafe drives x and forward drives
						// y, so forward always climbs whatever the facing.
						tZ = bZ + 1 - off;
						player.field_70159_w = (double)strafe;
						player.field_70181_x = (double)forward;
						player.field_70179_y = 0d;

						// Transfers send motion along the wall that is met, pointing toward −z,
						// away from this face. Example: y 0.2 under a solid ceiling within 0.4
						// gives z −0.2.
						if (world.isSideSolid(bX + 1, bY, bZ, ForgeDirection.WEST) && bX + 1 - tX <= 0.4d && player.field_70159_w > 0)
						{
							player.field_70179_y = -player.field_70159_w;
							player.field_70159_w = 0;
						}
						if (world.isSideSolid(bX - 1, bY, bZ, ForgeDirection.EAST) && tX - bX <= 0.4d && player.field_70159_w < 0)
						{
							player.field_70179_y = player.field_70159_w;
							player.field_70159_w = 0;
						}
						if (world.isSideSolid(bX, bY + 1, bZ, ForgeDirection.DOWN) && bY + 1 - tY <= 0.4d && player.field_70181_x > 0)
						{
							player.field_70179_y = -player.field_70181_x;
							player.field_70181_x = 0;
						}
						if (world.isSideSolid(bX, bY - 1, bZ, ForgeDirection.UP) && tY - bY <= 0.4d && player.field_70181_x < 0)
						{
							player.field_70179_y = player.field_70181_x;
							player.field_70181_x = 0;
						}

						// The clamps pin x and y to the block middle wherever the South
						// connections are missing.
						if (tX - bX <= 0.5d && !rail.canConnectSouthWest(world, bX, bY, bZ))
						{
							tX = bX + 0.5d;
							if (player.field_70159_w < 0) player.field_70159_w = 0;
						}
						if (tX - bX >= 0.5d && !rail.canConnectSouthEast(world, bX, bY, bZ))
						{
							tX = bX + 0.5d;
							if (player.field_70159_w > 0) player.field_70159_w = 0;
						}
						if (tY - bY <= 0.5d && !rail.canConnectSouthDown(world, bX, bY, bZ))
						{
							tY = bY + 0.5d;
							if (player.field_70181_x < 0) player.field_70181_x = 0;
						}
						if (tY - bY >= 0.5d && !rail.canConnectSouthUp(world, bX, bY, bZ))
						{
							tY = bY + 0.5d;
							if (player.field_70181_x > 0) player.field_70181_x = 0;
						}
						break;
					// Backside
					case NORTH:
						// The face is the low-z side with the centre off from bZ. x motion is
						// −strafe, the opposite sign of the high-z case, and transfers point
						// toward +z.
						tZ = bZ + off;
						player.field_70159_w = (double)-strafe;
						player.field_70181_x = (double)forward;
						player.field_70179_y = 0d;

						if (world.isSideSolid(bX + 1, bY, bZ, ForgeDirection.WEST) && bX + 1 - tX <= 0.4d && player.field_70159_w > 0)
						{
							player.field_70179_y = player.field_70159_w;
							player.field_70159_w = 0;
						}
						if (world.isSideSolid(bX - 1, bY, bZ, ForgeDirection.EAST) && tX - bX <= 0.4d && player.field_70159_w < 0)
						{
							player.field_70179_y = -player.field_70159_w;
							player.field_70159_w = 0;
						}
						if (world.isSideSolid(bX, bY + 1, bZ, ForgeDirection.DOWN) && bY + 1 - tY <= 0.4d && player.field_70181_x > 0)
						{
							player.field_70179_y = player.field_70181_x;
							player.field_70181_x = 0;
						}
						if (world.isSideSolid(bX, bY - 1, bZ, ForgeDirection.UP) && tY - bY <= 0.4d && player.field_70181_x < 0)
						{
							player.field_70179_y = -player.field_70181_x;
							player.field_70181_x = 0;
						}

						if (tX - bX <= 0.5d && !rail.canConnectNorthWest(world, bX, bY, bZ))
						{
							tX = bX + 0.5d;
							if (player.field_70159_w < 0) player.field_70159_w = 0;
						}
						if (tX - bX >= 0.5d && !rail.canConnectNorthEast(world, bX, bY, bZ))
						{
							tX = bX + 0.5d;
							if (player.field_70159_w > 0) player.field_70159_w = 0;
						}
						if (tY - bY <= 0.5d && !rail.canConnectNorthDown(world, bX, bY, bZ))
						{
							tY = bY + 0.5d;
							if (player.field_70181_x < 0) player.field_70181_x = 0;
						}
						if (tY - bY >= 0.5d && !rail.canConnectNorthUp(world, bX, bY, bZ))
						{
							tY = bY + 0.5d;
							if (player.field_70181_x > 0) player.field_70181_x = 0;
						}
						break;
					// Right
					case EAST:
						// On the high-x face, x motion is zeroed, forward climbs in y, and strafe
						// drives −z. Transfers turn y or z motion into x motion pointing toward
						// −x.
						tX = bX + 1 - off;
						player.field_70159_w = 0d;
						player.field_70181_x = (double)forward;
						player.field_70179_y = (double)-strafe;

						if (world.isSideSolid(bX, bY + 1, bZ, ForgeDirection.DOWN) && bY + 1 - tY <= 0.4d && player.field_70181_x > 0)
						{
							player.field_70159_w = -player.field_70181_x;
							player.field_70181_x = 0;
						}
						if (world.isSideSolid(bX, bY - 1, bZ, ForgeDirection.UP) && tY - bY <= 0.4d && player.field_70181_x < 0)
						{
							player.field_70159_w = player.field_70181_x;
							player.field_70181_x = 0;
						}
						if (world.isSideSolid(bX, bY, bZ + 1, ForgeDirection.NORTH) && bZ + 1 - tZ <= 0.4d && player.field_70179_y > 0)
						{
							player.field_70159_w = -player.field_70179_y;
							player.field_70179_y = 0;
						}
						if (world.isSideSolid(bX, bY, bZ - 1, ForgeDirection.SOUTH) && tZ - bZ <= 0.4d && player.field_70179_y < 0)
						{
							player.field_70159_w = player.field_70179_y;
							player.field_70179_y = 0;
						}

						if (tY - bY <= 0.5d && !rail.canConnectEastDown(world, bX, bY, bZ))
						{
							tY = bY + 0.5d;
							if (player.field_70181_x < 0) player.field_70181_x = 0;
						}
						if (tY - bY >= 0.5d && !rail.canConnectEastUp(world, bX, bY, bZ))
						{
							tY = bY + 0.5d;
							if (player.field_70181_x > 0) player.field_70181_x = 0;
						}
						if (tZ - bZ <= 0.5d && !rail.canConnectEastNorth(world, bX, bY, bZ))
						{
							tZ = bZ + 0.5d;
							if (player.field_70179_y < 0) player.field_70179_y = 0;
						}
						if (tZ - bZ >= 0.5d && !rail.canConnectEastSouth(world, bX, bY, bZ))
						{
							tZ = bZ + 0.5d;
							if (player.field_70179_y > 0) player.field_70179_y = 0;
						}
						break;
					// Left
					case WEST:
						// On the low-x face, strafe drives +z instead, and transfers point toward
						// +x, away from bX.
						tX = bX + off;
						player.field_70159_w = 0d;
						player.field_70181_x = (double)forward;
						player.field_70179_y = (double)strafe;

						if (world.isSideSolid(bX, bY + 1, bZ, ForgeDirection.DOWN) && bY + 1 - tY <= 0.4d && player.field_70181_x > 0)
						{
							player.field_70159_w = player.field_70181_x;
							player.field_70181_x = 0;
						}
						if (world.isSideSolid(bX, bY - 1, bZ, ForgeDirection.UP) && tY - bY <= 0.4d && player.field_70181_x < 0)
						{
							player.field_70159_w = -player.field_70181_x;
							player.field_70181_x = 0;
						}
						if (world.isSideSolid(bX, bY, bZ + 1, ForgeDirection.NORTH) && bZ + 1 - tZ <= 0.4d && player.field_70179_y > 0)
						{
							player.field_70159_w = player.field_70179_y;
							player.field_70179_y = 0;
						}
						if (world.isSideSolid(bX, bY, bZ - 1, ForgeDirection.SOUTH) && tZ - bZ <= 0.4d && player.field_70179_y < 0)
						{
							
							player.field_70159_w = -player.field_70179_y;
							player.field_70179_y = 0;
						}

						if (tY - bY <= 0.5d && !rail.canConnectWestDown(world, bX, bY, bZ))
						{
							tY = bY + 0.5d;
							if (player.field_70181_x < 0) player.field_70181_x = 0;
						}
						if (tY - bY >= 0.5d && !rail.canConnectWestUp(world, bX, bY, bZ))
						{
							tY = bY + 0.5d;
							if (player.field_70181_x > 0) player.field_70181_x = 0;
						}
						if (tZ - bZ <= 0.5d && !rail.canConnectWestNorth(world, bX, bY, bZ))
						{
							tZ = bZ + 0.5d;
							if (player.field_70179_y < 0) player.field_70179_y = 0;
						}
						if (tZ - bZ >= 0.5d && !rail.canConnectWestSouth(world, bX, bY, bZ))
						{
							tZ = bZ + 0.5d;
							if (player.field_70179_y > 0) player.field_70179_y = 0;
						}
						break;
					// Reached only with side UNKNOWN; position and motion are left as they were.
					default:
						break;
				}
				// Passes tY − offY so the position field gets back the basis it was read from. The
				// call is made for every side, UNKNOWN included.
				movePlayerSpiderball(player, tX, tY - offY, tZ);
				return true;
			}

			// Not inside a rail, looks for a neighbouring one
			double cX = tX - (bX + 0.5d);
			double cY = tY - (bY + 0.5d);
			double cZ = tZ - (bZ + 0.5d);
			double aX = Math.abs(cX);
			double aY = Math.abs(cY);
			double aZ = Math.abs(cZ);
			if (aX >= aY && aX >= aZ)
			{
				if (cX <= 0d)
				{
					// For the west neighbour, its east-side connections are checked because the
					// player comes from its east. The larger of the other two offsets picks floor
					// or ceiling versus a z-facing wall.
					block = world.func_147439_a(bX - 1, bY, bZ);
					if (block instanceof SpiderRail)
					{
						SpiderRail rail = (SpiderRail) block;
						if (aY >= aZ)
						{
							if (cY <= 0d)
							{
								// Enters the neighbour's floor: z is centred, the height is set
								// off above the floor, and tX is kept. Only yaw-rotated x motion
								// survives, so the ball rolls straight along x into the rail.
								if (rail.canConnectDownEast(world, bX - 1, bY, bZ))
								{
									tZ = bZ + 0.5d;
									tY = bY + off;

									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180f);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180f);

									player.field_70159_w = (double)(strafe * cos - forward * sin);
									player.field_70181_x = 0d;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								// Ceiling entry uses the ceiling's rotation with forward negated,
								// the same as inside a rail.
								if (rail.canConnectUpEast(world, bX - 1, bY, bZ))
								{
									tZ = bZ + 0.5d;
									tY = bY + 1 - off;

									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180f);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180f);
									player.field_70159_w = (double)(forward * sin + strafe * cos);
									player.field_70181_x = 0d;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
						else
						{
							if (cZ <= 0d)
							{
								// Wall entry on the neighbour's low-z face: y is centred and x
								// motion is −strafe, matching the in-rail case for that face.
								if (rail.canConnectNorthEast(world, bX - 1, bY, bZ))
								{
									tZ = bZ + off;
									tY = bY + 0.5d;
									player.field_70159_w = (double)-strafe;
									player.field_70181_x = 0d;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								// Wall entry on the high-z face, with strafe driving x.
								if (rail.canConnectSouthEast(world, bX - 1, bY, bZ))
								{
									tZ = bZ + 1 - off;
									tY = bY + 0.5d;
									player.field_70159_w = (double)strafe;
									player.field_70181_x = 0d;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
					}
				}
				else
				{
					// Mirror of the west-neighbour branch for bX+1, testing that rail's West
					// connections.
					block = world.func_147439_a(bX + 1, bY, bZ);
					if (block instanceof SpiderRail)
					{
						SpiderRail rail = (SpiderRail) block;
						if (aY >= aZ)
						{
							if (cY <= 0d)
							{
								if (rail.canConnectDownWest(world, bX + 1, bY, bZ))
								{
									tZ = bZ + 0.5d;
									tY = bY + off;
									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180f);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180f);
									player.field_70159_w = (double)(strafe * cos - forward * sin);
									player.field_70181_x = 0d;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectUpWest(world, bX + 1, bY, bZ))
								{
									tZ = bZ + 0.5d;
									tY = bY + 1 - off;
									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180f);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180f);
									player.field_70159_w = (double)(forward * sin + strafe * cos);
									player.field_70181_x = 0d;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
						else
						{
							if (cZ <= 0d)
							{
								if (rail.canConnectNorthWest(world, bX + 1, bY, bZ))
								{
									tZ = bZ + off;
									tY = bY + 0.5d;
									player.field_70159_w = (double)-strafe;
									player.field_70181_x = 0d;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectSouthWest(world, bX + 1, bY, bZ))
								{
									tZ = bZ + 1 - off;
									tY = bY + 0.5d;
									player.field_70159_w = (double)strafe;
									player.field_70181_x = 0d;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
					}
				}
			}
			else if (aX <= aY && aY >= aZ)
			{
				// Reached when y has the largest offset (x has lost, and aY ≥ aZ). A negative or
				// zero cY tests the block below.
				if (cY <= 0d)
				{
					// The rail below is entered through its Up connections on a wall face. tY is
					// kept, the other horizontal axis is centred, and only forward survives, as y
					// motion.
					block = world.func_147439_a(bX, bY - 1, bZ);
					if (block instanceof SpiderRail)
					{
						SpiderRail rail = (SpiderRail) block;
						if (aX >= aZ)
						{
							if (cX <= 0d)
							{
								if (rail.canConnectWestUp(world, bX, bY - 1, bZ))
								{
									tZ = bZ + 0.5d;
									tX = bX + off;
									player.field_70159_w = 0d;
									player.field_70181_x = (double)forward;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectEastUp(world, bX, bY - 1, bZ))
								{
									tZ = bZ + 0.5d;
									tX = bX + 1 - off;
									player.field_70159_w = 0d;
									player.field_70181_x = (double)forward;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
						else
						{
							if (cZ <= 0d)
							{
								if (rail.canConnectNorthUp(world, bX, bY - 1, bZ))
								{
									tX = bX + 0.5d;
									tZ = bZ + off;
									player.field_70159_w = 0d;
									player.field_70181_x = (double)forward;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectSouthUp(world, bX, bY - 1, bZ))
								{
									tX = bX + 0.5d;
									tZ = bZ + 1 - off;
									player.field_70159_w = 0d;
									player.field_70181_x = (double)forward;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
					}
				}
				else
				{
					// The rail above is entered through its Down connections, set up the same way
					// as the block below.
					block = world.func_147439_a(bX, bY + 1, bZ);
					if (block instanceof SpiderRail)
					{
						SpiderRail rail = (SpiderRail) block;
						if (aX >= aZ)
						{
							if (cX <= 0d)
							{
								if (rail.canConnectWestDown(world, bX, bY + 1, bZ))
								{
									tZ = bZ + 0.5d;
									tX = bX + off;
									player.field_70159_w = 0d;
									player.field_70181_x = (double)forward;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectEastDown(world, bX, bY + 1, bZ))
								{
									tZ = bZ + 0.5d;
									tX = bX + 1 - off;
									player.field_70159_w = 0d;
									player.field_70181_x = (double)forward;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
						else
						{
							if (cZ <= 0d)
							{
								if (rail.canConnectNorthDown(world, bX, bY + 1, bZ))
								{
									tX = bX + 0.5d;
									tZ = bZ + off;
									player.field_70159_w = 0d;
									player.field_70181_x = (double)forward;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectSouthDown(world, bX, bY + 1, bZ))
								{
									tX = bX + 0.5d;
									tZ = bZ + 1 - off;
									player.field_70159_w = 0d;
									player.field_70181_x = (double)forward;
									player.field_70179_y = 0d;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
					}
				}
			}
			else
			{
				// z has the largest offset here. Zero or negative cZ tests bZ−1 through its South
				// connections, and positive cZ tests bZ+1 through its North connections.
				if (cZ <= 0d)
				{
					block = world.func_147439_a(bX, bY, bZ - 1);
					if (block instanceof SpiderRail)
					{
						SpiderRail rail = (SpiderRail) block;
						if (aY >= aX)
						{
							if (cY <= 0d)
							{
								// Floor entry keeps only the yaw-rotated z motion, with x centred
								// and the height set off above the floor.
								if (rail.canConnectDownSouth(world, bX, bY, bZ - 1))
								{
									tX = bX + 0.5d;
									tY = bY + off;
									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180f);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180f);
									player.field_70159_w = 0d;
									player.field_70181_x = 0d;
									player.field_70179_y = (double)(forward * cos + strafe * sin);
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectUpSouth(world, bX, bY, bZ - 1))
								{
									tX = bX + 0.5d;
									tY = bY + 1 - off;
									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180f);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180f);
									player.field_70159_w = 0d;
									player.field_70181_x = 0d;
									player.field_70179_y = (double)(strafe * sin - forward * cos);
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
						else
						{
							if (cX <= 0d)
							{
								// Wall entry on a low-x or high-x face uses strafe or −strafe as z
								// motion, with y centred.
								if (rail.canConnectWestSouth(world, bX, bY, bZ - 1))
								{
									tX = bX + off;
									tY = bY + 0.5d;
									player.field_70159_w = 0d;
									player.field_70181_x = 0d;
									player.field_70179_y = (double)strafe;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectEastSouth(world, bX, bY, bZ - 1))
								{
									tX = bX + 1 - off;
									tY = bY + 0.5d;
									player.field_70159_w = 0d;
									player.field_70181_x = 0d;
									player.field_70179_y = (double)-strafe;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
					}
				}
				else
				{
					// Mirror branch for the neighbour at bZ+1.
					block = world.func_147439_a(bX, bY, bZ + 1);
					if (block instanceof SpiderRail)
					{
						SpiderRail rail = (SpiderRail) block;
						if (aY >= aX)
						{
							if (cY <= 0d)
							{
								if (rail.canConnectDownNorth(world, bX, bY, bZ + 1))
								{
									tX = bX + 0.5d;
									tY = bY + off;
									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180f);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180f);
									player.field_70159_w = 0d;
									player.field_70181_x = 0d;
									player.field_70179_y = (double)(forward * cos + strafe * sin);
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectUpNorth(world, bX, bY, bZ + 1))
								{
									tX = bX + 0.5d;
									tY = bY + 1 - off;
									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180f);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180f);
									player.field_70159_w = 0d;
									player.field_70181_x = 0d;
									player.field_70179_y = (double)(strafe * sin - forward * cos);
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
						else
						{
							if (cX <= 0d)
							{
								if (rail.canConnectWestNorth(world, bX, bY, bZ + 1))
								{
									tX = bX + off;
									tY = bY + 0.5d;
									player.field_70159_w = 0d;
									player.field_70181_x = 0d;
									player.field_70179_y = (double)strafe;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectEastNorth(world, bX, bY, bZ + 1))
								{
									tX = bX + 1 - off;
									tY = bY + 0.5d;
									player.field_70159_w = 0d;
									player.field_70181_x = 0d;
									player.field_70179_y = (double)-strafe;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
					}
				}
			}
			// No reachable rail or no matching connection, so motion is not changed here.
			return false;
		}
		return false;
	}

	/**
	 * Sets the player's position, then moves it by its motion.
	 */
	private static void movePlayerSpiderball(EntityPlayer player, double tX, double tY, double tZ)
	{
		// field_70122_E is cleared and field_70138_W zeroed only for this move; the saved
		// field_70138_W is put back afterward.
		player.field_70122_E = false;
		float tmp = player.field_70138_W;
		player.field_70138_W = 0f;
		// The position is set to the computed target before the motion below is applied.
		player.func_70107_b(tX, tY, tZ);
		// Disables collision on the client only
		boolean clip = player.field_70145_X;
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
		{
			player.field_70145_X = true;
		}
		// Moves by the three motion fields that the public overload just set.
		player.func_70091_d(player.field_70159_w, player.field_70181_x, player.field_70179_y);
		player.field_70145_X = clip;
		// field_70122_E ends as true whatever it held before the call.
		player.field_70122_E = true;
		player.field_70138_W = tmp;
	}

	public static double interpolate(double v1, double v2, double amnt)
	{
		// Linear blend that is not clamped: an amnt of 0 gives v1, 1 gives v2, and (10, 20, 0.25)
		// gives 12.5.
		return v1 + (v2 - v1) * amnt;
	}

	/**
	 * @param player The player.
	 * @param minRad Minimum radius will danger = 1.
	 * @param rad Maximum radius, only will danger = 0.
	 * @param partial Partial delta.
	 * @return Danger.
	 */
	public static float getMaxDanger(EntityPlayer player, float minRad, float rad, float partial)
	{
		// In a heat dimension, a player without func_70045_F and the field_76426_n potion gets
		// full danger at once, and no blocks are scanned.
		if (DimensionRegistry.heatdims.containsKey((Integer) player.field_71093_bK) && !player.func_70045_F() && !player.func_70644_a(Potion.field_76426_n))
		{
			return 1f;
		}
		// In a dark dimension with a darkRes of 0 or below, the result is also 1 without scanning.
		if (DimensionRegistry.darkdims.containsKey((Integer) player.field_71093_bK) && MC3DataPlayer.get(player).darkRes <= 0)
		{
			return 1f;
		}

		interpolate(player.field_70169_q, player.field_70165_t, partial);
		interpolate(player.field_70167_r, player.field_70163_u, partial);
		interpolate(player.field_70166_s, player.field_70161_v, partial);
		// r is the nearest dangerous distance found so far, capped at rad, so with no hits the
		// result is 0.
		float dis, r = rad;
		AxisAlignedBB bb = player.field_70121_D;
		// The scan region is the player's bounding box grown by rad on every side and rounded out
		// to whole block coordinates.
		int minX = MathHelper.func_76128_c(bb.field_72340_a - rad);
		int minY = MathHelper.func_76128_c(bb.field_72338_b - rad);
		int minZ = MathHelper.func_76128_c(bb.field_72339_c - rad);
		int maxX = MathHelper.func_76143_f(bb.field_72336_d + rad);
		int maxY = MathHelper.func_76143_f(bb.field_72337_e + rad);
		int maxZ = MathHelper.func_76143_f(bb.field_72334_f + rad);
		Block block;
		World world = player.field_70170_p;
		for (int x = minX; x <= maxX; x++)
			for (int y = minY; y <= maxY; y++)
				for (int z = minZ; z <= maxZ; z++)
				{
					block = world.func_147439_a(x, y, z);
					// Only blocks that isBlockDangerous accepts are measured; all others are
					// skipped.
					if (Util.isBlockDangerous(player, block, world, x, y, z))
					{
						// Called with this position just before the six bound getters are read, so
						// the bounds used are those set for x, y, z.
						block.func_149719_a(world, x, y, z);
						// Block-relative bounds plus the block coordinates give a world-space box,
						// and its squared gap to the player box is measured.
						double dissqr = Util.getMinDisSqr(bb,
						// Minimum
						        (double)(block.func_149704_x() + (double)x),
						        (double)(block.func_149665_z() + (double)y),
						        (double)(block.func_149706_B() + (double)z),
						        // Maximum
						        (double)(block.func_149753_y() + (double)x),
						        (double)(block.func_149669_A() + (double)y),
						        (double)(block.func_149693_C() + (double)z));
						// Comparing squared values skips the square root for blocks farther than
						// the current best.
						if (dissqr < r * r)
						{
							r = MathHelper.func_76133_a(dissqr);
						}
					}
					// Already at full danger
					if (r <= minRad) break;
				}
		// Danger falls linearly from 1 at minRad to 0 at rad. Example: rad 5, minRad 1 and a
		// nearest distance of 3 give (5−3)/4 = 0.5.
		dis = rad - r;
		float danger = dis / (rad - minRad);
		// Distances inside minRad would give more than 1 and are clamped, just as results below 0
		// are.
		if (danger < 0f) danger = 0f;
		else if (danger > 1f) danger = 1f;
		return danger;
	}

	/**
	 * Gets the separating distance between two boxes.<br>
	 * If there is an intersection in that axis, returns 0 for that axis.
	 */
	public static float getMinDisSqr(AxisAlignedBB first, AxisAlignedBB second)
	{
		double o1;
		double o2;
		float ox;
		float oy;
		float oz;

		// Per axis, o1 is positive when first lies wholly above second and o2 when it lies wholly
		// below. If neither is positive the ranges overlap or touch and that axis adds 0. The
		// result is the squared distance, e.g. gaps of 3 in x and 4 in z give 25.
		o1 = first.field_72340_a - second.field_72336_d;
		o2 = second.field_72340_a - first.field_72336_d;
		ox = o1 > 0 || o2 > 0 ? (float)Math.max(o1, o2) : 0f;
		o1 = first.field_72338_b - second.field_72337_e;
		o2 = second.field_72338_b - first.field_72337_e;
		oy = o1 > 0 || o2 > 0 ? (float)Math.max(o1, o2) : 0f;
		o1 = first.field_72339_c - second.field_72334_f;
		o2 = second.field_72339_c - first.field_72334_f;
		oz = o1 > 0 || o2 > 0 ? (float)Math.max(o1, o2) : 0f;
		return ox * ox + oy * oy + oz * oz;
	}

	/**
	 * Gets the separating distance between two boxes.<br>
	 * If there is an intersection in that axis, returns 0 for that axis.
	 */
	public static float getMinDisSqr(AxisAlignedBB box, double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		double o1;
		double o2;
		float ox;
		float oy;
		float oz;

		// Same per-axis gap test as the two-box version, with the second box given as six
		// coordinates.
		o1 = box.field_72340_a - maxX;
		o2 = minX - box.field_72336_d;
		ox = o1 > 0 || o2 > 0 ? (float)Math.max(o1, o2) : 0f;
		o1 = box.field_72338_b - maxY;
		o2 = minY - box.field_72337_e;
		oy = o1 > 0 || o2 > 0 ? (float)Math.max(o1, o2) : 0f;
		o1 = box.field_72339_c - maxZ;
		o2 = minZ - box.field_72334_f;
		oz = o1 > 0 || o2 > 0 ? (float)Math.max(o1, o2) : 0f;
		return ox * ox + oy * oy + oz * oz;
	}

	/**
	 * Checks if a block is dangerous.<br>
	 * If block implements IBlockDanger, uses the block's method.
	 * Otherwise, lava or fire material is dangerous unless the player is protected from fire.
	 * @param player The player.
	 * @param block The block to get material.
	 * @param world The block's world.
	 * @param x Block x.
	 * @param y Block y.
	 * @param z Block z.
	 */
	public static boolean isBlockDangerous(EntityPlayer player, Block block, World world, int x, int y, int z)
	{
		if (block instanceof IBlockDanger)
		{
			// Such blocks decide on their own, so the fire-immunity and potion checks below never
			// apply to them.
			return ((IBlockDanger) block).isDanger(player, world, x, y, z);
		}
		else
		{
			// Materials are compared by identity, and a protected player finds neither material
			// dangerous.
			if (!player.func_70045_F() && !player.func_70644_a(Potion.field_76426_n) && (block.func_149688_o() == Material.field_151587_i || block.func_149688_o() == Material.field_151581_o)) { return true; }
		}
		// Any other block, or a protected player, gives false.
		return false;
	}
}
