/*
 * Runs a single-slot fuel-burning generator that stores up to 1000 energy units. Each tick that
 * burn time remains and storage is not full, it uses one tick of burn time and adds 75 units. On
 * the server it takes the next fuel item once burn time runs out and, when generation starts or
 * stops, updates the block through Generator.updateGeneratorState. It then pushes energy to each
 * adjacent IEnergyReceiver. Energy, burn time, fuel and custom name are saved to NBT, while only
 * energy is sent to clients, through update packets to nearby players whenever it changes.
 */
package cylatec.tileentity;

import cofh.api.energy.IEnergyProvider;
import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.blocks.Generator;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityGenerator extends TileEntity implements IInventory, IEnergyProvider, IEnergyStorage
{
	/**
	 * Capacity cap used by generation and reported by getMaxEnergyStored and getMaxEnergy.
	 */
	private final int maxEnergy = 1000;
	private int energy = 0;

	/**
	 * The one inventory slot; every slot accessor ignores its index argument.
	 */
	protected ItemStack fuel;

	/**
	 * Ticks left on the fuel item now burning; isBurning and generation both test it for being
	 * above zero.
	 */
	public short burnTime;
	/**
	 * Full burn time of the last fuel item taken, used as the denominator of the progress bar.
	 */
	public short currentItemBurnTime;

	protected String name;

	//non-NBT
	private int prevStored = 0;

	@Override
	public int func_70302_i_()
	{
		return 1;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return fuel;
	}

	@Override
	public ItemStack func_70298_a(int index, int amount)
	{
		if (fuel != null)
		{
			// A request for at least the whole stack takes the stack itself; otherwise it splits,
			// so 10 items with amount 3 returns 3 and leaves 7.
			if (fuel.field_77994_a <= amount)
			{
				ItemStack itemstack = fuel;
				fuel = null;
				return itemstack;
			}
			else
			{
				ItemStack itemstack = fuel.func_77979_a(amount);

				// Clears the slot if the split left the stack empty.
				if (fuel.field_77994_a == 0)
					fuel = null;

				return itemstack;
			}
		}
		else
			return null;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		if (fuel != null)
		{
			ItemStack itemstack = fuel;
			fuel = null;
			return itemstack;
		}
		else
			return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		// The slot holds the caller's stack object itself, so the clamp below changes the caller's
		// stack too.
		fuel = stack;

		if (stack != null && stack.field_77994_a > func_70297_j_())
			stack.field_77994_a = func_70297_j_();
	}

	@Override
	public String func_145825_b()
	{
		return func_145818_k_() ? name : "container.mc3.generator";
	}

	@Override
	public boolean func_145818_k_()
	{
		return name != null && name.length() > 0;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		energy = tag.func_74762_e("Energy");
		// Matching the loaded value stops the first tick from sending a sync packet.
		prevStored = energy;
		burnTime = tag.func_74765_d("BurnTime");
		NBTTagCompound item = tag.func_74775_l("Fuel");
		if (item != null) this.fuel = ItemStack.func_77949_a(item);
		else this.fuel = null;

		// Not saved; rebuilt from the stack still in the slot, so it is 0 when the slot is empty.
		currentItemBurnTime = getItemBurnTime(this.fuel);

		// Read only when stored as a string tag (type 8).
		if (tag.func_150297_b("CustomName", 8))
			name = tag.func_74779_i("CustomName");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("Energy", energy);
		tag.func_74777_a("BurnTime", burnTime);
		if (fuel != null)
			tag.func_74782_a("Fuel", fuel.func_77955_b(new NBTTagCompound()));
		if (func_145818_k_())
			tag.func_74778_a("CustomName", name);
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	public boolean isBurning()
	{
		return this.burnTime > 0;
	}

	@Override
	public void func_145845_h()
	{
		// Taken before anything changes this tick, so it can be compared with the state after
		// refuelling to spot a start or stop.
		boolean flag = this.burnTime > 0 && this.energy < maxEnergy;

		if (flag)
			burnTime--;

		if (flag)
			energy = Math.min(energy + 75, maxEnergy);

		if (!field_145850_b.field_72995_K)
		{
			// Refuels only once burn time is used up; coal, for example, sets both burn counters
			// to 1600.
			if (this.burnTime <= 0 && this.fuel != null && isItemFuel(this.fuel))
			{
				this.currentItemBurnTime = this.burnTime = getItemBurnTime(this.fuel);
				this.fuel.field_77994_a--;

				// When the last item is used, the slot gets the item's container item, which may
				// be null.
				if (this.fuel.field_77994_a <= 0)
					this.fuel = this.fuel.func_77973_b().getContainerItem(fuel);
			}

			// The XOR is true only when the generating condition changed this tick, so the block
			// state and dirty mark are not updated every tick.
			if (flag ^ (burnTime > 0 && energy < maxEnergy))
			{
				Generator.updateGeneratorState(burnTime > 0, field_145850_b, field_145851_c, field_145848_d, field_145849_e);
				this.func_70296_d();
			}
		}
		// Snapshot used to mark the block dirty only if some energy was handed out.
		int prev = energy;

		if (prev > 0)
		{
			for (int i = 0; i < 6; i++)
			{
				final ForgeDirection dir = ForgeDirection.getOrientation(i);
				// Looks up the neighbour at this position minus the direction's offset, and passes
				// that same direction to receiveEnergy.
				final TileEntity tile = field_145850_b.func_147438_o(field_145851_c - dir.offsetX, field_145848_d - dir.offsetY, field_145849_e - dir.offsetZ);

				if (tile instanceof IEnergyReceiver)
				{
					IEnergyReceiver receiver = (IEnergyReceiver) tile;
					// Simulates both sides first and commits the smaller amount; with 40 stored
					// and a receiver that accepts 75, 40 moves.
					int toGive = Math.min(extractEnergy(ForgeDirection.UNKNOWN, 75, true), receiver.receiveEnergy(dir, 75, true));
					receiver.receiveEnergy(dir, toGive, false);
					extractEnergy(null, toGive, false);
				}
			}

			if (prev != energy)
				func_70296_d();
		}

		// Syncs only on change; prevStored is updated on both sides, but packets go out only from
		// the server.
		if (energy != prevStored)
		{
			if (!field_145850_b.field_72995_K) update();
			prevStored = energy;
		}
	}

	@SideOnly(Side.CLIENT)
	public int getBurnTimeRemainingScaled(int scale)
	{
		// A zero denominator is replaced by 200, and the field keeps that value; 800 of 1600 at
		// scale 13 gives 6 by integer division.
		if (currentItemBurnTime == 0)
			currentItemBurnTime = 200;
		return burnTime * scale / currentItemBurnTime;
	}

	/**
	 * Checks fixed block and item values first, and falls back to the GameRegistry fuel value;
	 * that value is cast to short, so it stays positive only up to 32767.
	 */
	public static short getItemBurnTime(ItemStack stack)
	{
		if (stack == null)
			return 0;
		else
		{
			Item item = stack.func_77973_b();

			// Block items other than air are matched first: two specific blocks have fixed values,
			// and any other block of the tested material gives 300.
			if (item instanceof ItemBlock && Block.func_149634_a(item) != Blocks.field_150350_a)
			{
				Block block = Block.func_149634_a(item);
				if (block == Blocks.field_150376_bx) return 150;
				if (block.func_149688_o() == Material.field_151575_d) return 300;
				if (block == Blocks.field_150402_ci) return 16000;
			}

			// Tools, swords and hoes whose material name is "WOOD" burn for 200 ticks.
			if (item instanceof ItemTool && ((ItemTool) item).func_77861_e().equals("WOOD"))
				return 200;
			if (item instanceof ItemSword && ((ItemSword) item).func_150932_j().equals("WOOD"))
				return 200;
			if (item instanceof ItemHoe && ((ItemHoe) item).func_77842_f().equals("WOOD"))
				return 200;
			if (item == Items.field_151055_y) return 100;
			if (item == Items.field_151044_h) return 1600;
			if (item == Items.field_151129_at) return 20000;
			if (item == Item.func_150898_a(Blocks.field_150345_g)) return 100;
			if (item == Items.field_151072_bj) return 2400;
			return (short) GameRegistry.getFuelValue(stack);
		}
	}

	public static boolean isItemFuel(ItemStack stack)
	{
		return getItemBurnTime(stack) > 0;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// False if the block entity at this position is no longer this one; otherwise the player
		// must be within 8 blocks of the centre (squared distance 64).
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		// Only items with a positive burn time may go in the slot.
		return isItemFuel(stack);
	}

	//Energy

	@Override
	public boolean canConnectEnergy(ForgeDirection from)
	{
		return true;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate)
	{
		// Capped at 200 per call and at the stored amount; the direction is ignored, and a
		// simulated call leaves energy untouched.
		int energyExtracted = Math.min(energy, Math.min(200, maxExtract));

		if (!simulate)
		{
			energy -= energyExtracted;
		}

		return energyExtracted;
	}

	@Override
	public int getEnergyStored(ForgeDirection from)
	{
		return energy;
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from)
	{
		return maxEnergy;
	}

	@Override
	public int getEnergy()
	{
		return energy;
	}

	@Override
	public int getMaxEnergy()
	{
		return maxEnergy;
	}

	//Networking

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		NBTTagCompound tag = pkt.func_148857_g();
		// The client takes only energy from the packet; burn time and fuel are not synced this
		// way.
		energy = tag.func_74762_e("Energy");
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("Energy", energy);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
	}

	public void update(List<EntityPlayerMP> list)
	{
		for (EntityPlayerMP player : list)
		{
			double dist = player.func_70092_e(field_145851_c, field_145848_d, field_145849_e);
			// Players within 128 blocks of the block's corner (squared 16384) get the energy-only
			// description packet.
			if (dist <= 128 * 128) player.field_71135_a.func_147359_a(func_145844_m());
		}
	}

	public void update()
	{
		// Uses the player list of this block entity's world.
		update(field_145850_b.field_73010_i);
	}
}
