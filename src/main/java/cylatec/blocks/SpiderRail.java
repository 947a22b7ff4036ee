/*
 * Defines a thin rail block that clings to a solid face of any of its six neighbours and works
 * out, for each supporting surface and direction, whether it links to the next rail. func_149742_c
 * is the support test, and func_149695_a reruns it whenever a neighbour changes. The twenty-four
 * canConnect<Surface><Direction> methods share one three-clause pattern. The block's own solidity
 * and cube answers are false, and it gives null or nothing for box queries, so one rail never
 * counts as support for another.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.client.renderers.block.RenderSpiderRail;
import cylatec.init.MC3CreativeTabs;
import cylatec.utils.Util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class SpiderRail extends Block{
	
    /**
     * Index order matters to any code that reads this array: 0 straight, 1 turn, 2 split, 3 all.
     * The field exists only on the client side.
     */
    @SideOnly(Side.CLIENT)
    public IIcon[] icons;
	
	public SpiderRail(){
		super(Material.field_151573_f);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		func_149672_a(field_149777_j);
	}
	
	@Override
	public boolean func_149742_c(World world, int x, int y, int z) 
    {
        // True as soon as one neighbour shows a solid face toward this position. The trailing true
        // is the default passed to world.isSideSolid, while the connection tests below pass false.
        return world.isSideSolid(x - 1, y, z, ForgeDirection.EAST, true)
        		|| world.isSideSolid(x + 1, y, z, ForgeDirection.WEST, true) 
        		|| world.isSideSolid(x, y, z - 1, ForgeDirection.SOUTH, true) 
        		|| world.isSideSolid(x, y, z + 1, ForgeDirection.NORTH, true) 
        		|| world.isSideSolid(x, y - 1, z, ForgeDirection.UP, true)
        		|| world.isSideSolid(x, y + 1, z, ForgeDirection.DOWN, true);
    }
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block) 
    {
        // The same support test runs on every neighbour change, so the two calls below run only
        // once the last supporting face is gone; a rail with one solid neighbour left stays.
        if (!func_149742_c(world, x, y, z)){
            this.func_149697_b(world, x, y, z, 0, 0);
            world.func_147468_f(x, y, z);
        }
    }
	
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.icons = new IIcon[4];
        this.icons[0] = iconRegister.func_94245_a("mc3:spiderrail_straight");
        this.icons[1] = iconRegister.func_94245_a("mc3:spiderrail_turn");
        this.icons[2] = iconRegister.func_94245_a("mc3:spiderrail_split");
        this.icons[3] = iconRegister.func_94245_a("mc3:spiderrail_all");
        // icons[0] doubles as the default icon.
        this.field_149761_L = this.icons[0];
    }
	
	public boolean func_149686_d(){
        return false;
    }
	
	@SideOnly(Side.CLIENT)
    public int func_149645_b(){
        // The render type is taken from RenderSpiderRail.modelID rather than a fixed value.
        return RenderSpiderRail.modelID;
    }
	
	/**
	 * World.isSideSolid delegates to this method, so a rail never passes func_149742_c for a
	 * neighbouring rail. In every canConnect method, the middle clause can only match a neighbour
	 * that is not a rail.
	 */
	@Override
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side) {
		return false;
	}
	
	@Override
	public boolean isNormalCube(IBlockAccess world, int x, int y, int z) {
		return false;
	}
	
	@Override
	public boolean func_149662_c() {
		return false;
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		// Returns null for every position, and func_149743_a below adds nothing to the list, so
		// this block contributes no boxes of its own to either query.
		return null;
	}

	@Override
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 vec1, Vec3 vec2) {

		// While Util.renderTick is set the ray test always misses; otherwise super tests the
		// segment from vec1 to vec2.
		if(Util.renderTick) return null;
		
		return super.func_149731_a(world, x, y, z, vec1, vec2);
	}
	
	@Override
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
    { }
	
	/**
	 * The first word names where the supporting block sits (Down = y-1) and the second names the
	 * link direction (South = z+1). A link exists if adj is a rail whose support bAdj has a solid
	 * top, so the track runs on flat; or adj's north face, the one facing here, is solid, so the
	 * track turns up onto it; or adj's bottom face is open, bAdj is a rail and the block below
	 * here has a solid south face, so the track wraps down around that edge. At (0,64,0), a rail
	 * at (0,64,1) on solid (0,63,1) meets the first clause.
	 */
	public boolean canConnectDownSouth(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y, z + 1);
        Block bAdj = world.func_147439_a(x, y - 1, z + 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x, y - 1, z + 1, ForgeDirection.UP)) || 
				(adj.isSideSolid(world, x, y, z + 1, ForgeDirection.NORTH)) || 
				(!adj.isSideSolid(world, x, y, z + 1, ForgeDirection.DOWN) && bAdj instanceof SpiderRail && world.isSideSolid(x, y - 1, z, ForgeDirection.SOUTH, false))
				);
	}
	
	/**
	 * Same test toward x-1: the wall face must be EAST, and the wrap needs the block below this
	 * one to show a solid west face.
	 */
	public boolean canConnectDownWest(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x - 1, y, z);
        Block bAdj = world.func_147439_a(x - 1, y - 1, z);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x - 1, y - 1, z, ForgeDirection.UP)) || 
				(adj.isSideSolid(world, x - 1, y, z, ForgeDirection.EAST)) || 
				(!adj.isSideSolid(world, x - 1, y, z, ForgeDirection.DOWN) && bAdj instanceof SpiderRail && world.isSideSolid(x, y - 1, z, ForgeDirection.WEST, false))
				);
	}
	
	/**
	 * Same test toward z-1: the wall face must be SOUTH, and the wrap needs a solid north face on
	 * the block below.
	 */
	public boolean canConnectDownNorth(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y, z - 1);
        Block bAdj = world.func_147439_a(x, y - 1, z - 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x, y - 1, z - 1, ForgeDirection.UP)) || 
				(adj.isSideSolid(world, x, y, z - 1, ForgeDirection.SOUTH)) || 
				(!adj.isSideSolid(world, x, y, z - 1, ForgeDirection.DOWN) && bAdj instanceof SpiderRail && world.isSideSolid(x, y - 1, z, ForgeDirection.NORTH, false))
				);
	}
	
	/**
	 * Same test toward x+1: the wall face must be WEST, and the wrap needs a solid east face on
	 * the block below.
	 */
	public boolean canConnectDownEast(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x + 1, y, z);
        Block bAdj = world.func_147439_a(x + 1, y - 1, z);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x + 1, y - 1, z, ForgeDirection.UP)) || 
				(adj.isSideSolid(world, x + 1, y, z, ForgeDirection.WEST)) || 
				(!adj.isSideSolid(world, x + 1, y, z, ForgeDirection.DOWN) && bAdj instanceof SpiderRail && world.isSideSolid(x, y - 1, z, ForgeDirection.EAST, false))
				);
	}
	
	/**
	 * Mirror of the Down family for a support at y+1. bAdj sits above the neighbour and must show
	 * a solid bottom face. The wrap needs adj's top face open and the block above this one to show
	 * a solid south face.
	 */
	public boolean canConnectUpSouth(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y, z + 1);
        Block bAdj = world.func_147439_a(x, y + 1, z + 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x, y + 1, z + 1, ForgeDirection.DOWN)) || 
				(adj.isSideSolid(world, x, y, z + 1, ForgeDirection.NORTH)) || 
				(!adj.isSideSolid(world, x, y, z + 1, ForgeDirection.UP) && bAdj instanceof SpiderRail && world.isSideSolid(x, y + 1, z, ForgeDirection.SOUTH, false))
				);
	}
	
	/**
	 * The Up variants for west, north and east swap the axis exactly as the Down variants do.
	 */
	public boolean canConnectUpWest(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x - 1, y, z);
        Block bAdj = world.func_147439_a(x - 1, y + 1, z);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x - 1, y + 1, z, ForgeDirection.DOWN)) || 
				(adj.isSideSolid(world, x - 1, y, z, ForgeDirection.EAST)) || 
				(!adj.isSideSolid(world, x - 1, y, z, ForgeDirection.UP) && bAdj instanceof SpiderRail && world.isSideSolid(x, y + 1, z, ForgeDirection.WEST, false))
				);
	}
	
	public boolean canConnectUpNorth(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y, z - 1);
        Block bAdj = world.func_147439_a(x, y + 1, z - 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x, y + 1, z - 1, ForgeDirection.DOWN)) || 
				(adj.isSideSolid(world, x, y, z - 1, ForgeDirection.SOUTH)) || 
				(!adj.isSideSolid(world, x, y, z - 1, ForgeDirection.UP) && bAdj instanceof SpiderRail && world.isSideSolid(x, y + 1, z, ForgeDirection.NORTH, false))
				);
	}
	
	public boolean canConnectUpEast(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x + 1, y, z);
        
        Block bAdj = world.func_147439_a(x + 1, y + 1, z);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x + 1, y + 1, z, ForgeDirection.DOWN)) || 
				(adj.isSideSolid(world, x + 1, y, z, ForgeDirection.WEST)) || 
				(!adj.isSideSolid(world, x + 1, y, z, ForgeDirection.UP) && bAdj instanceof SpiderRail && world.isSideSolid(x, y + 1, z, ForgeDirection.EAST, false))
				);
	}
	
	/**
	 * Support at x-1. A flat link needs a rail at z+1 whose neighbour (x-1, y, z+1) shows a solid
	 * east face; the inner link needs adj's north face solid. The wrap needs adj's west face open,
	 * a rail at (x-1, y, z+1) and a solid south face on the supporting block (x-1, y, z).
	 */
	public boolean canConnectWestSouth(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y, z + 1);
        Block bAdj = world.func_147439_a(x - 1, y, z + 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x - 1, y, z + 1, ForgeDirection.EAST)) || 
				(adj.isSideSolid(world, x, y, z + 1, ForgeDirection.NORTH)) || 
				(!adj.isSideSolid(world, x, y, z + 1, ForgeDirection.WEST) && bAdj instanceof SpiderRail && world.isSideSolid(x - 1, y, z, ForgeDirection.SOUTH, false))
				);
	}
	
	/**
	 * Vertical link on a west support, where adj is the block below. A flat link needs a rail
	 * there beside a solid east face at (x-1, y-1, z); the inner link needs adj's top solid. The
	 * wrap needs the supporting block's bottom face solid.
	 */
	public boolean canConnectWestDown(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y - 1, z);
        Block bAdj = world.func_147439_a(x - 1, y - 1, z);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x - 1, y - 1, z, ForgeDirection.EAST)) || 
				(adj.isSideSolid(world, x, y - 1, z, ForgeDirection.UP)) || 
				(!adj.isSideSolid(world, x, y - 1, z, ForgeDirection.WEST) && bAdj instanceof SpiderRail && world.isSideSolid(x - 1, y, z, ForgeDirection.DOWN, false))
				);
	}
	
	public boolean canConnectWestNorth(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y, z - 1);
        Block bAdj = world.func_147439_a(x - 1, y, z - 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x - 1, y, z - 1, ForgeDirection.EAST)) || 
				(adj.isSideSolid(world, x, y, z - 1, ForgeDirection.SOUTH)) || 
				(!adj.isSideSolid(world, x, y, z - 1, ForgeDirection.WEST) && bAdj instanceof SpiderRail && world.isSideSolid(x - 1, y, z, ForgeDirection.NORTH, false))
				);
	}
	
	public boolean canConnectWestUp(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y + 1, z);
        Block bAdj = world.func_147439_a(x - 1, y + 1, z);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x - 1, y + 1, z, ForgeDirection.EAST)) || 
				(adj.isSideSolid(world, x, y + 1, z, ForgeDirection.DOWN)) || 
				(!adj.isSideSolid(world, x, y + 1, z, ForgeDirection.WEST) && bAdj instanceof SpiderRail && world.isSideSolid(x - 1, y, z, ForgeDirection.UP, false))
				);
	}
	
	/**
	 * East family: the support is at x+1, so the faces that bAdj must show solid become WEST.
	 */
	public boolean canConnectEastSouth(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y, z + 1);
        Block bAdj = world.func_147439_a(x + 1, y, z + 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x + 1, y, z + 1, ForgeDirection.WEST)) || 
				(adj.isSideSolid(world, x, y, z + 1, ForgeDirection.NORTH)) || 
				(!adj.isSideSolid(world, x, y, z + 1, ForgeDirection.EAST) && bAdj instanceof SpiderRail && world.isSideSolid(x + 1, y, z, ForgeDirection.SOUTH, false))
				);
	}
	
	public boolean canConnectEastDown(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y - 1, z);
        Block bAdj = world.func_147439_a(x + 1, y - 1, z);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x + 1, y - 1, z, ForgeDirection.WEST)) || 
				(adj.isSideSolid(world, x, y - 1, z, ForgeDirection.UP)) || 
				(!adj.isSideSolid(world, x, y - 1, z, ForgeDirection.EAST) && bAdj instanceof SpiderRail && world.isSideSolid(x + 1, y, z, ForgeDirection.DOWN, false))
				);
	}
	
	public boolean canConnectEastNorth(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y, z - 1);
        Block bAdj = world.func_147439_a(x + 1, y, z - 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x + 1, y, z - 1, ForgeDirection.WEST)) || 
				(adj.isSideSolid(world, x, y, z - 1, ForgeDirection.SOUTH)) || 
				(!adj.isSideSolid(world, x, y, z - 1, ForgeDirection.EAST) && bAdj instanceof SpiderRail && world.isSideSolid(x + 1, y, z, ForgeDirection.NORTH, false))
				);
	}
	
	public boolean canConnectEastUp(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y + 1, z);
        Block bAdj = world.func_147439_a(x + 1, y + 1, z);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x + 1, y + 1, z, ForgeDirection.WEST)) || 
				(adj.isSideSolid(world, x, y + 1, z, ForgeDirection.DOWN)) || 
				(!adj.isSideSolid(world, x, y + 1, z, ForgeDirection.EAST) && bAdj instanceof SpiderRail && world.isSideSolid(x + 1, y, z, ForgeDirection.UP, false))
				);
	}
	
	/**
	 * North family: the support is at z-1; bAdj must show a solid south face, and the wrap tests
	 * the face of (x, y, z-1) toward the link direction.
	 */
	public boolean canConnectNorthEast(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x + 1, y, z);
        Block bAdj = world.func_147439_a(x + 1, y, z - 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x + 1, y, z - 1, ForgeDirection.SOUTH)) || 
				(adj.isSideSolid(world, x + 1, y, z, ForgeDirection.WEST)) || 
				(!adj.isSideSolid(world, x + 1, y, z, ForgeDirection.NORTH) && bAdj instanceof SpiderRail && world.isSideSolid(x, y, z - 1, ForgeDirection.EAST, false))
				);
	}
	
	public boolean canConnectNorthDown(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y - 1, z);
        Block bAdj = world.func_147439_a(x, y - 1, z - 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x, y - 1, z - 1, ForgeDirection.SOUTH)) || 
				(adj.isSideSolid(world, x, y - 1, z, ForgeDirection.UP)) || 
				(!adj.isSideSolid(world, x, y - 1, z, ForgeDirection.NORTH) && bAdj instanceof SpiderRail && world.isSideSolid(x, y, z - 1, ForgeDirection.DOWN, false))
				);
	}
	
	public boolean canConnectNorthWest(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x - 1, y, z);
        Block bAdj = world.func_147439_a(x - 1, y, z - 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x - 1, y, z - 1, ForgeDirection.SOUTH)) || 
				(adj.isSideSolid(world, x - 1, y, z, ForgeDirection.EAST)) || 
				(!adj.isSideSolid(world, x - 1, y, z, ForgeDirection.NORTH) && bAdj instanceof SpiderRail && world.isSideSolid(x, y, z - 1, ForgeDirection.WEST, false))
				);
	}
	
	public boolean canConnectNorthUp(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y + 1, z);
        Block bAdj = world.func_147439_a(x, y + 1, z - 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x, y + 1, z - 1, ForgeDirection.SOUTH)) || 
				(adj.isSideSolid(world, x, y + 1, z, ForgeDirection.DOWN)) || 
				(!adj.isSideSolid(world, x, y + 1, z, ForgeDirection.NORTH) && bAdj instanceof SpiderRail && world.isSideSolid(x, y, z - 1, ForgeDirection.UP, false))
				);
	}
	
	/**
	 * South family: the support is at z+1; bAdj must show a solid north face, and the wrap tests
	 * the face of (x, y, z+1) toward the link direction.
	 */
	public boolean canConnectSouthEast(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x + 1, y, z);
        Block bAdj = world.func_147439_a(x + 1, y, z + 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x + 1, y, z + 1, ForgeDirection.NORTH)) || 
				(adj.isSideSolid(world, x + 1, y, z, ForgeDirection.WEST)) || 
				(!adj.isSideSolid(world, x + 1, y, z, ForgeDirection.SOUTH) && bAdj instanceof SpiderRail && world.isSideSolid(x, y, z + 1, ForgeDirection.EAST, false))
				);
	}
	
	public boolean canConnectSouthDown(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y - 1, z);
        Block bAdj = world.func_147439_a(x, y - 1, z + 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x, y - 1, z + 1, ForgeDirection.NORTH)) || 
				(adj.isSideSolid(world, x, y - 1, z, ForgeDirection.UP)) || 
				(!adj.isSideSolid(world, x, y - 1, z, ForgeDirection.SOUTH) && bAdj instanceof SpiderRail && world.isSideSolid(x, y, z + 1, ForgeDirection.DOWN, false))
				);
	}
	
	public boolean canConnectSouthWest(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x - 1, y, z);
        Block bAdj = world.func_147439_a(x - 1, y, z + 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x - 1, y, z + 1, ForgeDirection.NORTH)) || 
				(adj.isSideSolid(world, x - 1, y, z, ForgeDirection.EAST)) || 
				(!adj.isSideSolid(world, x - 1, y, z, ForgeDirection.SOUTH) && bAdj instanceof SpiderRail && world.isSideSolid(x, y, z + 1, ForgeDirection.WEST, false))
				);
	}
	
	public boolean canConnectSouthUp(IBlockAccess world, int x, int y, int z) {
		
        Block adj = world.func_147439_a(x, y + 1, z);
        Block bAdj = world.func_147439_a(x, y + 1, z + 1);
		
		return (
				(adj instanceof SpiderRail && bAdj.isSideSolid(world, x, y + 1, z + 1, ForgeDirection.NORTH)) || 
				(adj.isSideSolid(world, x, y + 1, z, ForgeDirection.DOWN)) || 
				(!adj.isSideSolid(world, x, y + 1, z, ForgeDirection.SOUTH) && bAdj instanceof SpiderRail && world.isSideSolid(x, y, z + 1, ForgeDirection.UP, false))
				);
	}
}
