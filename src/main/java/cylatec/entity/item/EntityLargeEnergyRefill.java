package cylatec.entity.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.utils.Util;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Pickup that gives 4 health to a player who touches it on the server while field_70532_c is 0. It
 * is also removed after 5 points of damage.
 */
public class EntityLargeEnergyRefill extends EntityRefill {
    public int xpOrbAge;
    public int field_70532_c;

    /** The health of the orb. */
    private int xpOrbHealth = 5;
    private EntityPlayer closestPlayer;
    private static final String __OBFID = "CL_00001544";

	public static final ResourceLocation texture = new ResourceLocation("mc3", "textures/entities/large_energy.png");

    public EntityLargeEnergyRefill(World p_i1585_1_, double p_i1585_2_, double p_i1585_4_, double p_i1585_6_)
    {
        super (p_i1585_1_);
        this.func_70105_a(0.5F, 0.5F);
        this.field_70129_M = this.field_70131_O / 2.0F;
        this.func_70107_b(p_i1585_2_, p_i1585_4_, p_i1585_6_);
        // Random starting field_70177_z in the range 0 to 360.
        this.field_70177_z = (float)(Math.random() * 360.0D);
        this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
    }
    
    @Override
	protected boolean func_70041_e_() {
		return false;
	}

    public EntityLargeEnergyRefill(World p_i1586_1_)
    {
        super(p_i1586_1_);
        this.func_70105_a(0.25F, 0.25F);
        this.field_70129_M = this.field_70131_O / 2.0F;
    }

    protected void func_70088_a() {}

    @SideOnly(Side.CLIENT)
    public int func_70070_b(float partialTicks){
        int b = super.func_70070_b(partialTicks);
        int light = b & 255;
        int j1 = b >> 16 & 255;
        light += 120;

        if (light > 240)
        {
            light = 240;
        }

        return light | j1 << 16;
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void func_70071_h_(){
        super.func_70071_h_();
    }

    /**
     * Returns if this entity is in water and will end up adding the waters velocity to the entity
     */
    public boolean func_70072_I()
    {
        return this.field_70170_p.func_72918_a(this.field_70121_D, Material.field_151586_h, this);
    }

    protected void func_70081_e(int p_70081_1_)
    {
        this.func_70097_a(DamageSource.field_76372_a, (float)p_70081_1_);
    }

    /**
     * Called when the entity is attacked.
     */
    public boolean func_70097_a(DamageSource p_70097_1_, float p_70097_2_)
    {
        if (this.func_85032_ar())
        {
            return false;
        }
        else
        {
            this.func_70018_K();
            // The result is truncated to int after subtracting, so health 5 hit for 2.5 leaves 2.
            this.xpOrbHealth = (int)((float)this.xpOrbHealth - p_70097_2_);

            if (this.xpOrbHealth <= 0)
            {
                this.func_70106_y();
            }

            return false;
        }
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void func_70014_b(NBTTagCompound p_70014_1_)
    {
        // Health is stored as a byte and read back masked with 255, so 0 to 255 round-trips. Age
        // is stored as a short.
        p_70014_1_.func_74777_a("Health", (byte)this.xpOrbHealth);
        p_70014_1_.func_74777_a("Age", (short)this.xpOrbAge);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    public void func_70037_a(NBTTagCompound p_70037_1_)
    {
        this.xpOrbHealth = p_70037_1_.func_74765_d("Health") & 255;
        this.xpOrbAge = p_70037_1_.func_74765_d("Age");
    }

    /**
     * Called by a player entity when they collide with an entity
     */
    public void func_70100_b_(EntityPlayer player)
    {
        // Server only. The refill is removed right after healing, so one touch applies it once.
        if (!this.field_70170_p.field_72995_K && this.field_70532_c == 0)
        {
            this.field_70170_p.func_72956_a(player, "random.orb", 0.1F, 0.5F * ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.8F));
            player.func_71001_a(this, 1);
            Util.addHealth(player, 4.0F);
            this.func_70106_y();
        }
    }

    /**
     * Returns true if it's possible to attack this entity with an item.
     */
    public boolean func_70075_an() {
        return false;
    }

	@Override
	public ResourceLocation getTexture() {
		return texture;
	}
}
