/*
 * Forge classic fluid block that affects whatever touches it according to a player's phazon state.
 * A living entity that touches it takes one of three paths. A player with phazon and PED takes
 * small phazon damage through MC3DataPlayer. A player with phazon but no PED gets a short effect
 * and the phazon hyper state. Any other living entity gets two longer effects plus
 * liquidPhazonDamage. isDanger mirrors this split.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.CommonProxy;
import cylatec.HyperType;
import cylatec.MC3DataPlayer;
import cylatec.api.MC3CommandPass;
import cylatec.api.block.IBlockDanger;
import cylatec.init.MC3DamageSources;
import cylatec.utils.Util;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

public class LiquidPhazon extends BlockFluidClassic implements IBlockDanger
{

    // Icons
    @SideOnly(Side.CLIENT)
    public static IIcon stillIcon;

    /**
     * Both icons are static, so every instance shares the last registered pair. Icon registration
     * also passes them to the Fluid, so fluid rendering uses the same textures.
     */
    @SideOnly(Side.CLIENT)
    public static IIcon flowingIcon;
    
	public LiquidPhazon(Fluid fluid, Material material) {
		super(fluid, material);
		this.func_149715_a(0.75F);
		this.func_149711_c(500.0F); // hardness
		this.func_149752_b(500.0F); // blast resistance
	}
	
	@Override
    public IIcon func_149691_a(int side, int meta)
    {
        // Faces 0 and 1 (bottom and top) use the still texture and the four sides use the flowing
        // one; meta is ignored.
        return (side == 0 || side == 1) ? stillIcon : flowingIcon;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register)
    {
        stillIcon  = register.func_94245_a("mc3:phazon");
        flowingIcon = register.func_94245_a("mc3:phazon_flowing");

        this.getFluid().setStillIcon(stillIcon);
        this.getFluid().setFlowingIcon(flowingIcon);
    }
	
	@Override
	public boolean canDisplace(IBlockAccess world, int x, int y, int z)
    {
        // Refuses to displace any block whose material is liquid, so phazon never pushes into
        // other fluids; non-liquid blocks follow BlockFluidClassic rules.
        if (world.func_147439_a(x, y, z).func_149688_o().func_76224_d()) return false;
        return super.canDisplace(world, x, y, z);
    }

    @Override
	public boolean displaceIfPossible(World world, int x, int y, int z)
    {
        return super.displaceIfPossible(world, x, y, z);
    }
	
	@Override
	public void  func_149670_a(World world, int x, int y, int z, Entity entity)
	{
		if (entity instanceof EntityLivingBase)
		{
			EntityLivingBase living = (EntityLivingBase)entity;
			if (living instanceof EntityPlayer && MC3CommandPass.instance.hasPhazon((EntityPlayer) living))
			{
				EntityPlayer player = (EntityPlayer)living;
				if (MC3CommandPass.instance.hasPED(player))
				{
					MC3DataPlayer.phazonDamage((EntityPlayer)living, 1f, .01f);
				}
				else
				{
					living.func_70690_d(Util.createEffectNoCurative(Potion.field_76429_m.func_76396_c(), 20, 4));
					MC3DataPlayer data = MC3DataPlayer.get(player);
					data.hyperType = HyperType.PHAZON;
					// Both fields are set again on every contact, so hyperTicks stays at 2 while
					// the player remains in the fluid.
					data.hyperTicks = 2;
				}
			}
			else
			{
				living.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 100, 2));
				living.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 100, 2));
				// Non-players and players without phazon land here. The effects last 100 ticks,
				// five times the 20 of the branch above, and damage is applied as well.
				MC3EntityHelper.damageEntity(living, MC3DamageSources.phazondamage, CommonProxy.liquidPhazonDamage);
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
	public boolean isDanger(EntityPlayer player, World world, int x, int y, int z) {
		// True unless the player has phazon and lacks PED, the only contact branch that applies no
		// damage.
		return !MC3CommandPass.instance.hasPhazon(player) || MC3CommandPass.instance.hasPED(player);
	}
	
}
