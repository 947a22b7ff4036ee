/*
 * Turns a base block into a thin wall that copies the base's material, the value of its
 * func_149712_f, and its icons. One variant count drives the recipe loop and the creative list, so
 * wall meta i always pairs with base meta i.
 */
package cylatec.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Wall made of a base block, one variant per base meta; named after its base.
 */
public class Wall extends Block
{
	private final Block base;
	private final int variants;

	public Wall(Block base, int variants)
	{
		super(base.func_149688_o());
		this.base = base;
		this.variants = variants;
		// Calls base.func_149712_f with a null world and origin coordinates, so the base's version
		// of that call must not use its world argument.
		func_149711_c(base.func_149712_f(null, 0, 0, 0));
		func_149676_a(0.25F, 0.0F, 0.25F, 0.75F, 1.0F, 0.75F);
		// Cuts the first five characters from the base's name and appends "Wall": a name of
		// "tile.foo" gives "fooWall". A name shorter than five characters throws
		// StringIndexOutOfBoundsException.
		func_149663_c(base.func_149739_a().substring(5) + "Wall");
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}

	/** Six base blocks give six walls, as for cobblestone walls. */
	public void addRecipes()
	{
		for (int i = 0; i < variants; i++)
			GameRegistry.addRecipe(new ItemStack(this, 6, i), "###", "###", '#', new ItemStack(base, 1, i));
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// Covers the same half-block square as the shape set in the constructor, but reaches
		// y+1.5, half a block above the block's top.
		return AxisAlignedBB.func_72330_a(x + 0.25D, y, z + 0.25D, x + 0.75D, y + 1.5D, z + 0.75D);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public int func_149692_a(int meta)
	{
		return meta;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Passes side and meta straight to the base, so wall variant i looks like base variant i.
		return base.func_149691_a(side, meta);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		// Lists metas 0 to variants-1, the same range addRecipes registers, so every craftable
		// variant shows in the tab.
		for (int i = 0; i < variants; i++) list.add(new ItemStack(item, 1, i));
	}
}
