/*
 * Defines a block with three metadata variants, 0 to 2, where the metadata picks both the texture
 * and the light level. Placement copies the held stack's metadata into the world, clamped to that
 * range. Pick-block and the creative list return the same values, so a variant keeps its value
 * when it goes from item to world and back to item. Both icons are registered once into static
 * fields, which the texture lookup then reads.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class PhazonMushroomBlock extends Block {

	public PhazonMushroomBlock() {
		super(Material.field_151575_d);
		func_149711_c(0.5F).func_149752_b(2.5F).func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		this.func_149672_a(Block.field_149766_f);
	}

	/**
	 * Static, so every instance shares the icons set in func_149651_a; they stay null until that
	 * method runs.
	 */
	@SideOnly(Side.CLIENT)
	public static IIcon icon;
	@SideOnly(Side.CLIENT)
	public static IIcon icon2;

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		// The stem icon is stored both here and in the inherited field_149761_L.
		icon = field_149761_L = iconRegister.func_94245_a("mc3:phazonmushroomstem");
		icon2 = iconRegister.func_94245_a("mc3:phazonmushroomhead");

	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Out-of-range metadata falls back to 0, which is the stem; metadata 1 also uses the stem,
		// and only 2 shows the head.
		if ((meta < 0) || (meta > 2)) {
			meta = 0;
		}
		if ((meta == 0) || (meta == 1)) {
			return icon;
		}
		if (meta == 2) {
			return icon2;
		}


		return icon;
	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player) {
		// Copies the block's world metadata into the stack, so picking a head block (2) gives a
		// head item.
		return new ItemStack(this, 1, world.func_72805_g(x, y, z));
	}

	@SideOnly(Side.CLIENT)
	public void func_149666_a(Item item, CreativeTabs tab, List list) {
		// Adds one stack for each valid metadata value: 0, 1 and 2.
		for (int i = 0; i < 3; i++) {
			list.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		int meta = world.func_72805_g(x, y, z);
		// Only metadata 1 glows brighter, at 9; 0, 2 and any other value give 2.
		if(meta == 1)
		{
			return 9;
		}
		return 2;
	}

	@Override
	public void func_149689_a(World world, int x, int y,int z, EntityLivingBase player, ItemStack stack) {
		int meta = stack.func_77960_j();
		// Clamps the same way as the icon lookup, so a stack with value 5 places metadata 0 and
		// shows the stem with light 2.
		if ((meta < 0) || (meta > 2)) {
			meta = 0;
		}

		world.func_72921_c(x, y, z, meta, 2);
	}


}
