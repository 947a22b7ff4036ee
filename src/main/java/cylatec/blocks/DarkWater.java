/*
 * Forge classic fluid block that hurts living entities touching it, unless they are in
 * CommonProxy.darkmobs or are players for whom MC3CommandPass reports light. Its still and flowing
 * icons are also given to the Fluid. isDanger flags the block for players without light, and the
 * block refuses to displace blocks whose material reports func_76224_d.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.CommonProxy;
import cylatec.api.MC3CommandPass;
import cylatec.api.block.IBlockDanger;
import cylatec.init.MC3DamageSources;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

public class DarkWater extends BlockFluidClassic implements IBlockDanger
{
    @SideOnly(Side.CLIENT)
    protected IIcon stillIcon;
    @SideOnly(Side.CLIENT)
    protected IIcon flowingIcon;

    public DarkWater(Fluid fluid, Material material)
    {
        super(fluid, material);
        this.func_149752_b(500.0F);
        this.func_149711_c(500.0F);
    }
    @Override
    public IIcon func_149691_a(int side, int meta)
    {
        // Faces 0 and 1 (bottom and top) use the still icon; the four sides use the flowing one.
        return ((side == 0) || (side ==1) )?  stillIcon : flowingIcon;
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register)
    {
        /* Stagnant water icons */
        stillIcon = register.func_94245_a("mc3:darkwater_still");
        flowingIcon = register.func_94245_a("mc3:darkwater_flowing");

        /* fluid icons so you can put this into bucket, too */
        getFluid().setStillIcon(stillIcon);
        getFluid().setFlowingIcon(flowingIcon);

    }

    @Override
    public boolean canDisplace(IBlockAccess world, int x, int y, int z)
    {
        // A block whose material returns true from func_76224_d is never displaced; every other
        // block is left to BlockFluidClassic's rule.
        if (world.func_147439_a(x,y,z).func_149688_o().func_76224_d()) return false;
        return super.canDisplace(world, x, y, z);
    }

    @Override
    public boolean displaceIfPossible(World world, int x, int y, int z)
    {
        // Delegates unchanged to BlockFluidClassic.
        return super.displaceIfPossible(world, x, y, z);
    }

    @Override
    public void func_149670_a(World world, int x, int y, int z, Entity entity)
    {
        // Only EntityLivingBase instances whose func_70022_Q value is not in darkmobs can be hurt.
        if (!CommonProxy.darkmobs.contains(entity.func_70022_Q()) && entity instanceof EntityLivingBase)
        {
            EntityLivingBase living = (EntityLivingBase)entity;
            float damage = CommonProxy.darkWaterDamage;
            // A player with light gets 0, so the damage > 0 check skips the call; a
            // darkWaterDamage of 0 or less likewise deals nothing to anyone.
            if (living instanceof EntityPlayer && MC3CommandPass.instance.hasLight((EntityPlayer)living)) damage = 0;
            if (damage > 0) MC3EntityHelper.damageEntity(living, MC3DamageSources.darkwaterdamage, damage);
        }
    }

    @Override
    public boolean isDanger(EntityPlayer player, World world, int x, int y, int z)
    {
        // Follows the contact rule for players: the block is a danger exactly when the player has
        // no light, whatever darkWaterDamage holds.
        return !MC3CommandPass.instance.hasLight(player);
    }
}
