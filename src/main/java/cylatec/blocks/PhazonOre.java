/*
 * Defines a hard ore block with two metadata variants that harms living entities touching it.
 * Players are exempt if MC3CommandPass reports that they have phazon. The same hasPhazon check
 * drives both the contact handling and isDanger, so a player is flagged as in danger exactly when
 * contact would damage them. Placement, pick-block, the creative list and both icon lookups share
 * one rule: metadata 1 is the second variant, and any other value is the first.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import cylatec.CommonProxy;
import cylatec.api.MC3CommandPass;
import cylatec.api.block.IBlockDanger;
import cylatec.init.MC3CreativeTabs;
import cylatec.init.MC3DamageSources;
import cylatec.utils.Util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class PhazonOre extends Block implements IBlockDanger {

	public PhazonOre() {
		super(Material.field_151576_e);
		setHarvestLevel("pickaxe", 3);
		func_149752_b(2000.0F).func_149711_c(50.0F);
		func_149672_a(field_149778_k);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}

	@Override
	public boolean func_149700_E()
	{
		return true;
	}


	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entityIn) {
		if (entityIn instanceof EntityLivingBase) {
			EntityLivingBase entity = (EntityLivingBase) entityIn;

			// A player with phazon takes no harm. Only if hasPED is also true do they gain 0.2
			// health per call; a phazon holder without PED gets nothing.
			if ((entity instanceof EntityPlayer) && (MC3CommandPass.instance.hasPhazon((EntityPlayer) entity))) {
				if(MC3CommandPass.instance.hasPED((EntityPlayer) entity))
				{
					Util.addHealth((EntityPlayer) entity, 0.2F);
				}

			} else {
				// Non-players, and players without phazon, get two effects lasting 200 ticks at
				// amplifier 0, built by Util.createEffectNoCurative. They then take
				// CommonProxy.phazonOreDamage from the phazondamage source.
				entity.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 200, 0));
				entity.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 200, 0));
				MC3EntityHelper.damageEntity(entity, MC3DamageSources.phazondamage, CommonProxy.phazonOreDamage);
			}
		}
	}

	@Override
	public int func_149745_a(Random random) {
		// Returns 0 whatever value the Random gives.
		return 0;
	}


	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {

		double inset = 0.125D;

		// The box top is lowered by inset, so for a block at y 64 an entity comes to rest at
		// 64.875 and overlaps the block's cell by 0.125.
		return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1 - inset, z + 1);
	}

	/**
	 * Static icons shared by all instances, filled in by func_149651_a.
	 */
	@SideOnly(Side.CLIENT)
	public static IIcon icon;
	@SideOnly(Side.CLIENT)
	public static IIcon icon2;

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		icon = field_149761_L = iconRegister.func_94245_a("mc3:blockphazonore");
		icon2 = iconRegister.func_94245_a("mc3:dark_phazon_ore");

	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
		int meta = world.func_72805_g(x, y, z);
		// Metadata 1 shows the dark icon; 0 and any other value show the first icon, the same as
		// the metadata-only lookup below.
		return (meta == 1) ? icon2 : icon;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		return (meta == 1) ? icon2 : icon;
	}

	@Override
	public boolean isDanger(EntityPlayer player, World world, int x, int y, int z) {
		// Matches the contact branch: returns false exactly for players who would be exempt from
		// damage.
		return !MC3CommandPass.instance.hasPhazon(player);
	}	

	
	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player) {
		return new ItemStack(this, 1, world.func_72805_g(x, y, z));
	}

	@Override
	public void func_149689_a(World world, int x, int y,int z, EntityLivingBase player, ItemStack stack) {
		int meta = stack.func_77960_j();
		// Only 0 and 1 are valid here, so a stack with value 3 places metadata 0.
		if ((meta < 0) || (meta > 1)) {
			meta = 0;
		}

		world.func_72921_c(x, y, z, meta, 2);
	}
	@SideOnly(Side.CLIENT)
	public void func_149666_a(Item item, CreativeTabs tab, List list) {
		// Lists the two variants that placement keeps.
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 1));
	}
}
