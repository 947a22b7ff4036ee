/*
 * Moves one item stack through an item pipe block, one step per call to update from the owning
 * TileEntityItemPipe. travelDistance counts ticks across the block: 0 at the entry face, 10 at the
 * center, where an exit side is chosen at random, and past 20 at the exit face. At the exit face
 * the stack either moves into the stacks list of the neighbouring pipe or is inserted into the
 * neighbouring inventory, and any leftover turns back into the same pipe. A stack whose exit is
 * disconnected after the center is dropped into the world. WriteData and the NBT constructor save
 * and restore the position, and getOffsetPos turns the same distance into a render offset inside
 * the block.
 */
package cylatec.tileentity.transport;

import buildcraft.api.transport.IInjectable;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class TravelingStack {

	/** travelDistance of the stack (this is measured in ticks, ranges from 0 to 20 during travel) */
	public int travelDistance = 0;
	
	/** The side of the tile entity the stack is comming from (see ForgeDirection) */
	public byte from = 0;
	
	/** The side of the tile entity the stack is going to (see ForgeDirection) */
	public byte to = 1;
	
	/** The item stack being transported */
	public ItemStack stack;
	
	/**
	 * True once an exit has been picked for the current pass, so the random choice at the center
	 * happens only once. Handoffs and bounces pick the new exit directly and leave this flag as it
	 * is.
	 */
	public boolean setDirection = false;
	
	/**
	 * Method to generate a TravelingStack
	 * @param stack_ the stack being transported
	 * @param from_ the side of the tile entity the stack is comming from (see ForgeDirection.valueOf())
	 */
	protected TravelingStack(TileEntityItemPipe te, ItemStack stack_, byte from_) {
		stack = stack_;
		travelDistance = 0;
		from = from_;
	}
	
	
	/**
	 * Method to generate a TravelingStack from saved NBT data
	 */
	protected TravelingStack(TileEntityItemPipe te, NBTTagCompound tag){
		travelDistance = tag.func_74762_e("travelDistance");
		from = tag.func_74771_c("from");
		to = tag.func_74771_c("to");
		stack = ItemStack.func_77949_a(tag.func_74775_l("stack"));
		// A stack loaded past the center already has its saved exit, so it must not be chosen
		// again.
		if((travelDistance>10))
			setDirection = true;
	}
	
	/**
	 * Picks the exit at random, using the world's Random, from the pipe's valid directions minus
	 * the entry side; with no other choice the stack turns back (to = from). Example: valid
	 * {0,2,3} with from 2 gives 0 or 3.
	 */
	protected void setDirectionValid(TileEntityItemPipe te){
		ArrayList<Byte> vD = te.getValidDirections();
		// Boxing makes this remove(Object), so it drops the value from rather than the element at
		// index from.
		vD.remove(Byte.valueOf(from));
		if(vD.size()==0){
			to = from;
		}else{
			to = vD.get(te.func_145831_w().field_73012_v.nextInt(vD.size()));
		}
	}
	
	/**
	 * The keys match those read by the NBT constructor, and stack must be non-null here.
	 */
	protected NBTTagCompound WriteData(){
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("travelDistance", travelDistance);
		tag.func_74774_a("from",from);
		tag.func_74774_a("to",to);
		tag.func_74782_a("stack", stack.func_77955_b(new NBTTagCompound()));
		return tag;
	}
	
	/**
	 * Update method for the item stack
	 * Moves the item stack towards the other side of the tile entity
	 * If the block being face is a TileEntityItemPipe en redirect the item to the other TileEntityItemPipe
	 */
	public void update(TileEntityItemPipe te){
		if(stack==null){
			te.stacks.remove(this);
			return;
		}
		// The increment comes first, so the exit is chosen on the same tick the stack reaches 10.
		travelDistance++;
		// An out-of-range entry side is reset to 0 because it is used as an index into
		// VALID_DIRECTIONS when dropping and rendering.
		if(from<0 || from>5){
			from=0;
		}
		if(travelDistance>=10 && !setDirection){
			setDirectionValid(te);
			setDirection = true;
		}
		if(to<0 || to>5){
			te.stacks.remove(this);
		}else{
			// connections holds one bit per side, bit n for side n; for example to=3 with
			// connections 0b000101 is unconnected. Before or at the center a new exit is picked,
			// and after it the stack is dropped.
			if((te.connections & (1<<to))==0){
				if(travelDistance<=10){
					setDirectionValid(te);
				}else{
					dropItem(te);
					te.stacks.remove(this);
				}
			}
			else if(travelDistance>20){
				ForgeDirection d = ForgeDirection.VALID_DIRECTIONS[to];
				TileEntity tile = te.func_145831_w().func_147438_o(te.field_145851_c+d.offsetX,te.field_145848_d+d.offsetY,te.field_145849_e+d.offsetZ);
				if(tile instanceof TileEntityItemPipe){
					TileEntityItemPipe teIP = (TileEntityItemPipe)tile;
					te.stacks.remove(this);
					teIP.stacks.add(this);
					// The stack enters the next pipe through the face opposite its exit, for
					// example leaving east (5) it arrives from west (4).
					from = (byte) d.getOpposite().ordinal();
					travelDistance = 0;
					this.setDirectionValid(teIP);
				}else{
					transferStack(tile,d.getOpposite());
					// Leftover items restart from the exit face and choose a new exit, so they
					// travel back through the pipe.
					if(stack.field_77994_a>0){
						travelDistance = 0;
						from = to;
						this.setDirectionValid(te);
					}else{
						te.stacks.remove(this);
					}
				}
			}
		}
		
	}
	
	/**
	 * Inserts as much of stack as fits into tile, shrinking stack's count in place, and does
	 * nothing on a client world.
	 */
	protected void transferStack(TileEntity tile, ForgeDirection side){
		if(tile.func_145831_w().field_72995_K) return;
		int side2 = side.ordinal();
		if(tile instanceof IInjectable){
			IInjectable inj = (IInjectable)tile;
			// The true argument asks the injectable to actually accept the items, and only the
			// count it reports is removed.
			stack.field_77994_a -= inj.injectItem(stack, true, side, null);
		}else if(tile instanceof IInventory){
			IInventory inv = (IInventory)tile;
			if(inv instanceof TileEntityChest){
				Block block = tile.func_145831_w().func_147439_a(tile.field_145851_c,tile.field_145848_d,tile.field_145849_e);
				if(block instanceof BlockChest){
					BlockChest bc = (BlockChest)block;
					// use the combined inventory for double chests
					inv = bc.func_149951_m(tile.func_145831_w(), tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
				}
			}
			if(inv==null) return;
			int[] slots = null;
			ISidedInventory sided = null;
			// A sided inventory offers only the slots it exposes to this side; any other inventory
			// offers every slot from 0 to size-1.
			if(inv instanceof ISidedInventory){
				sided = (ISidedInventory)inv;
				slots = sided.func_94128_d(side2);
				if(slots==null || slots.length<=0) return;
			}else{
				int i = inv.func_70302_i_();
				if(i<=0) return;
				slots = new int[i];
				for(int j=0; j<i; j++) {
					slots[j]=j;
				}
			}
			
			// Two passes: the first tops up matching partial stacks and records empty slots, the
			// second fills those empty slots, so existing stacks are topped up first.
			ArrayList<Integer> emptySlots = new ArrayList<Integer>();
			for(int slot : slots){
				ItemStack inSlot = inv.func_70301_a(slot);
				if(inSlot==null){
					emptySlots.add(slot);
				}else if(inv.func_94041_b(slot,stack) && (sided==null || sided.func_102007_a(slot, stack, side2))){
					// The cap is the smaller of the item's max stack size and the inventory limit,
					// for example 64 and 16 give 16.
					int maxIn = Math.min(stack.func_77976_d(), inv.func_70297_j_());
					if(inSlot.func_77973_b()==stack.func_77973_b() && inSlot.func_77960_j()==stack.func_77960_j() && ItemStack.func_77970_a(stack, inSlot)){
						// Example: cap 64, slot holding 60, stack of 10 gives toAdd 4, leaving 6
						// in the stack.
						int toAdd = Math.min(maxIn-inSlot.field_77994_a, stack.field_77994_a);
						if(toAdd>0){
							inSlot.field_77994_a+=toAdd;
							stack.field_77994_a-=toAdd;
						}
					}
					if(stack.field_77994_a<=0) return;
				}
			}
			for(int slot : emptySlots){
				if(inv.func_94041_b(slot,stack) && (sided==null || sided.func_102007_a(slot, stack, side2))){
					int maxIn = Math.min(stack.func_77976_d(), inv.func_70297_j_());
					// The split removes up to the cap from stack and places that part in the slot,
					// lowering stack's count.
					inv.func_70299_a(slot, stack.func_77979_a(Math.min(maxIn, stack.field_77994_a)));
					if(stack.field_77994_a<=0) return;
				}
			}
		}
	}
	
	/**
	 * Spawns the stack as an item entity at its current spot, 20 ticks spanning one block. Before
	 * the center the spot lies toward the entry side, from the center on toward the exit. Example:
	 * travelDistance 15 going up puts it at y + 0.5 + 0.25.
	 */
	public void dropItem(TileEntityItemPipe te){
		if(te.func_145831_w().field_72995_K) return;
		ForgeDirection f = ForgeDirection.VALID_DIRECTIONS[this.from];
		ForgeDirection t = ForgeDirection.VALID_DIRECTIONS[this.to];
		World world = te.func_145831_w();
		double x = te.field_145851_c+0.5D, y = te.field_145848_d+0.5D, z = te.field_145849_e+0.5D;
		int dis = 0;
		ForgeDirection d;
		if(travelDistance<10){
			d = f;
			dis = 10-travelDistance;
		}else{
			d = t;
			dis = travelDistance-10;
		}
		x += ((double)(dis*d.offsetX))/20.0;
		y += ((double)(dis*d.offsetY))/20.0;
		z += ((double)(dis*d.offsetZ))/20.0;
		EntityItem item = new EntityItem(world,x,y,z,this.stack);
		world.func_72838_d(item);
	}
	
	/**
	 * Same placement as dropItem, relative to the block corner and with the partial tick added for
	 * smooth motion. Example: travelDistance 4, partial 0.5 gives dis 5.5, an offset of 0.275
	 * toward the entry side.
	 */
	@SideOnly(Side.CLIENT)
	public double[] getOffsetPos(float partial){
		ForgeDirection f = ForgeDirection.VALID_DIRECTIONS[this.from];
		ForgeDirection t = ForgeDirection.VALID_DIRECTIONS[this.to];
		double dis=0.0F;
		ForgeDirection d;
		if(travelDistance<10){
			d = f;
			dis = 10-(travelDistance+partial);
		}else{
			d = t;
			dis = (travelDistance+partial)-10;
		}
		double x = 0.5 + (dis*d.offsetX)/20.0;
		double y = 0.5 + (dis*d.offsetY)/20.0;
		double z = 0.5 + (dis*d.offsetZ)/20.0;
		return new double[]{x,y,z};
	}
	
	public ItemStack getItemStack(){
		return this.stack;
	}
	
}
