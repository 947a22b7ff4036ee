/*
 * Stores up to 100,000 energy units and moves them between two item slots, neighbouring receivers
 * and outside callers, with receiveEnergy and extractEnergy each capped at 200 per call. Each
 * func_145845_h call drains the slot-0 item into the buffer and charges the slot-1 item from it.
 * Then, when field_72995_K is false, it pushes up to 100 per side into adjacent IEnergyReceiver
 * tiles and re-arms all six sides. receiveEnergy clears one side's canTransfer flag so power is
 * not bounced straight back before that re-arm. Whenever the stored amount differs from
 * prevStored, the energy value goes out to nearby players in a packet that onDataPacket reads.
 */
package cylatec.tileentity;

import cofh.api.energy.IEnergyContainerItem;
import cofh.api.energy.IEnergyProvider;
import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.init.MC3Blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityEnergyTester extends TileEntity implements IEnergyReceiver, IEnergyProvider, IInventory, IEnergyStorage
{
	private final int maxEnergy = 100_000;
	private int energy = 0;
	private String name;
	private ItemStack to = null; //Sink
	private ItemStack from = null; //Source
	/**
	 * One flag per ForgeDirection ordinal 0-5; index d stands for the neighbour at this position
	 * minus direction d's offset, and it is false only between a real receive from that side and
	 * the next reset in func_145845_h.
	 */
	protected boolean[] canTransfer = {false, false, false, false, false, false};
	
	@SideOnly(Side.CLIENT)
    @Override
    public boolean shouldRenderInPass(int pass)
    {
        return pass == 0;
    }

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		// Bounded by free space and by 200 per call; e.g. energy 99,950 and maxReceive 500 gives
		// min(50, min(200, 500)) = 50.
		int energyReceived = Math.min(maxEnergy - energy, Math.min(200, maxReceive));
		if (!simulate && energyReceived > 0) {
			energy += energyReceived;
			this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
			field_145850_b.func_147444_c(field_145851_c,field_145848_d,field_145849_e,MC3Blocks.energytester);
			this.func_70296_d();
			// Don't push energy back out through the side it came in from this tick
			if (from != null && from.getOpposite() != null)
			{
				// Example: energy arriving from UP (ordinal 1) clears canTransfer[0]; in the push
				// loop i = 0 is DOWN, whose negated offset looks at y + 1, the same UP neighbour.
				int d = from.getOpposite().ordinal();
				if (d >= 0 && d <= 5)
					canTransfer[d] = false;
			}
		}
		return energyReceived;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
		// Bounded by what is stored and by 200 per call; with energy 0 the result is 0 and nothing
		// is marked or changed.
		int energyExtracted = Math.min(energy, Math.min(200, maxExtract));
		if (!simulate && energyExtracted > 0) {
			energy -= energyExtracted;
			this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
			field_145850_b.func_147444_c(field_145851_c,field_145848_d,field_145849_e,MC3Blocks.energytester);
			this.func_70296_d();
		}
		return energyExtracted;
	}

	@Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        
		this.energy = nbt.func_74762_e("Energy");
		// Matching prevStored to the loaded value keeps the first func_145845_h call from treating
		// the load itself as a change and sending a packet.
		this.prevStored = this.energy;
        NBTTagCompound item = nbt.func_74775_l("From");
        if (item != null)
        	this.from = ItemStack.func_77949_a(item);
        else
        	this.from = null;
        item = nbt.func_74775_l("To");
        if (item != null)
        	this.to = ItemStack.func_77949_a(item);
        else
        	this.to = null;
        
        if (nbt.func_150297_b("CustomName", 8))
        {
            this.name = nbt.func_74779_i("CustomName");
        }
    }

	@Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        nbt.func_74768_a("Energy", this.energy);

        if (from != null)
        	nbt.func_74782_a("From", this.from.func_77955_b(new NBTTagCompound()));
        
        if (to != null)
        	nbt.func_74782_a("To", this.to.func_77955_b(new NBTTagCompound()));
        
        // Only a non-empty name is written, so an empty name is dropped on save and the fallback
        // name is used after loading.
        if (this.func_145818_k_())
        {
            nbt.func_74778_a("CustomName", this.name);
        }
    }

	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		return true;
	}

	@Override
	public int getEnergyStored(ForgeDirection from) {
		return energy;
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) {
		return maxEnergy;
	}

	@Override
	public void func_145845_h()
	{
		if (from != null)
		{
			if (from.func_77973_b() instanceof IEnergyContainerItem)
			{
				IEnergyContainerItem container = (IEnergyContainerItem) from.func_77973_b();
				// Simulated calls on both ends first find an amount both accept, at most 100, so
				// the real transfer never moves more than either side can take; null is passed to
				// the real receiveEnergy so no canTransfer flag is cleared.
				int toReceive = Math.min(receiveEnergy(ForgeDirection.UNKNOWN, 100, true), container.extractEnergy(from, 100, true));
				container.extractEnergy(from, toReceive, false);
				receiveEnergy(null, toReceive, false);
			}
		}
		if (to != null)
		{
			if (to.func_77973_b() instanceof IEnergyContainerItem)
			{
				IEnergyContainerItem container = (IEnergyContainerItem) to.func_77973_b();
				// Mirror of the source step: the buffer's simulated extract and the item's
				// simulated receive bound the real amount.
				int toExtract = Math.min(extractEnergy(ForgeDirection.UNKNOWN, 100, true), container.receiveEnergy(to, 100, true));
				container.receiveEnergy(to, toExtract, false);
				extractEnergy(null, toExtract, false);
			}
		}
		
		
		if (!field_145850_b.field_72995_K)
		{
			
			if (energy > 0)
			{
				for (int i = 0; i < 6; i++)
				{
					if (canTransfer[i])
					{
						ForgeDirection dir = ForgeDirection.getOrientation(i);
						// The neighbour is looked up at the position minus the direction offset,
						// and that same direction is passed to its receiveEnergy.
						TileEntity tile = field_145850_b.func_147438_o(field_145851_c - dir.offsetX, field_145848_d - dir.offsetY, field_145849_e - dir.offsetZ);
						if (tile instanceof IEnergyReceiver)
						{
							IEnergyReceiver receiver = (IEnergyReceiver) tile;
							int toGive = Math.min(extractEnergy(ForgeDirection.UNKNOWN, 100, true), receiver.receiveEnergy(dir, 100, true));
							receiver.receiveEnergy(dir, toGive, false);
							extractEnergy(null, toGive, false);
						}
					}
				}
			}
			// All sides are re-enabled after the pass, so a side blocked by receiveEnergy is
			// skipped for at most one push pass.
			canTransfer = new boolean[]{true,true,true,true,true,true};
		}
		// The comparison runs whatever field_72995_K is, but only the false branch sends packets;
		// prevStored is updated either way, so each change sends at most one packet.
		if (energy != prevStored)
		{
			if (!field_145850_b.field_72995_K)
				update();
			prevStored = energy;
		}
	}
	
	@Override
	public boolean canUpdate()
	{
		return true;
	}

	/**
	 * Assigns with none of the 0..maxEnergy bounds that receiveEnergy and extractEnergy apply and
	 * marks nothing; the change still reaches players through the prevStored check in
	 * func_145845_h.
	 */
	public void setEnergyStored(int energy)
	{
		this.energy = energy;
		
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
    {
        // Gives false unless this object is still the tile at its own position; otherwise compares
        // func_70092_e at the block centre (+0.5 on each axis) with 64.0.
        return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this ? false : player.func_70092_e((double)field_145851_c + 0.5D, (double)field_145848_d + 0.5D, (double)field_145849_e + 0.5D) <= 64.0D;
    }

	@Override
	public String func_145825_b() {
        return this.func_145818_k_() ? this.name : "container.mc3.battery";
	}

	@Override
	public boolean func_145818_k_() {
		return name != null && name.length() > 0;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public boolean hasEnergy() {
		return energy > 0;
	}

	@SideOnly(Side.CLIENT)
	public int getBurnTimeRemainingScaled(int size)
    {
        // Integer scale of stored energy onto 0..size; e.g. 50,000 of 100,000 with size 14 gives
        // 7.
        return energy * size / maxEnergy;
    }

	@Override
	public int func_70302_i_() {
		return 2;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		// Slot 0 is the source item and slot 1 the sink; any other index gives null.
		return slot == 0 ? from : slot == 1 ? to : null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = this.func_70301_a(slot);

        if (stack != null)
        {
            // The whole stack is returned and the slot cleared when field_77994_a is at most
            // amount; otherwise func_77979_a takes amount, and the slot is cleared only if that
            // leaves field_77994_a at 0.
            if (stack.field_77994_a <= amount)
            {
                ItemStack itemstack = stack;
                this.func_70299_a(slot, (ItemStack)null);
                return itemstack;
            }
            else
            {
                ItemStack itemstack1 = stack.func_77979_a(amount);

                if (stack.field_77994_a == 0)
                {
                    this.func_70299_a(slot, (ItemStack)null);
                }

                return itemstack1;
            }
        }
        else
        {
            return null;
        }
	}

	@Override
	public ItemStack func_70304_b(int slot) {
        // Hands back and empties the slot directly, without going through func_70299_a.
        if (slot == 0)
        {
            if (from != null)
            {
	            ItemStack itemstack = from;
	            from = null;
	            return itemstack;
            }
            else
            {
            	return null;
            }
        }
        else if (slot == 1)
        {
        	if (to != null)
        	{
        		ItemStack itemstack = to;
        		to = null;
        		return itemstack;
        	}
        	else
        		return null;
        }
        else
        {
            return null;
        }
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
        // Indices other than 0 and 1 are ignored.
        if (slot == 0)
        {
            from = stack;
        }
        else if (slot == 1)
        {
        	to = stack;
        }
	}

	@Override
	public int func_70297_j_() {
		return 1;
	}

	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
    {
        // Only IEnergyContainerItem stacks are accepted, since func_145845_h moves energy through
        // that interface alone; null, other items or other slots give false.
        return slot == 0 || slot == 1 ? stack != null && stack.func_77973_b() instanceof IEnergyContainerItem : false;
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
	
	/**
	 * Energy value last seen by func_145845_h; a difference triggers update().
	 */
	private int prevStored = 0;
    
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet)
    {
        NBTTagCompound packetData = packet.func_148857_g();

        // The packet carries only Energy, so slots and name are not refreshed by it.
        energy = packetData.func_74762_e("Energy");
    }

    @Override
    public Packet func_145844_m()
    {
        NBTTagCompound packetData = new NBTTagCompound();
        packetData.func_74768_a("Energy", energy);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e,
            3, packetData);
    }

    public void update(List<EntityPlayerMP> list)
    {
        for (EntityPlayerMP player : list)
        {
            // Players whose func_70092_e from the tile is at most 128*128 = 16384 get the packet;
            // others are skipped.
            if (player.func_70092_e(field_145851_c, field_145848_d, field_145849_e) <= 128 * 128)
            {
                player.field_71135_a.func_147359_a(this.func_145844_m());
            }
        }
    }

    public void update()
    {
        this.update(this.field_145850_b.field_73010_i);
    }
}
