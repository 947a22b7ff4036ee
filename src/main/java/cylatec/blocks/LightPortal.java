/*
 * Portal block that stays solid until a damage event with the 0x800 bit sets bit 0 of its
 * metadata, which makes it passable, gives off smoke particles and lets it teleport players.
 * Activation in damaged schedules a block update after the 200-tick rate, and that update clears
 * bit 0 again, so each activation lasts one tick-rate period while bits 1 to 3 are kept
 * throughout. While active, a server-side player standing in it inside the dark aether dimension
 * is moved to the aether dimension, given an achievement and sent a music reset packet.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import cylatec.Achievements;
import cylatec.CommonProxy;
import cylatec.Main;
import cylatec.api.block.IBlockDamageable;
import cylatec.dimensions.AetherTeleporter;
import cylatec.init.MC3CreativeTabs;
import cylatec.networking.MetroidMusicResetPacket;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class LightPortal extends BlockContainer implements IBlockDamageable, IBlockTooltip {

    public LightPortal()
    {
        super(Material.field_151567_E);

        // Random ticking is off, so the deactivating update runs only when damaged schedules it. A
        // resistance of Float.MAX_VALUE means explosions can't break it.
        this.func_149675_a(false);
        this.func_149711_c(0.3F);
        this.func_149752_b(Float.MAX_VALUE);
        this.func_149672_a(field_149778_k);
        this.func_149715_a(1.0F);

        this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
    }

    /**
     * Deactivates the portal by clearing the active bit
     */
    @Override
	public void  func_149674_a(World world, int x, int y, int z, Random rand)
    {
        super.func_149674_a(world, x, y, z, rand);
        // Masking with 14 keeps bits 1 to 3 and drops bit 0, so meta 7 becomes 6. Flag 3 notifies
        // neighbours and sends the change to clients, so their collision and particle checks see
        // the inactive state.
        world.func_72921_c(x, y, z, world.func_72805_g(x, y, z) & 14, 3);
    }

    /**
     * Solid while the portal is inactive (bit 0 of the meta data clear), passable once activated
     */
    @Override
	public AxisAlignedBB func_149668_a(World world, int X, int Y, int Z)
    {
        // A full one-block box while inactive makes it solid. Returning null when active gives
        // nothing to collide with, so entities walk into it and reach the contact handler.
        if ((world.func_72805_g(X, Y, Z) & 1) == 0)
        {
            return AxisAlignedBB.func_72330_a((double)X, (double)Y, (double)Z, (double)(X + 1), (double)(Y + 1), (double)(Z + 1));
        }
        return null;
    }

    @Override
	public boolean func_149662_c()
    {
        return true;
    }

    @Override
	public boolean func_149686_d()
    {
        return false;
    }

    /**
     * Drops nothing when broken
     */
    @Override
	public int func_149745_a(Random rand)
    {
        return 0;
    }

    /**
     * Called when an entity is within this portal
     */
    @Override
	public void func_149670_a(World world, int X, int Y, int Z, Entity entity)
    {
        if ((world.func_72805_g(X, Y, Z) & 1) == 0)
            return;

        // Only unmounted server-side players are handled; riding or ridden entities and all
        // non-player entities are ignored.
        if (entity.field_70154_o == null && entity.field_70153_n == null && entity instanceof EntityPlayerMP)
        {
            EntityPlayerMP thePlayer = (EntityPlayerMP)entity;

            // A positive cooldown is reset to 10 rather than left to run down, so the transfer
            // only happens once the cooldown reaches zero, and standing in the portal keeps that
            // from happening.
            if (thePlayer.field_71088_bW > 0)
            {
                thePlayer.field_71088_bW = 10;
            }

            else
            {
                // Only players in the dark aether dimension are moved, and always to the aether
                // dimension. The cooldown is set first, so contacts right after the transfer take
                // the refresh branch above.
                if (thePlayer.field_71093_bK == CommonProxy.darkaetherdim)
                {
                    thePlayer.field_71088_bW = 10;
                    thePlayer.field_71133_b.func_71203_ab().transferPlayerToDimension(thePlayer, CommonProxy.aetherdim, new AetherTeleporter(thePlayer.field_71133_b.func_71218_a(CommonProxy.aetherdim)));
                    thePlayer.func_71064_a(Achievements.aether, 1);
                    Main.network.sendTo(new MetroidMusicResetPacket(), thePlayer);
                }
            }
        }
    }

    /**
     * An integer value representing the rendered layer 0 - 1
     */
    @Override
    @SideOnly(Side.CLIENT)
    public int func_149701_w()
    {
        return 0;
    }

    /**
     * A randomly called display update to be able to add particles or other items for display
     */

    @Override
	@SideOnly(Side.CLIENT)
    public void func_149734_b(World world, int X, int Y, int Z, Random rand)
    {
        if ((world.func_72805_g(X, Y, Z) & 1) == 0)
            return;

        // Four particles per display tick, each at a random point inside the block with a random
        // drift between -0.25 and 0.25 on each axis.
        for (int i = 0; i < 4; ++i)
        {
            double vX, vY, vZ, pX, pY, pZ;
            vX = vY = vZ = pX = pY = pZ = 0.0;

            pX = (float)X + rand.nextFloat();
            pY = (float)Y + rand.nextFloat();
            pZ = (float)Z + rand.nextFloat();

            // direct is -1 or +1 and picks which side the particle is pushed out of.
            int direct = rand.nextInt(2) * 2 - 1;

            vX = (rand.nextFloat() - 0.5) * 0.5;
            vY = (rand.nextFloat() - 0.5) * 0.5;
            vZ = (rand.nextFloat() - 0.5) * 0.5;

            // With no portal neighbour along X, the particle starts a quarter block from the
            // centre on X and flies outward at up to 2; direct -1 puts pX at X+0.25 with vX in
            // (-2, 0]. Otherwise the same happens along Z.
            if (world.func_147439_a(X-1, Y, Z) != this && world.func_147439_a(X+1, Y, Z) != this)
            {
                pX = X + 0.5 + 0.25 * direct;
                vX = (double)(rand.nextFloat() * 2.0F * (float)direct);
            }
            else
            {
                pZ = Z + 0.5 + 0.25 * direct;
                vZ = (double)(rand.nextFloat() * 2.0F * (float)direct);
            }

            world.func_72869_a("largesmoke", pX, pY, pZ, vX, vY, vZ);
        }
    }

    /**
     * Grab the icon from the iconRegister
     */
    @Override
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.field_149761_L = iconRegister.func_94245_a("mc3:lightportal");
    }

    /**
     * creates a new tile entity for this block
     */
    @Override
	public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileEntityLightAura();
    }

    @Override
	public int func_149738_a(World world) {
        // Delay in ticks between activation in damaged and the scheduled update that deactivates
        // the portal.
        return 200;
    }

    @Override
	public void damaged(World world, int x, int y, int z, int damage, EntityLivingBase trigger)
    {
        // Only damage with the 0x800 bit set activates the portal. An already active portal is
        // left alone, so its scheduled deactivation is not pushed back.
        if ((damage & 0x800) > 0)
        {
            int meta = world.func_72805_g(x, y, z);
            if ((meta & 1) == 0)
            {
                // (meta & 14) + 1 sets bit 0 and keeps the other bits, so 6 becomes 7. A
                // deactivation update is then scheduled 200 ticks out.
                world.func_72921_c(x, y, z, (meta & 14) + 1, 3);
                world.func_147464_a(x, y, z, this, this.func_149738_a(world));
            }
        }
    }

    @Override
	@SuppressWarnings("rawtypes")
	public void addInformation(ItemStack item, EntityPlayer player, List list, boolean flag)
    {
        list.add(I18n.func_135052_a("lore.mc3.lightportal", new Object[0]));
    }
}
