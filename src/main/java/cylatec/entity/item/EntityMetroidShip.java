/*
 * Defines a large rideable ship entity, 10 by 4 in size, that is steered by the motion input of
 * its living rider. Ownership is kept as a player UUID with an optional name. The owner's hit
 * drops the ship, as an item only for version 0. A player passing the level-2 permission check
 * also drops it, after being shown a message. On the server, a version 1 ship removes itself when
 * its online owner's MC3DataPlayer no longer holds a ship with the same shipID. Owner, shipID,
 * upgrades tag and version persist in NBT. A 40-tick mount window set by setPlayerToMount travels
 * to the client through spawn data, where the tick re-mounts the named player.
 */
package cylatec.entity.item;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.UUID;

import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.init.MC3Items;

import micdoodle8.mods.galacticraft.api.entity.IAntiGrav;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityMetroidShip extends Entity implements IAntiGrav, IEntityAdditionalSpawnData {

    /**
     * Compared with a player's profile id, or with the persistent id of a non-player entity, when
     * deciding who may remove the ship.
     */
    private UUID owner = null;
    private String ownerName = null;
    public boolean moveDown = false;
    private byte shipVersion = 0;
    private UUID shipID = null;
    private NBTTagCompound upgrades = null;
    public boolean needsMount = false;

    public EntityMetroidShip(World par1World) {
        super(par1World);
        this.setup();
    }
    
    public void setVersion(byte version){
    	shipVersion = version;
    }
    
    public boolean belongsToPlayer(EntityPlayer player){
    	return owner != null && owner.equals(player.func_146103_bH().getId());
    }

    /**
     * Prefers the stored name, then the UUID as text, and returns null when neither is set.
     */
    public String getOwner() {
        return ownerName == null ? (owner == null ? null : owner.toString()) : ownerName;
    }

    private void setup() {
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
        this.field_70178_ae = true;

        this.func_70105_a(10, 4);
        this.field_70156_m = true;
    }

    @Override
    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    public AxisAlignedBB func_70114_g(Entity par1Entity) {
        return par1Entity.field_70121_D;
    }

    @Override
    public AxisAlignedBB func_70046_E() {
        return this.field_70121_D;
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }

    @Override
    public void func_70106_y() {
    	super.func_70106_y();
    }

    @Override
    public void func_70071_h_() {
    	// ticks counts down from the 40 set by setPlayerToMount and arrives through spawn data.
    	// While it runs, the client keeps mounting its own player on an empty ship, if that player
    	// is the one named by playerID.
    	if(ticks > 0){
    		ticks--;
    		if(field_70153_n == null && field_70170_p.field_72995_K){
    			EntityPlayer player = Main.proxy.getPlayer();
    			if(player.func_145782_y() == playerID) player.func_70078_a(this);
    		}
    	}
    	
        if (!this.field_70170_p.field_72995_K) {
        	// Scans the players of every server world for the owner. break leaves only the inner
        	// loop, so the scan carries on through later worlds. An offline owner leaves player
        	// null, and the ship stays.
        	if(shipVersion == 1){
        		EntityPlayer player = null;
        		for(WorldServer world : MinecraftServer.func_71276_C().field_71305_c){
        			for(EntityPlayer player2 : (List<EntityPlayer>)world.field_73010_i){
            			if(player2.func_146103_bH().getId().equals(owner)){
            				player = player2;
            				break;
            			}
            		}
        		}
        		if(player != null){
	        		MC3DataPlayer data = MC3DataPlayer.get(player);
	        		if(!data.hasShip || !data.shipID.equals(shipID)) this.func_70106_y();
        		}
        	}
        }
        else if(needsMount){
			EntityPlayer player = Main.proxy.getPlayer();
			player.func_70078_a(this);
			if(player.field_70154_o == this) needsMount = false;
        }

        super.func_70071_h_();

        // Drops the reference to a rider whose field_70128_L is set, so a dead rider no longer
        // steers.
        if (this.field_70153_n != null && this.field_70153_n.field_70128_L) {
            this.field_70153_n = null;
        }
        
        // Damping comes before the rider input, so input settles at a steady speed. With a forward
        // input of 1 at yaw 0, field_70179_y follows v = 0.9v + 0.2, which approaches 2.0 per
        // tick. A strafe input of 1 turns the yaw by -4 degrees per tick.
        this.field_70159_w *= 0.9D;
        this.field_70181_x *= 0.9D;
        this.field_70179_y *= 0.9D;

        if (this.field_70153_n != null && this.field_70153_n instanceof EntityLivingBase) {
            EntityLivingBase entitylivingbase = (EntityLivingBase) this.field_70153_n;
            this.field_70159_w += -Math.sin((double) (this.field_70177_z * (float) Math.PI / 180.0F)) * entitylivingbase.field_70701_bs * 0.2D;
            this.field_70179_y += Math.cos((double) (this.field_70177_z * (float) Math.PI / 180.0F)) * entitylivingbase.field_70701_bs * 0.2D;
            this.field_70177_z += entitylivingbase.field_70702_br * -4.0F;
            if (entitylivingbase.field_70703_bu) this.field_70181_x += 0.2D;
            if(this.moveDown) this.field_70181_x -= 0.2D;
        }
        // moveDown is cleared every tick, so whatever sets it must do so again each tick to keep
        // descending.
        this.moveDown = false;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        
        this.func_70101_b(this.field_70177_z, this.field_70125_A);
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }
    
    @Override
    public boolean func_70072_I()
    {
        return this.field_70170_p.func_72918_a(this.field_70121_D, Material.field_151586_h, this);
    }

    public void dropShipAsItem() {
    	// Only version 0 ships give back an item. The owner is written under the keys "ownerLeast"
    	// and "ownerMost", which differ from the entity NBT keys. The entity is removed for every
    	// version.
    	if(shipVersion == 0){
	        ItemStack ship = new ItemStack(MC3Items.ship);
	        NBTTagCompound tag = new NBTTagCompound();
	        if (this.owner != null) {
	            tag.func_74772_a("ownerLeast", this.owner.getLeastSignificantBits());
	            tag.func_74772_a("ownerMost", this.owner.getMostSignificantBits());
	            if (ownerName != null) {
	                tag.func_74778_a("owner", ownerName);
	            }
	        }
	        ship.func_77982_d(tag);
	        this.func_70099_a(ship, 0.0F);
    	}
        this.func_70106_y();
    }

    /**
     * Ignored when invulnerable, on the client, or when already dead. The class of each attacking
     * entity is logged. Players are matched by profile id and other entities by persistent id. A
     * null owner never matches, so such a ship is removed only through the permission path.
     * Returns false unless the ship was dropped.
     */
    public boolean func_70097_a(DamageSource p_70097_1_, float p_70097_2_) {
        if (this.func_85032_ar()) {
            return false;
        } else if (this.field_70170_p.field_72995_K || this.field_70128_L) {
            return false;
        } else {
            Entity entity;

            if ((entity = p_70097_1_.func_76346_g()) != null) {
            	Main.logger.info(entity.getClass().getName());
                if (entity instanceof EntityPlayer ? ((EntityPlayer)entity).func_146103_bH().getId().equals(owner) : entity.getPersistentID().equals(owner)) {
                    this.dropShipAsItem();
                    return true;
                }
                else if (entity instanceof EntityPlayer){
                	EntityPlayer player = (EntityPlayer)entity;
                	if (player.func_70003_b(2, "")){
                		player.func_145747_a(new ChatComponentTranslation("msg.removeop", new Object[0]));
                		this.dropShipAsItem();
                		return true;
                	}
                	player.func_145747_a(new ChatComponentTranslation("msg.shipnotyours", new Object[0]));
                }
            }
            return false;
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        if (this.owner != null) {
            tag.func_74772_a("ownerleast", this.owner.getLeastSignificantBits());
            tag.func_74772_a("ownermost", this.owner.getMostSignificantBits());
            if (ownerName != null) {
                tag.func_74778_a("owner", ownerName);
            }
        }
        if(this.shipID != null){
        	tag.func_74772_a("idleast", this.shipID.getLeastSignificantBits());
            tag.func_74772_a("idmost", this.shipID.getMostSignificantBits());
        }
        if(this.upgrades != null){
        	tag.func_74782_a("upgrades", this.upgrades);
        }
        tag.func_74774_a("version", shipVersion);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        // Type 4 is a long, and both halves must be present. A missing version reads as 0, which
        // makes the ship a version 0 ship.
        if (tag.func_150297_b("ownerleast", 4) && tag.func_150297_b("ownermost", 4)) {
            this.owner = new UUID(tag.func_74763_f("ownermost"), tag.func_74763_f("ownerleast"));
            if (tag.func_74764_b("owner")) {
                ownerName = tag.func_74779_i("owner");
            }
        }
        if (tag.func_150297_b("idleast", 4) && tag.func_150297_b("idmost", 4)) {
            this.shipID = new UUID(tag.func_74763_f("idmost"), tag.func_74763_f("idleast"));
        }
        if (tag.func_150297_b("upgrades", 10)){
        	this.upgrades = tag.func_74775_l("upgrades");
        }
        this.shipVersion = tag.func_74771_c("version");
    }

    @Override
    public boolean func_70075_an() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public float func_70053_R() {
        return 5F;
    }

    public void func_70043_V() {
        if (this.field_70153_n != null) {
            // The rider is placed 3.5 blocks ahead along the yaw. At yaw 90 that is an offset of
            // -3.5 on x and 0 on z. The height is the ship's y plus 1.5 plus the rider's own
            // offset.
            double offsetX = -Math.sin((double) (this.field_70177_z * (float) Math.PI / 180.0F)) * 3.5D;
            double offsetZ = Math.cos((double) (this.field_70177_z * (float) Math.PI / 180.0F)) * 3.5D;
            this.field_70153_n.func_70107_b(this.field_70165_t + offsetX, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v + offsetZ);
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int p_70056_9_) {
          this.func_70107_b(x, y, z);
          this.func_70101_b(yaw, pitch);
    }

    /**
     * First layer of player interaction
     */
    public boolean func_130002_c(EntityPlayer player) {
        // A ship ridden by another player accepts the click but does nothing else.
        if (this.field_70153_n != null && this.field_70153_n instanceof EntityPlayer && this.field_70153_n != player) {
            return true;
        }
        // The rider clicking the ship opens the ship map; travel itself is checked on the server (owner only).
        if (this.field_70153_n == player && this.field_70170_p.field_72995_K) Main.proxy.openShipMap();
        if (!this.field_70170_p.field_72995_K) {
            player.func_70078_a(this);
        }
        return true;
    }

    public double func_70042_X() {
        return 1.5D;
    }
    
    @Override
    public boolean shouldRenderInPass(int pass){
    	// Drawn only in render pass 1.
    	return pass == 1;
    }

    public void setOwner(UUID owner, String ownerName) {
        this.owner = owner;
        this.ownerName = ownerName;
    }
    
    @Override
	protected void func_70069_a(float f) {}

    @Override
    protected void func_70088_a()
    {
    }
    
    @Override
    protected void func_70064_a(double p_70064_1_, boolean p_70064_3_){}
    
    public void setShipTag(NBTTagCompound tag){
    	this.upgrades = tag;
    }
    
    public NBTTagCompound getShipTag(){
    	return this.upgrades;
    }
    
    public void setShipUUID(UUID id){
    	this.shipID = id;
    }
    
    public UUID getShipUUID(){
    	return this.shipID;
    }
    
    /**
     * Set on the server by setPlayerToMount and copied to the client only through the spawn data.
     * The countdown therefore starts at 40 on the client only when it was set before the ship was
     * sent.
     */
    private int ticks, playerID;
    
    public void setPlayerToMount(EntityPlayerMP player){
    	this.ticks = 40;
    	this.playerID = player.func_145782_y();
    }
    
    /**
     * Two ints, ticks then playerID, in the order readSpawnData reads them.
     */
    public void writeSpawnData(ByteBuf buffer) {
    	buffer.writeInt(this.ticks);
    	buffer.writeInt(this.playerID);
    }


    public void readSpawnData(ByteBuf additionalData) {
    	this.ticks = additionalData.readInt();
    	this.playerID = additionalData.readInt();
    }

}
