/*
 * Implements a gun item that stores energy in its stack NBT under "Energy" and exposes it through
 * CoFH's IEnergyContainerItem. Storage is capped at 50000, and each transfer moves at most 100.
 * Firing on the server spends 100 energy to spawn an EntityPowerBolt and play a sound, or sends a
 * chat message when energy is short. While the stack is held, its "hyper" NBT flag follows the
 * player's hyperType, and that flag picks the icon. A durability bar shows how empty the gun is.
 */
package cylatec.items;

import cofh.api.energy.IEnergyContainerItem;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.HyperType;
import cylatec.MC3DataPlayer;
import cylatec.client.MetroidClientTickHandler;
import cylatec.entity.projectile.power.EntityPowerBolt;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class GFGun extends Item implements IEnergyContainerItem
{
    /**
     * Also the figure shown in the tooltip and the basis of the durability bar.
     */
    private static final int capacity = 50000;
    /**
     * Per-call transfer cap, applied on top of the amount the caller asks for.
     */
    private static final int maxReceive = 100;
    private static final int maxExtract = 100;
    
    @SideOnly(Side.CLIENT)
    private IIcon hyper;

    public GFGun()
    {
        super();
        this.field_77777_bU = 1;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedWeapons);
    }

    @Override
    public int func_77626_a(ItemStack par1ItemStack)
    {
        // The same value of 72000 for every stack.
        return 72000;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Spawning and energy spending run only on the server side; on the client the stack is
        // returned untouched.
        if(FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER)
        {
        	// Exactly 100 energy is enough for one shot. For example, 250 stored allows two shots,
        	// leaving 50, and a third use sends the message.
        	if(getEnergy(stack) >= 100)
        	{
        		world.func_72838_d(new EntityPowerBolt(world, player));
                world.func_72956_a(player, "mc3:powerbeam", 1.0F, 1.0F);

        		setEnergy(stack, getEnergy(stack) - 100);
        	}
        	else
        	{
        		player.func_146105_b(new ChatComponentTranslation("msg.insufficientpower"));
        	}
        }

        return stack;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int par4, boolean par5)
    {
        if(entity instanceof EntityPlayer)
        {
            GFGun beam = (GFGun)stack.func_77973_b();
            EntityPlayer player = (EntityPlayer)entity;
            ItemStack helditem = player.func_70694_bm();

            // Reference comparison, so only the very stack in the hand is synced, not other copies
            // in the inventory.
            if(helditem == stack)
            {
                // Any hyperType other than NONE turns hyper on.
                if(MC3DataPlayer.get(player).hyperType != HyperType.NONE)
                {
                    enterHyper(stack, player, world);
                }
                else
                {
                    exitHyper(stack, player, world);
                }
            }
        }
    }

    private void enterHyper(ItemStack stack, EntityPlayer player, World world)
    {
        NBTTagCompound nbt = stack.func_77978_p();

        // Attaches a fresh tag so the flag written below stays on the stack.
        if(nbt == null)
        {
            nbt = new NBTTagCompound();
            stack.func_77982_d(nbt);
        }

        // Acts only on the off-to-on change, so repeated calls while held do not keep resetting
        // the client tick handler.
        if(!nbt.func_74767_n("hyper"))
        {
            if(FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
            {
                MetroidClientTickHandler.held = false;
            }

            nbt.func_74757_a("hyper", true);
        }
    }

    private void exitHyper(ItemStack stack, EntityPlayer player, World world)
    {
        NBTTagCompound nbt = stack.func_77978_p();

        // Unlike enterHyper, this new tag is not attached. Its hyper flag reads false, so nothing
        // below runs for a stack without NBT.
        if(nbt == null)
        {
            nbt = new NBTTagCompound();
        }

        if(nbt.func_74767_n("hyper"))
        {
            // On the client, leaving hyper clears both the tick handler's cooldown and its held
            // state.
            if(FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
            {
                MetroidClientTickHandler.cooldown = 0;
                MetroidClientTickHandler.held = false;
            }

            nbt.func_74757_a("hyper", false);
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        this.field_77791_bV = iconRegister.func_94245_a("mc3:gfgun");
        hyper = iconRegister.func_94245_a("mc3:gfgunhyper");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77650_f(ItemStack stack)
    {
        // Hyper stacks show the gfgunhyper icon; others show the default.
        return getHyper(stack) ? hyper : field_77791_bV;
    }

	@Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4)
    {
		// Energy and capacity are passed as format arguments, for example 1200 and 50000.
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.gfgun.energy", getEnergy(stack), capacity));
    }

    public static boolean getHyper(ItemStack stack)
    {
        NBTTagCompound nbt = stack.func_77978_p();

        // A missing tag counts as not hyper, and the temporary tag is never stored.
        if(nbt == null)
        {
            nbt = new NBTTagCompound();
        }

        return nbt.func_74767_n("hyper");
    }

    public static void setHyper(ItemStack stack, boolean flag)
    {
        NBTTagCompound nbt = stack.func_77978_p();

        if(nbt == null)
        {
            nbt = new NBTTagCompound();
        }

        nbt.func_74757_a("hyper", flag);
        // Re-attaches the tag each time, so a stack without NBT gains one.
        stack.func_77982_d(nbt);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack par1ItemStack)
    {
        return EnumRarity.rare;
    }

    @Override
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player)
    {
        MC3DataPlayer data = MC3DataPlayer.get(player);
        // Sets this player data entry each time this hook runs for the player.
        data.setEntry("inventory.gf.rifle", true);
    }

	@Override
	public int receiveEnergy(ItemStack container, int maxReceive, boolean simulate)
	{		
		int energy = getEnergy(container);
		// Accepts the least of free space, 100 and the request. For example, 49950 stored with 500
		// offered takes 50. With simulate set, the amount is reported but not written.
		int energyReceived = Math.min(capacity - energy, Math.min(GFGun.maxReceive, maxReceive));
		if (!simulate)
		{			
			energy += energyReceived;
			setEnergy(container, energy);
		}
		
		return energyReceived;
	}

	@Override
	public int extractEnergy(ItemStack container, int maxExtract, boolean simulate)
	{
		int energy = getEnergy(container);
		// Gives the least of stored energy, 100 and the request. For example, 30 stored with 100
		// asked returns 30.
		int energyExtracted = Math.min(energy, Math.min(GFGun.maxExtract, maxExtract));
		if (!simulate)
		{
			energy -= energyExtracted;
			setEnergy(container, energy);
		}
		
		return energyExtracted;
	}

	@Override
	public int getEnergyStored(ItemStack container)
	{
		return getEnergy(container);
	}

	@Override
	public int getMaxEnergyStored(ItemStack container)
	{
		return capacity;
	}
	
    @Override
    public boolean showDurabilityBar(ItemStack stack)
    {
        // The bar is hidden only when the gun is completely full.
        return getEnergy(stack) < capacity;
    }
	
    @Override
    public double getDurabilityForDisplay(ItemStack stack)
    {
        // Returns the empty fraction; 12500 of 50000 gives 0.75.
        return 1.0D - ((double)getEnergy(stack) / (double)capacity);
    }
    
    @SideOnly(Side.CLIENT)
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
    	// Lists an empty gun and a fully charged one.
    	list.add(new ItemStack(item, 1, 0));
    	list.add(setEnergy(new ItemStack(item, 1, 0), capacity));
    }
    
	public static int getEnergy(ItemStack stack)
	{
		// Stacks without a tag, or without the Energy key, read as 0.
		if(stack.field_77990_d != null && stack.field_77990_d.func_74764_b("Energy"))
		{
			return stack.field_77990_d.func_74762_e("Energy");
		}
		else
		{
			return 0;
		}
	}
	
	public static ItemStack setEnergy(ItemStack stack, int energy)
	{
		// Stores the value as given and returns the same stack so calls can be chained, as the
		// creative list does.
		if(stack.field_77990_d == null)
		{
			stack.field_77990_d = new NBTTagCompound();
		}
		
		stack.field_77990_d.func_74768_a("Energy", energy);
		return stack;
	}
}
