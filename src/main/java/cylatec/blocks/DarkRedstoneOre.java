/*
 * Two instances share this class, told apart by lit. Player and entity hooks call glow to swap the
 * unlit block for the lit one, and func_149674_a on the lit block swaps it back. Both variants
 * drop the unlit block.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import cylatec.init.MC3Blocks;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

/**
 * Like redstone ore: touching the unlit block swaps it for the lit one, whose random ticks swap it
 * back.
 */
public class DarkRedstoneOre extends Block
{
	/**
	 * Fixed at construction; it decides which direction each swap goes.
	 */
	private final boolean lit;

	public DarkRedstoneOre(boolean lit)
	{
		super(Material.field_151576_e);
		this.lit = lit;
		func_149711_c(3.0F).func_149752_b(5);
		setHarvestLevel("pickaxe", 2);
		this.func_149672_a(field_149780_i);
		// Only the lit variant gets func_149675_a(true) and 0.625F from func_149715_a. Only the
		// unlit one is put in the creative tab, so the lit one never shows there.
		if (lit)
		{
			func_149675_a(true);
			func_149715_a(0.625F);
		}
		else this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}

	private void glow(World world, int x, int y, int z)
	{
		// A no-op on the lit block, so repeated touches don't replace it again.
		if (!lit) world.func_147449_b(x, y, z, MC3Blocks.darkRedstoneOreLit);
	}

	@Override
	public void func_149699_a(World world, int x, int y, int z, EntityPlayer player)
	{
		glow(world, x, y, z);
	}

	@Override
	public void func_149724_b(World world, int x, int y, int z, Entity entity)
	{
		glow(world, x, y, z);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		glow(world, x, y, z);
		// False, so the interaction is not reported as handled.
		return false;
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		// Does nothing on the unlit block.
		if (lit) world.func_147449_b(x, y, z, MC3Blocks.darkRedstoneOre);
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		// Both variants return the unlit block's item, so the lit block never turns up as an item.
		return Item.func_150898_a(MC3Blocks.darkRedstoneOre);
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mc3:dark_redstone_ore");
	}
}
