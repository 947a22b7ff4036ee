/*
 * Defines a hard block that harms every living entity touching it, with no exemption for players,
 * and reports itself as dangerous at every position. Contact applies the same two effects as the
 * phazon ore but uses CommonProxy.redPhazonDamage. The block has a single texture and no metadata
 * variants.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import cylatec.CommonProxy;
import cylatec.api.block.IBlockDanger;
import cylatec.init.MC3CreativeTabs;
import cylatec.init.MC3DamageSources;
import cylatec.utils.Util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class RedPhazon extends Block implements IBlockDanger {

	public RedPhazon() {
		super(Material.field_151576_e);
		setHarvestLevel("pickaxe", 3);
		func_149752_b(2000.0F).func_149711_c(50.0F);
		func_149672_a(field_149778_k);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}



	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entityIn) {
		if (entityIn instanceof EntityLivingBase) {
			EntityLivingBase entity = (EntityLivingBase) entityIn;

				// Applied on every call regardless of entity type or player state: 200 ticks at
				// amplifier 0, followed by the red phazon damage amount.
				entity.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 200, 0));
				entity.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 200, 0));
				MC3EntityHelper.damageEntity(entity, MC3DamageSources.phazondamage, CommonProxy.redPhazonDamage);
			
		}
	}

	@Override
	public int func_149745_a(Random random) {
		// Returns 0 for any Random.
		return 0;
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {

		double inset = 0.125D;

		// The top is lowered by 0.125, so an entity standing on it sits inside the block's cell,
		// as with the phazon ore.
		return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1 - inset, z + 1);
	}

	@SideOnly(Side.CLIENT)
	public static IIcon icon;
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		icon = field_149761_L = iconRegister.func_94245_a("mc3:redphazon");

	}


	
	@Override
	public boolean isDanger(EntityPlayer player, World world, int x, int y, int z) {
		// Always true, consistent with contact handling that never checks the player.
		return true;
	}


}
