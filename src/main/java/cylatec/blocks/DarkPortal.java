/*
 * Portal block whose open state is metadata bit 0, with bits 1 to 3 kept as they are. A damage
 * type containing 0x400 opens a closed portal in damaged() and schedules an update after the 200
 * ticks from func_149738_a; func_149674_a then clears bit 0. While open it has no collision box,
 * emits smoke, and moves a server player in it from CommonProxy.aetherdim to
 * CommonProxy.darkaetherdim. Each such move also grants an achievement and sends a music reset
 * packet. Closed, it is a full cube that ignores entities.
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
import cylatec.dimensions.DarkAetherTeleporter;
import cylatec.init.MC3CreativeTabs;
import cylatec.networking.MetroidMusicResetPacket;

import net.minecraft.block.BlockBreakable;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class DarkPortal extends BlockBreakable implements IBlockDamageable, IBlockTooltip
{
    public DarkPortal()
    {
        super("mc3:darkportal", Material.field_151567_E, false);
        this.func_149675_a(false);
        this.func_149711_c(0.3F);
        this.func_149752_b(Float.MAX_VALUE);
        this.func_149672_a(field_149778_k);
        this.func_149715_a(0F);
        this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
    }

    @Override
    public void func_149674_a(World world, int x, int y, int z, Random rand)
    {
        super.func_149674_a(world, x, y, z, rand);
        // Masking with 0xE clears only bit 0, so an open portal with metadata 5 closes to 4.
        world.func_72921_c(x, y, z, world.func_72805_g(x, y, z) & 0xE, 3);
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        // A full cube only while closed; when open it returns null, so entities can enter the
        // block and reach func_149670_a.
        if ((world.func_72805_g(x, y, z) & 1) == 0) return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
        else return null;
    }

    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public boolean func_149686_d()
    {
        return true;
    }

    public boolean tryToCreatePortal(World world, int x, int y, int z)
    {
        return false;
    }

    /**
     * Drops nothing when broken.
     */
    public int func_149745_a(Random rand)
    {
        return 0;
    }

    @Override
    public void func_149670_a(World world, int x, int y, int z, Entity entity)
    {
        // A closed portal (bit 0 clear) does nothing to entities.
        if ((world.func_72805_g(x, y, z) & 1) == 0) return;

        // Entities with either field_70154_o or field_70153_n set are skipped.
        if (entity.field_70154_o != null || entity.field_70153_n != null) return;

        if ((entity instanceof EntityPlayerMP))
        {
            EntityPlayerMP thePlayer = (EntityPlayerMP) entity;

            // While field_71088_bW is above 0 it is only reset to 10, so a player standing in the
            // portal keeps it there, and teleporting happens only on a contact where it is already
            // 0.
            if (thePlayer.field_71088_bW > 0)
            {
            	thePlayer.field_71088_bW = 10;

            }
            else
            {
                // Only players in CommonProxy.aetherdim are moved; contact in any other dimension,
                // including darkaetherdim, does nothing.
                if (thePlayer.field_71093_bK == CommonProxy.aetherdim)
                {
                	thePlayer.field_71088_bW = 10;
                    MinecraftServer mServer = thePlayer.field_71133_b;

                    mServer.func_71203_ab().transferPlayerToDimension(thePlayer, CommonProxy.darkaetherdim,
                    		new DarkAetherTeleporter(mServer.func_71218_a(CommonProxy.darkaetherdim)));
                    
                    thePlayer.func_71064_a(Achievements.darkaether, 1);
                    // The packet goes only to this player, after the transfer and the achievement.
                    Main.network.sendTo(new MetroidMusicResetPacket(), thePlayer);

                }
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int func_149701_w()
    {
        return 0;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149734_b(World world,  int x, int y, int z, Random rand)
    {
        // Particles appear only while the portal is open.
        if ((world.func_72805_g(x, y, z) & 1) == 0) return;

        // Four largesmoke particles per call, each at a random point in the block, with a velocity
        // of -0.25 to 0.25 on each axis.
        for (int i = 0; i < 4; i++)
        {
            double px = x + rand.nextFloat();
            double py = y + rand.nextFloat();
            double pz = z + rand.nextFloat();
            double vx = 0.0D;
            double vy = 0.0D;
            double vz = 0.0D;
            // sign is -1 or 1: nextInt(2) gives 0 or 1, which is doubled and then reduced by 1.
            int sign = rand.nextInt(2) * 2 - 1;
            vx = (rand.nextFloat() - 0.5D) * 0.5D;
            vy = (rand.nextFloat() - 0.5D) * 0.5D;
            vz = (rand.nextFloat() - 0.5D) * 0.5D;

            // A portal neighbour along x means the portal runs along x, so particles start 0.25
            // from the centre along z (z + 0.25 when sign is -1) and move up to 2 along z;
            // otherwise the same is done along x.
            if ((world.func_147439_a(x - 1, y, z) == this) || (world.func_147439_a(x + 1, y, z) == this))
            {
                pz = z + 0.5D + 0.25D * sign;
                vz = rand.nextFloat() * 2.0F * sign;
            }
            else
            {
                px = x + 0.5D + 0.25D * sign;
                vx = rand.nextFloat() * 2.0F * sign;
            }

            world.func_72869_a("largesmoke", px, py, pz, vx, vy, vz);
        }
    }

    @SideOnly(Side.CLIENT)
    public int idPicked(World world, int x, int y, int z)
    {
        return 0;
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.field_149761_L = iconRegister.func_94245_a("mc3:darkportal");
    }

    /**
     * Delay in ticks before an opened portal closes again.
     */
    @Override
    public int func_149738_a(World world)
    {
        return 200;
    }

    /**
     * Opens the portal when hit with the required damage type.
     */
    @Override
    public void damaged(World world, int x, int y, int z, int damageType, EntityLivingBase source)
    {
        // Only bit 0x400 matters: 0x401 opens the portal, while 0x3FF is ignored, and the portal
        // is never broken here.
        if ((damageType & 0x400) > 0)
        {
            int meta = world.func_72805_g(x, y, z);
            // An already open portal is not rescheduled, so its closing delay counts from the
            // first hit.
            if ((meta & 1) == 0)
            {
                // (meta & 0xE) + 1 sets bit 0 and keeps bits 1 to 3, e.g. 4 becomes 5.
                world.func_72921_c(x, y, z, (meta & 0xE) + 1, 3);
                world.func_147464_a(x, y, z, this, this.func_149738_a(world));
            }
        }
    }

    @Override
    public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean flag)
    {
        // The tooltip text is looked up from the lore.mc3.darkportal translation key.
        list.add(I18n.func_135052_a("lore.mc3.darkportal"));
    }

}
