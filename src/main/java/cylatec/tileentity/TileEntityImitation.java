/*
 * Lets one block stand in for another: it holds a mimicked block, its metadata and optionally an
 * inner block entity created by that block. Before use, verify rebinds the inner entity to this
 * position, the mimicked block and metadata, and a bypass world from MC3WorldBypass. Each tick the
 * inner entity is updated; on the server every player's network handler is first replaced by
 * building an ImitationNetHandlerPlayServer, and the saved handler is put back afterwards. Saves
 * and description packets both carry the block, metadata and inner NBT through setTag and getTag.
 * The inventory methods pass through to the inner entity when it is an IInventory and otherwise
 * return empty defaults.
 */
package cylatec.tileentity;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import cylatec.Main;
import cylatec.blocks.ImitationBlock;
import cylatec.utils.ImitationNetHandlerPlayServer;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.MC3WorldBypass;
import net.minecraft.world.World;

public class TileEntityImitation extends TileEntity implements IInventory
{
	public double randomnumber = Math.random();

	/**
	 * Null stands for air; getBlock turns null back into air.
	 */
	private Block mimic;
	/**
	 * Inner block entity of the mimicked block, or null.
	 */
	private TileEntity simulate;
	private byte meta = 0;

	public void setBlockAndMetadata(Block block, int metadata)
	{
		// Air is stored as null, but the block is still asked for a block entity below because it
		// is not null.
		if (block == Blocks.field_150350_a) mimic = null;
		else mimic = block;
		meta = (byte) metadata;
		if (block != null)
		{
			TileEntity tmp = block.createTileEntity(getBypass(), meta);
			// An existing inner entity of the same class is kept with its data, and the new one is
			// dropped; otherwise the new one, possibly null, replaces it.
			if (tmp == null || simulate == null || tmp.getClass() != simulate.getClass()) simulate = verify(tmp);
		}
		else
		{
			simulate = null;
		}
		this.mark();
	}

	public void setMeta(int meta)
	{
		// Keeps the low four bits, so 18 becomes 2; setBlockAndMetadata only casts to byte.
		this.meta = (byte) (meta & 0xF);
		this.mark();
	}

	public void mark()
	{
		this.field_145850_b.func_147476_b(field_145851_c, field_145848_d, field_145849_e, this);
		// Sends this wrapper's description packet to players within 64 blocks (squared 4096) of
		// the block's corner.
		if (!field_145850_b.field_72995_K)
		{
			Packet p = func_145844_m();
			for (EntityPlayerMP player : (List<EntityPlayerMP>) this.field_145850_b.field_73010_i)
			{
				if (player.func_70092_e(field_145851_c, field_145848_d, field_145849_e) < 64 * 64) player.field_71135_a.func_147359_a(p);
			}
		}
	}

	public void sendUpdatePacket()
	{
		if (!field_145850_b.field_72995_K)
		{
			if (simulate != null)
			{
				// Sends the inner entity's own description packet rather than the wrapper's; a
				// null packet sends nothing.
				Packet p = simulate.func_145844_m();
				if (p != null)
				{
					for (EntityPlayerMP player : (List<EntityPlayerMP>) field_145850_b.field_73010_i)
					{
						if (player.func_70092_e(field_145851_c, field_145848_d, field_145849_e) < 64 * 64)
						{
							NetHandlerPlayServer tmp = player.field_71135_a;
							// Built for its side effect of swapping the player's handler; the
							// saved handler is put back on the player and on its network manager
							// after the send.
							new ImitationNetHandlerPlayServer(player.field_71133_b, player.field_71135_a.field_147371_a, player);
							player.field_71135_a.func_147359_a(p);
							player.field_71135_a = tmp;
							player.field_71135_a.field_147371_a.func_150719_a(tmp);
						}
					}
				}
			}
		}
	}

	public void setBlockNoUpdate(Block block)
	{
		// Sets the block directly: air is not turned into null, and no packet is sent or inner
		// entity touched.
		this.mimic = block;
	}

	public void SetTileEntity(TileEntity tile)
	{
		this.simulate = verify(tile);
		this.sendUpdatePacket();
	}

	public Block getBlock()
	{
		return mimic == null ? Blocks.field_150350_a : mimic;
	}

	public byte getMeta()
	{
		return this.meta;
	}

	public TileEntity getTileEntity()
	{
		// Null whenever no block is mimicked, even if an inner entity is still held.
		return mimic == null ? null : verify(simulate);
	}

	private TileEntity verify(TileEntity tile)
	{
		if (tile != null)
		{
			// Copies position, block and metadata on every call because mimic and meta can change
			// after the inner entity was made; the world is set only once this entity has one.
			tile.field_145851_c = field_145851_c;
			tile.field_145848_d = field_145848_d;
			tile.field_145849_e = field_145849_e;
			tile.field_145854_h = mimic;
			tile.field_145847_g = meta;

			if (this.field_145850_b != null) tile.func_145834_a(getBypass());
		}
		return tile;
	}

	@Override
	public boolean canUpdate()
	{
		return true;
	}

	@Override
	public void func_145845_h()
	{
		// A mimicked ImitationBlock is dropped with its inner entity and clients are told.
		if (this.mimic instanceof ImitationBlock)
		{
			this.mimic = null;
			this.simulate = null;
			this.mark();
		}
		if (this.simulate != null && simulate.canUpdate())
		{
			List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
			List<NetHandlerPlayServer> handlers = new ArrayList<NetHandlerPlayServer>();
			// On the client the lists stay empty, so no handlers are swapped or restored.
			if (!field_145850_b.field_72995_K)
			{
				for (EntityPlayerMP player : (List<EntityPlayerMP>) field_145850_b.field_73010_i)
				{
					players.add(player);
					handlers.add(player.field_71135_a);
					new ImitationNetHandlerPlayServer(player.field_71133_b, player.field_71135_a.field_147371_a, player);
				}
			}
			// Rebinds the inner entity before its update so it sees this position and the bypass
			// world.
			this.verify(simulate).func_145845_h();
			for (int i = 0; i < players.size(); i++)
			{
				EntityPlayerMP player = players.get(i);
				NetHandlerPlayServer tmp = handlers.get(i);
				// Restores each player's original handler and sets it back on the network manager.
				player.field_71135_a = handlers.get(i);
				player.field_71135_a.field_147371_a.func_150719_a(tmp);
			}
		}
	}

	public MC3WorldBypass getBypass()
	{
		return MC3WorldBypass.getBypass(field_145850_b);
	}

	public int renderpass = 0;

	@Override
	@SideOnly(Side.CLIENT)
	public boolean shouldRenderInPass(int pass)
	{
		// Records the last render pass queried; every pass is accepted.
		renderpass = pass;
		return true;
	}

	@SideOnly(Side.CLIENT)
	public double func_145833_n()
	{
		return 256 * 256;
	}

	private NBTTagCompound setTag(NBTTagCompound tag)
	{
		if (mimic != null)
		{
			// Nothing is written when no block is mimicked, which getTag reads back as no mimic
			// and no inner entity.
			tag.func_74778_a("block", Block.field_149771_c.func_148750_c(mimic));
			tag.func_74774_a("meta", meta);
			if (simulate != null)
			{
				NBTTagCompound sim = new NBTTagCompound();
				simulate.func_145841_b(sim);
				tag.func_74782_a("tile", sim);
			}
		}
		return tag;
	}

	private NBTTagCompound getTag(NBTTagCompound tag)
	{
		// Clears mimic before reading; when the key is missing or unknown, meta is left unchanged
		// and the inner entity is cleared.
		mimic = null;
		if (tag.func_74764_b("block"))
		{
			String key = tag.func_74779_i("block");
			if (Block.field_149771_c.func_148741_d(key))
			{
				mimic = (Block) Block.field_149771_c.func_82594_a(key);
				meta = tag.func_74771_c("meta");

				NBTTagCompound sim = tag.func_74775_l("tile");
				// Inner NBT is used only if it has a string "id".
				if (sim.func_150297_b("id", 8))
				{
					TileEntity tmp = TileEntity.func_145827_c(sim);
					// An existing inner entity of the same class reloads the NBT in place, and the
					// freshly built one is dropped.
					if (tmp != null && simulate != null && tmp.getClass() == simulate.getClass()) simulate.func_145839_a(sim);
					else
					{
						// A null result, such as from an unknown id, clears the inner entity.
						simulate = verify(tmp);
					}
				}
				else
				{
					simulate = null;
				}
			}
			else
			{
				simulate = null;
			}
		}
		else
		{
			simulate = null;
		}
		return tag;
	}

	@Override
	public Packet func_145844_m()
	{
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, setTag(new NBTTagCompound()));
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		getTag(pkt.func_148857_g());
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		// Saves use the same tags as the description packet, after the base position data.
		setTag(tag);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		getTag(tag);
	}

	@Override
	public void func_145834_a(World world)
	{
		super.func_145834_a(world);
		// Rebinds the inner entity once this entity has its new world, so it uses that world's
		// bypass.
		this.verify(simulate);
	}

	@Override
	public int func_70302_i_()
	{
		// With no inventory behind it, it reports 0 slots, null stacks, an empty name and false
		// for every check.
		if (simulate instanceof IInventory) return ((IInventory) simulate).func_70302_i_();
		return 0;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		if (simulate instanceof IInventory) return ((IInventory) simulate).func_70301_a(slot);
		return null;
	}

	@Override
	public ItemStack func_70298_a(int index, int amount)
	{
		if (simulate instanceof IInventory) return ((IInventory) simulate).func_70298_a(index, amount);
		return null;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		if (simulate instanceof IInventory) return ((IInventory) simulate).func_70304_b(slot);
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		if (simulate instanceof IInventory) ((IInventory) simulate).func_70299_a(slot, stack);
	}

	@Override
	public String func_145825_b()
	{
		if (simulate instanceof IInventory) return ((IInventory) simulate).func_145825_b();
		return "";
	}

	@Override
	public boolean func_145818_k_()
	{
		if (simulate instanceof IInventory) return ((IInventory) simulate).func_145818_k_();
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		if (simulate instanceof IInventory) return ((IInventory) simulate).func_70297_j_();
		return 0;
	}

	@Override
	public boolean func_70300_a(EntityPlayer p_70300_1_)
	{
		// Rebinds first so that the inner entity's checks see this block's position and world.
		if (simulate instanceof IInventory) return ((IInventory) verify(simulate)).func_70300_a(p_70300_1_);
		return false;
	}

	@Override
	public void func_70295_k_()
	{
		// Logs the side each time the inventory is opened.
		Main.logger.info((FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT ? "CLIENT" : "SERVER") + ": Open");
		if (simulate instanceof IInventory) ((IInventory) simulate).func_70295_k_();
	}

	@Override
	public void func_70305_f()
	{
		if (simulate instanceof IInventory) ((IInventory) simulate).func_70305_f();
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		if (simulate instanceof IInventory) return ((IInventory) simulate).func_94041_b(slot, stack);
		return false;
	}
}
