/*
 * Abstract base for invisible blocks that stand in for parts of a larger structure whose main
 * block sits at parent coordinates held in a TileEntityMultiblock. Destroying a part removes the
 * parent, selecting a part shows the parent's selection box and pick-block returns the parent's
 * item. The two static flags stop these parent calls from recursing back into this class, and
 * every Multiblock in every world shares them.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.tileentity.TileEntityMultiblock;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public abstract class Multiblock extends BlockContainer {
	public static boolean isBreaking = false;
	public static boolean isSelecting = false;

	public Multiblock() {
		super(Material.field_76233_E);
	}

	public Multiblock(Material mat) {
		super(mat);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileEntityMultiblock();
	}

	@Override
	public int func_149645_b() {
		// Render type -1 means parts are not drawn themselves.
		return -1;
	}

	@Override
	public void func_149725_f(World world, int x, int y, int z, int meta) {
		// When set, this removal was caused by the setBlockToAir call below, so the chain stops
		// here. The flag is cleared again right after that call.
		if (isBreaking)
			return;
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile instanceof TileEntityMultiblock) {
			isBreaking = true;
			int[] coords = ((TileEntityMultiblock) tile).getParentCoords();
			world.func_147468_f(coords[0], coords[1], coords[2]);
			isBreaking = false;
		}
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player) {
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile instanceof TileEntityMultiblock) {
			int[] pos = ((TileEntityMultiblock) tile).getParentCoords();
			// Asks the parent block, passing the parent's position.
			return world.func_147439_a(pos[0], pos[1], pos[2]).getPickBlock(target, world, pos[0], pos[1], pos[2], player);
		}

		// Parts without a TileEntityMultiblock give no pick-block item.
		return null;
	}

	@Override
	public boolean func_149707_d(World world, int x, int y, int z, int side) {
		// Parts can't be placed from an item onto any side.
		return false;
	}

	@SuppressWarnings("rawtypes")
	@SideOnly(Side.CLIENT)
	@Override
	public void func_149666_a(Item item, CreativeTabs tabs, List list) {
	} 

	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
		// A nested call from below, as when the parent is itself a Multiblock, falls back to this
		// block's own box, which ends the recursion.
		if (isSelecting)
			return super.func_149633_g(world, x, y, z);
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile instanceof TileEntityMultiblock) {
			int[] pos = ((TileEntityMultiblock) tile).getParentCoords();
			isSelecting = true;
			AxisAlignedBB aabb = world.func_147439_a(pos[0], pos[1], pos[2]).func_149633_g(world, pos[0], pos[1], pos[2]);
			isSelecting = false;
			return aabb;
		}

		return super.func_149633_g(world, x, y, z);
	}
}
