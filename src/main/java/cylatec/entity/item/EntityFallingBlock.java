/*
 * Defines an entity that carries one block, with its metadata and an optional tile entity, and
 * turns it back into a world block once it comes to rest. Each tick applies gravity and damping to
 * its motion. On the server side it also applies ground bounce and near-zero cut-offs, and calls
 * formBlock when motion stops while on the ground. formBlock places the block or hands it to the
 * bypass world's fields for a drop, then removes the entity. The same three fields travel through
 * NBT save/load and through the spawn data sent to clients.
 */
package cylatec.entity.item;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.MC3EmptyWorld;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity implements IEntityAdditionalSpawnData{

	public MC3EmptyWorld world;
	public Block block;
	public int meta;
	public TileEntity tile;
	
	public EntityFallingBlock(World world){
		super(world);
		this.world = MC3EmptyWorld.getBypass(world);
	}
	
	/**
	 * While carried, the tile entity is moved to coordinates 0,0,0 of the bypass world. formBlock
	 * later gives it the real landing coordinates before putting it into the real world.
	 */
	public EntityFallingBlock(World world, double posX, double posY, double posZ, Block block, int meta, TileEntity tile){
		this(world);
		this.world = MC3EmptyWorld.getBypass(world);
		this.field_70156_m = true;
		this.func_70105_a(0.98F, 0.98F);
		this.func_70107_b(posX, posY, posZ);
		this.field_70169_q = posX;
		this.field_70167_r = posY;
		this.field_70166_s = posZ;
		this.block = block;
		this.meta = meta;
		this.tile = tile;
		if(tile != null){
			tile.field_145851_c = 0;
			tile.field_145848_d = 0;
			tile.field_145849_e = 0;
			tile.func_145834_a(this.world);
		}
	}

    protected void func_70088_a() {}

    protected boolean func_70041_e_(){
        return false;
    }

    public boolean func_70067_L(){
        // Collidable only while field_70128_L is false, so a removed entity stops blocking.
        return !field_70128_L;
    }

    public void func_70071_h_(){
    	if(block.func_149688_o() == Material.field_151579_a){
    		func_70106_y();
    	}
    	else{
	        field_70169_q = field_70165_t;
	        field_70167_r = field_70163_u;
	        field_70166_s = field_70161_v;
	        // Gravity is applied first, then the move, then a 0.98 drag on all three axes. A block
	        // dropped from rest has field_70181_x at about -0.04 after the first tick's
	        // subtraction, and -0.0392 after the drag.
	        field_70181_x -= 0.03999999910593033D;
	        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
	        field_70159_w *= 0.9800000190734863D;
	        field_70181_x *= 0.9800000190734863D;
	        field_70179_y *= 0.9800000190734863D;
	
	        if(!field_70170_p.field_72995_K){
	            int i = MathHelper.func_76128_c(field_70165_t);
	            int j = MathHelper.func_76128_c(field_70163_u);
	            int k = MathHelper.func_76128_c(field_70161_v);
	            // A grounded block keeps 70% of its horizontal speed and bounces up at half its
	            // vertical speed.
	            if(field_70122_E){
	                field_70159_w *= 0.699999988079071D;
	                field_70179_y *= 0.699999988079071D;
	                field_70181_x *= -0.5D;
	            }
	            if(field_70159_w > -.001 && field_70159_w < .001){
	            	field_70159_w = 0;
	            }
	            if(field_70181_x > -.001 && field_70181_x < .001){
	            	field_70181_x = 0;
	            }
	            if(field_70179_y > -.001 && field_70179_y < .001){
	            	field_70179_y = 0;
	            }
	            if(field_70122_E && field_70159_w == 0 && field_70181_x == 0 && field_70179_y == 0){
	            	formBlock();
	            }
	        }
    	}
    }
    
    /**
     * Uses the floored entity position as the target cell. The side loop short-circuits at the
     * first of side indices 0 to 5 for which func_149705_a returns true. The entity is removed on
     * both branches.
     */
    public void formBlock(){
    	int i = MathHelper.func_76128_c(field_70165_t);
        int j = MathHelper.func_76128_c(field_70163_u);
        int k = MathHelper.func_76128_c(field_70161_v);
        ItemStack dummy = new ItemStack(block);
        // place the block if any side allows it, otherwise drop it through the bypass world
    	if(block.func_149705_a(field_70170_p, i, j, k, 0, dummy) || block.func_149705_a(field_70170_p, i, j, k, 1, dummy) || block.func_149705_a(field_70170_p, i, j, k, 2, dummy) || block.func_149705_a(field_70170_p, i, j, k, 3, dummy)
    			|| block.func_149705_a(field_70170_p, i, j, k, 4, dummy) || block.func_149705_a(field_70170_p, i, j, k, 5, dummy)){
        	// Flag 3 is passed with the block and meta; the tile entity is attached only after the
        	// block is set, at the same coordinates.
        	field_70170_p.func_147465_d(i, j, k, block, meta, 3);
        	if(tile != null){
				tile.field_145851_c = i;
				tile.field_145848_d = j;
				tile.field_145849_e = k;
        		field_70170_p.func_147455_a(i, j, k, tile);
        	}
    	}
    	else{
			// The bypass world's fields are filled before func_149697_b is called with that world,
			// so the call sees this block, meta and tile at i,j,k.
			world.block = block;
			world.meta = meta;
			world.tile = tile;
			world.bx = i;
			world.by = j;
			world.bz = k;
			block.func_149697_b(world, i, j, k, meta, 0);
    	}
    	func_70106_y();
    }

    @SideOnly(Side.CLIENT)
    public float func_70053_R(){
        return 0.0F;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_90999_ad(){
        return false;
    }

    protected void func_70037_a(NBTTagCompound tag){
    	// The block is stored by registry name. An unknown name falls back to
    	// Blocks.field_150350_a rather than leaving block null, because the tick reads block's
    	// material.
    	block = Block.func_149684_b(tag.func_74779_i("block"));
    	if(block == null) block = Blocks.field_150350_a;
    	meta = tag.func_74762_e("meta");
    	// Type 10 is a compound tag. The tile class is looked up by its saved id, built
    	// reflectively and loaded from the tag. Any failure leaves tile unset or partly set,
    	// without an exception.
    	if(tag.func_150297_b("tile", 10)){
	    	NBTTagCompound tileTag = tag.func_74775_l("tile");
	    	String id = tileTag.func_74779_i("id");
	    	Class c = (Class)TileEntity.field_145855_i.get(id);
	    	if(c != null){
	    		try{
	    			tile = (TileEntity)c.newInstance();
	    			tile.func_145834_a(world);
	        		tile.func_145839_a(tileTag);
	    		}
	    		catch(Exception e){}
	    	}
    	}
    }

    protected void func_70014_b(NBTTagCompound tag){
        tag.func_74778_a("block", Block.field_149771_c.func_148750_c(block));
        tag.func_74768_a("meta", meta);
        if(tile != null){
        	NBTTagCompound tileTag = new NBTTagCompound();
        	tile.func_145841_b(tileTag);
        	tag.func_74782_a("tile", tileTag);
        }
    }

	@Override
	public void writeSpawnData(ByteBuf data){
		// The layout is: block id int, meta int, then optionally the tile's registry id string.
		// That string is followed by the tile's update packet only when that packet is an
		// S35PacketUpdateTileEntity. readSpawnData must read these in the same order.
		data.writeInt(Block.func_149682_b(block));
		data.writeInt(meta);
		if(tile != null){
			String id = (String)TileEntity.field_145853_j.get(tile.getClass());
			if(id != null){
				ByteBufUtils.writeUTF8String(data, id);
				Packet p = tile.func_145844_m();
				if(p instanceof S35PacketUpdateTileEntity){
					try{
						PacketBuffer buf = new PacketBuffer(data);
						p.func_148840_b(buf);
					}catch(Exception e){
						
					}
				}
			}
		}
	}

	@Override
	public void readSpawnData(ByteBuf data){
		block = Block.func_149729_e(data.readInt());
		meta = data.readInt();
		// The optional parts are detected only by leftover bytes. When only the id was written,
		// the tile is created with no data. The update packet is fed to the tile through the
		// client's own network connection.
		if(data.readableBytes() > 0){
			String id = ByteBufUtils.readUTF8String(data);
			Class c = (Class)TileEntity.field_145855_i.get(id);
			if(c != null){
				try{
					tile = (TileEntity)c.newInstance();
					tile.func_145834_a(world);	
	    			if(data.readableBytes() > 0){
	    				PacketBuffer buf = new PacketBuffer(data);
	    				S35PacketUpdateTileEntity p = new S35PacketUpdateTileEntity();
	    				p.func_148837_a(buf);
	    				tile.onDataPacket(Minecraft.func_71410_x().func_147114_u().func_147298_b(), p);
	    			}
				}
				catch(Exception e){}
			}
		}
	}

}
