/*
 * Draws spider rails as flat textured quads, one laid against each neighbouring block whose facing
 * side is solid, so one rail cell can show anywhere from zero to six quads. For each such face,
 * renderWorldBlock asks the SpiderRail block which of the face's four edges connect onward. It
 * packs the answers into a 4-bit mask and hands it to that face's draw method. Each draw method
 * turns the mask into one of rail.icons[0..3] plus a quarter-turn count, then adds four vertices
 * to the shared Tessellator, using the light and colour set once per block. getRenderId assigns
 * the render id lazily and keeps it in a static field.
 */
package cylatec.client.renderers.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import cylatec.blocks.SpiderRail;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

public class RenderSpiderRail implements ISimpleBlockRenderingHandler
{
    /**
     * Zero means no id has been assigned yet. Being static, the value is shared by every instance
     * of this handler.
     */
    public static int modelID;

    /**
     * Equals 1/128 of a block. Each quad is pushed this far into the rail's own cell, away from
     * the solid neighbour's face, so that the two surfaces never share a plane.
     */
    private static final float OFFSET = 0.0078125f;

    /**
     * Left empty; together with shouldRender3DInInventory returning false, nothing is drawn here
     * for inventory views.
     */
    @Override
    public void renderInventoryBlock(Block block, int metadata, int ID, RenderBlocks renderer)
    {
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
    {
        // Any other block is refused with false and gets no geometry from this handler.
        if (!(block instanceof SpiderRail)) return false;

        SpiderRail rail = (SpiderRail)block;
        Tessellator t = Tessellator.field_78398_a;

        // connection bit flags (1, 2, 4, 8) for the face being drawn
        byte sides = 0;

        // lightmap for block
        t.func_78380_c(block.func_149677_c(world, x, y, z));
        // vertex color
        t.func_78370_a(255, 255, 255, 255);

        // The solid neighbour below gets a quad at the bottom of this cell. The bits run South 1,
        // West 2, North 4, East 8, in order around the face, so 1/4 and 2/8 are opposite edges and
        // 3, 6, 12 and 9 are adjacent pairs. The other faces keep that same cyclic pattern with
        // their own edges.
        if (world.isSideSolid(x, y - 1, z, ForgeDirection.UP, false))
        {
            if (rail.canConnectDownSouth(world, x, y, z)) sides |= 1;
            if (rail.canConnectDownWest(world, x, y, z)) sides |= 2;
            if (rail.canConnectDownNorth(world, x, y, z)) sides |= 4;
            if (rail.canConnectDownEast(world, x, y, z)) sides |= 8;

            drawYPositive(rail, x, y, z, sides, t);
            // The mask is built with |=, so it has to go back to zero before the next face;
            // otherwise that face would inherit these bits and pick the wrong icon and rotation.
            sides = 0;
        }

        // The solid neighbour above gets a quad just under the top of this cell, with the same bit
        // order as the bottom quad.
        if (world.isSideSolid(x, y + 1, z, ForgeDirection.DOWN, false))
        {
            if (rail.canConnectUpSouth(world, x, y, z)) sides |= 1;
            if (rail.canConnectUpWest(world, x, y, z)) sides |= 2;
            if (rail.canConnectUpNorth(world, x, y, z)) sides |= 4;
            if (rail.canConnectUpEast(world, x, y, z)) sides |= 8;

            drawYNegative(rail, x, y, z, sides, t);
            sides = 0;
        }

        // For the wall quads on the x axis, bit 2 is Down and bit 8 is Up, while 1 and 4 stay
        // South and North. Opposite edges therefore remain 1/4 and 2/8.
        if (world.isSideSolid(x - 1, y, z, ForgeDirection.EAST, false))
        {
            if (rail.canConnectWestSouth(world, x, y, z)) sides |= 1;
            if (rail.canConnectWestDown(world, x, y, z)) sides |= 2;
            if (rail.canConnectWestNorth(world, x, y, z)) sides |= 4;
            if (rail.canConnectWestUp(world, x, y, z)) sides |= 8;

            drawXPositive(rail, x, y, z, sides, t);
            sides = 0;
        }

        if (world.isSideSolid(x + 1, y, z, ForgeDirection.WEST, false))
        {
            if (rail.canConnectEastSouth(world, x, y, z)) sides |= 1;
            if (rail.canConnectEastDown(world, x, y, z)) sides |= 2;
            if (rail.canConnectEastNorth(world, x, y, z)) sides |= 4;
            if (rail.canConnectEastUp(world, x, y, z)) sides |= 8;

            drawXNegative(rail, x, y, z, sides, t);
            sides = 0;
        }

        // For the wall quads on the z axis, bit 1 is East and bit 4 is West, while 2 and 8 stay
        // Down and Up.
        if (world.isSideSolid(x, y, z - 1, ForgeDirection.SOUTH, false))
        {
            if (rail.canConnectNorthEast(world, x, y, z)) sides |= 1;
            if (rail.canConnectNorthDown(world, x, y, z)) sides |= 2;
            if (rail.canConnectNorthWest(world, x, y, z)) sides |= 4;
            if (rail.canConnectNorthUp(world, x, y, z)) sides |= 8;

            drawZPositive(rail, x, y, z, sides, t);
            sides = 0;
        }

        if (world.isSideSolid(x, y, z + 1, ForgeDirection.NORTH, false))
        {
            if (rail.canConnectSouthEast(world, x, y, z)) sides |= 1;
            if (rail.canConnectSouthDown(world, x, y, z)) sides |= 2;
            if (rail.canConnectSouthWest(world, x, y, z)) sides |= 4;
            if (rail.canConnectSouthUp(world, x, y, z)) sides |= 8;

            drawZNegative(rail, x, y, z, sides, t);
            sides = 0;
        }

        // Returns true whether or not any of the six checks above actually drew a quad.
        return true;
    }

    @Override
    public boolean shouldRender3DInInventory(int i)
    {
        return false;
    }

    @Override
    public int getRenderId()
    {
        // The first call fetches an id from RenderingRegistry and stores it. Later calls return
        // the same value, so the id stays fixed for as long as the field holds it.
        if (modelID == 0) modelID = RenderingRegistry.getNextAvailableRenderId();
        return modelID;
    }

    /**
     * Draws the quad lying just above the floor of the cell. The icon and rotation tables here are
     * copied exactly into all six draw methods, so any change to the mask mapping has to be
     * repeated in each of them.
     */
    public void drawYPositive(SpiderRail rail,  int x, int y, int z, byte sides, Tessellator t)
    {
        IIcon i;
        // Chooses the icon from how many edges connect and where they are. No edges or all four
        // (0, 15) give icons[3]. Three edges (7, 11, 13, 14) give icons[2]. Two adjacent edges (3,
        // 6, 9, 12) give icons[1]. A single edge, or the straight opposite pairs 5 and 10, give
        // icons[0]. For example, sides = 6 (West and North) selects icons[1].
        if (sides == 0 || sides == 15) i = rail.icons[3];
        else if (sides == 7 || sides == 11 || sides == 13 || sides == 14) i = rail.icons[2];
        else if (sides == 3 || sides == 6 || sides == 9 || sides == 12) i = rail.icons[1];
        else i = rail.icons[0];

        byte rot;
        // Turns the mask into a count of quarter turns. For example, sides = 6 gives rot 2, sides
        // = 10 gives rot 1, and sides = 5 gives rot 0. Any value not listed, including 0, 1, 4, 9,
        // 11 and 15, falls through to 0.
        if (sides == 12 || sides == 13) rot = 3;
        else if (sides == 6 || sides == 14) rot = 2;
        else if (sides == 2 || sides == 3 || sides == 7 || sides == 8 || sides == 10) rot = 1;
        else rot = 0;

        // The icon's four texture coordinates are read once here and then shared out among the
        // corners by the switch below.
        float iu1 = i.func_94209_e();
        float iu2 = i.func_94212_f();
        float iv1 = i.func_94206_g();
        float iv2 = i.func_94210_h();

        // Case 0 puts (iu1,iv1), (iu1,iv2), (iu2,iv2) and (iu2,iv1) on the corners in visiting
        // order. Each later case moves that list one corner further along, turning the texture a
        // quarter turn per step while the positions stay the same.
        switch (rot)
        {
            case 0:
                t.func_78374_a(x, (y + OFFSET), z, iu1, iv1);
                t.func_78374_a(x, (y + OFFSET), z + 1, iu1, iv2);
                t.func_78374_a(x + 1, (y + OFFSET), z + 1, iu2, iv2);
                t.func_78374_a(x + 1, (y + OFFSET), z, iu2, iv1);
                break;
            case 1:
                t.func_78374_a(x, (y + OFFSET), z, iu1, iv2);
                t.func_78374_a(x, (y + OFFSET), z + 1, iu2, iv2);
                t.func_78374_a(x + 1, (y + OFFSET), z + 1, iu2, iv1);
                t.func_78374_a(x + 1, (y + OFFSET), z, iu1, iv1);
                break;
            case 2:
                t.func_78374_a(x, (y + OFFSET), z, iu2, iv2);
                t.func_78374_a(x, (y + OFFSET), z + 1, iu2, iv1);
                t.func_78374_a(x + 1, (y + OFFSET), z + 1, iu1, iv1);
                t.func_78374_a(x + 1, (y + OFFSET), z, iu1, iv2);
                break;
            case 3:
                t.func_78374_a(x, (y + OFFSET), z, iu2, iv1);
                t.func_78374_a(x, (y + OFFSET), z + 1, iu1, iv1);
                t.func_78374_a(x + 1, (y + OFFSET), z + 1, iu1, iv2);
                t.func_78374_a(x + 1, (y + OFFSET), z, iu2, iv2);
                break;
        }
    }

    /**
     * Uses the same icon and rotation tables as the floor quad. Its four corners are visited in
     * the reverse order, so the quad faces the other way. Each corner still gets the same texture
     * coordinates as the matching corner of the floor quad for the same rot.
     */
    public void drawYNegative(SpiderRail rail, int x, int y, int z, byte sides, Tessellator t)
    {
        IIcon i;
        if (sides == 0 || sides == 15) i = rail.icons[3];
        else if (sides == 7 || sides == 11 || sides == 13 || sides == 14) i = rail.icons[2];
        else if (sides == 3 || sides == 6 || sides == 9 || sides == 12) i = rail.icons[1];
        else i = rail.icons[0];

        byte rot;
        if (sides == 12 || sides == 13) rot = 3;
        else if (sides == 6 || sides == 14) rot = 2;
        else if (sides == 2 || sides == 3 || sides == 7 || sides == 8 || sides == 10) rot = 1;
        else rot = 0;

        float iu1 = i.func_94209_e();
        float iu2 = i.func_94212_f();
        float iv1 = i.func_94206_g();
        float iv2 = i.func_94210_h();

        switch (rot)
        {
            case 0:
                // Placed at y + 1 - OFFSET, just under the ceiling of the cell and below the solid
                // block above it.
                t.func_78374_a(x, (y + 1 - OFFSET), z, iu1, iv1);
                t.func_78374_a(x + 1, (y + 1 - OFFSET), z, iu2, iv1);
                t.func_78374_a(x + 1, (y + 1 - OFFSET), z + 1, iu2, iv2);
                t.func_78374_a(x, (y + 1 - OFFSET), z + 1, iu1, iv2);
                break;
            case 1:
                t.func_78374_a(x, (y + 1 - OFFSET), z, iu1, iv2);
                t.func_78374_a(x + 1, (y + 1 - OFFSET), z, iu1, iv1);
                t.func_78374_a(x + 1, (y + 1 - OFFSET), z + 1, iu2, iv1);
                t.func_78374_a(x, (y + 1 - OFFSET), z + 1, iu2, iv2);
                break;
            case 2:
                t.func_78374_a(x, (y + 1 - OFFSET), z, iu2, iv2);
                t.func_78374_a(x + 1, (y + 1 - OFFSET), z, iu1, iv2);
                t.func_78374_a(x + 1, (y + 1 - OFFSET), z + 1, iu1, iv1);
                t.func_78374_a(x, (y + 1 - OFFSET), z + 1, iu2, iv1);
                break;
            case 3:
                t.func_78374_a(x, (y + 1 - OFFSET), z, iu2, iv1);
                t.func_78374_a(x + 1, (y + 1 - OFFSET), z, iu2, iv2);
                t.func_78374_a(x + 1, (y + 1 - OFFSET), z + 1, iu1, iv2);
                t.func_78374_a(x, (y + 1 - OFFSET), z + 1, iu1, iv1);
                break;
        }
    }

    /**
     * Wall quad against the solid block to the west, placed at x + OFFSET. Here u runs along y and
     * v along z; rot cycles the coordinates around the corners just as it does for the floor quad.
     */
    public void drawXPositive(SpiderRail rail, int x, int y, int z, byte sides, Tessellator t)
    {
        IIcon i;
        if (sides == 0 || sides == 15) i = rail.icons[3];
        else if (sides == 7 || sides == 11 || sides == 13 || sides == 14) i = rail.icons[2];
        else if (sides == 3 || sides == 6 || sides == 9 || sides == 12) i = rail.icons[1];
        else i = rail.icons[0];

        byte rot;
        if (sides == 12 || sides == 13) rot = 3;
        else if (sides == 6 || sides == 14) rot = 2;
        else if (sides == 2 || sides == 3 || sides == 7 || sides == 8 || sides == 10) rot = 1;
        else rot = 0;

        float iu1 = i.func_94209_e();
        float iu2 = i.func_94212_f();
        float iv1 = i.func_94206_g();
        float iv2 = i.func_94210_h();

        switch (rot)
        {
            case 0:
                t.func_78374_a((x + OFFSET), y, z, iu1, iv1);
                t.func_78374_a((x + OFFSET), y + 1, z, iu2, iv1);
                t.func_78374_a((x + OFFSET), y + 1, z + 1, iu2, iv2);
                t.func_78374_a((x + OFFSET), y, z + 1, iu1, iv2);
                break;
            case 1:
                t.func_78374_a((x + OFFSET), y, z, iu1, iv2);
                t.func_78374_a((x + OFFSET), y + 1, z, iu1, iv1);
                t.func_78374_a((x + OFFSET), y + 1, z + 1, iu2, iv1);
                t.func_78374_a((x + OFFSET), y, z + 1, iu2, iv2);
                break;
            case 2:
                t.func_78374_a((x + OFFSET), y, z, iu2, iv2);
                t.func_78374_a((x + OFFSET), y + 1, z, iu1, iv2);
                t.func_78374_a((x + OFFSET), y + 1, z + 1, iu1, iv1);
                t.func_78374_a((x + OFFSET), y, z + 1, iu2, iv1);
                break;
            case 3:
                t.func_78374_a((x + OFFSET), y, z, iu2, iv1);
                t.func_78374_a((x + OFFSET), y + 1, z, iu2, iv2);
                t.func_78374_a((x + OFFSET), y + 1, z + 1, iu1, iv2);
                t.func_78374_a((x + OFFSET), y, z + 1, iu1, iv1);
                break;
        }
    }

    /**
     * Wall quad against the solid block to the east, placed at x + 1 - OFFSET. It visits the same
     * corners as drawXPositive in reverse order, with the same per-corner texture coordinates, so
     * it faces the opposite way.
     */
    public void drawXNegative(SpiderRail rail, int x, int y, int z, byte sides, Tessellator t)
    {
        IIcon i;
        if (sides == 0 || sides == 15) i = rail.icons[3];
        else if (sides == 7 || sides == 11 || sides == 13 || sides == 14) i = rail.icons[2];
        else if (sides == 3 || sides == 6 || sides == 9 || sides == 12) i = rail.icons[1];
        else i = rail.icons[0];

        byte rot;
        if (sides == 12 || sides == 13) rot = 3;
        else if (sides == 6 || sides == 14) rot = 2;
        else if (sides == 2 || sides == 3 || sides == 7 || sides == 8 || sides == 10) rot = 1;
        else rot = 0;

        float iu1 = i.func_94209_e();
        float iu2 = i.func_94212_f();
        float iv1 = i.func_94206_g();
        float iv2 = i.func_94210_h();

        switch (rot)
        {
            case 0:
                t.func_78374_a((x + 1 - OFFSET), y, z, iu1, iv1);
                t.func_78374_a((x + 1 - OFFSET), y, z + 1, iu1, iv2);
                t.func_78374_a((x + 1 - OFFSET), y + 1, z + 1, iu2, iv2);
                t.func_78374_a((x + 1 - OFFSET), y + 1, z, iu2, iv1);
                break;
            case 1:
                t.func_78374_a((x + 1 - OFFSET), y, z, iu1, iv2);
                t.func_78374_a((x + 1 - OFFSET), y, z + 1, iu2, iv2);
                t.func_78374_a((x + 1 - OFFSET), y + 1, z + 1, iu2, iv1);
                t.func_78374_a((x + 1 - OFFSET), y + 1, z, iu1, iv1);
                break;
            case 2:
                t.func_78374_a((x + 1 - OFFSET), y, z, iu2, iv2);
                t.func_78374_a((x + 1 - OFFSET), y, z + 1, iu2, iv1);
                t.func_78374_a((x + 1 - OFFSET), y + 1, z + 1, iu1, iv1);
                t.func_78374_a((x + 1 - OFFSET), y + 1, z, iu1, iv2);
                break;
            case 3:
                t.func_78374_a((x + 1 - OFFSET), y, z, iu2, iv1);
                t.func_78374_a((x + 1 - OFFSET), y, z + 1, iu1, iv1);
                t.func_78374_a((x + 1 - OFFSET), y + 1, z + 1, iu1, iv2);
                t.func_78374_a((x + 1 - OFFSET), y + 1, z, iu2, iv2);
                break;
        }
    }

    /**
     * Wall quad against the solid block to the north, placed at z + OFFSET. Here v runs along x
     * and u along y; rot shifts the coordinates one corner per step.
     */
    public void drawZPositive(SpiderRail rail, int x, int y, int z, byte sides, Tessellator t)
    {
        IIcon i;
        if (sides == 0 || sides == 15) i = rail.icons[3];
        else if (sides == 7 || sides == 11 || sides == 13 || sides == 14) i = rail.icons[2];
        else if (sides == 3 || sides == 6 || sides == 9 || sides == 12) i = rail.icons[1];
        else i = rail.icons[0];

        byte rot;
        if (sides == 12 || sides == 13) rot = 3;
        else if (sides == 6 || sides == 14) rot = 2;
        else if (sides == 2 || sides == 3 || sides == 7 || sides == 8 || sides == 10) rot = 1;
        else rot = 0;

        float iu1 = i.func_94209_e();
        float iu2 = i.func_94212_f();
        float iv1 = i.func_94206_g();
        float iv2 = i.func_94210_h();

        switch (rot)
        {
            case 0:
                t.func_78374_a(x, y, (z + OFFSET), iu1, iv1);
                t.func_78374_a(x + 1, y, (z + OFFSET), iu1, iv2);
                t.func_78374_a(x + 1, y + 1, (z + OFFSET), iu2, iv2);
                t.func_78374_a(x, y + 1, (z + OFFSET), iu2, iv1);
                break;
            case 1:
                t.func_78374_a(x, y, (z + OFFSET), iu1, iv2);
                t.func_78374_a(x + 1, y, (z + OFFSET), iu2, iv2);
                t.func_78374_a(x + 1, y + 1, (z + OFFSET), iu2, iv1);
                t.func_78374_a(x, y + 1, (z + OFFSET), iu1, iv1);
                break;
            case 2:
                t.func_78374_a(x, y, (z + OFFSET), iu2, iv2);
                t.func_78374_a(x + 1, y, (z + OFFSET), iu2, iv1);
                t.func_78374_a(x + 1, y + 1, (z + OFFSET), iu1, iv1);
                t.func_78374_a(x, y + 1, (z + OFFSET), iu1, iv2);
                break;
            case 3:
                t.func_78374_a(x, y, (z + OFFSET), iu2, iv1);
                t.func_78374_a(x + 1, y, (z + OFFSET), iu1, iv1);
                t.func_78374_a(x + 1, y + 1, (z + OFFSET), iu1, iv2);
                t.func_78374_a(x, y + 1, (z + OFFSET), iu2, iv2);
                break;
        }
    }

    /**
     * Wall quad against the solid block to the south, placed at z + 1 - OFFSET. It visits the same
     * corners as drawZPositive in reverse order, with each corner keeping its texture coordinates
     * for a given rot.
     */
    public void drawZNegative(SpiderRail rail, int x, int y, int z, byte sides, Tessellator t)
    {
        IIcon i;
        if (sides == 0 || sides == 15) i = rail.icons[3];
        else if (sides == 7 || sides == 11 || sides == 13 || sides == 14) i = rail.icons[2];
        else if (sides == 3 || sides == 6 || sides == 9 || sides == 12) i = rail.icons[1];
        else i = rail.icons[0];

        byte rot;
        if (sides == 12 || sides == 13) rot = 3;
        else if (sides == 6 || sides == 14) rot = 2;
        else if (sides == 2 || sides == 3 || sides == 7 || sides == 8 || sides == 10) rot = 1;
        else rot = 0;

        float iu1 = i.func_94209_e();
        float iu2 = i.func_94212_f();
        float iv1 = i.func_94206_g();
        float iv2 = i.func_94210_h();

        switch (rot)
        {
            case 0:
                t.func_78374_a(x, y, (z + 1 - OFFSET), iu1, iv1);
                t.func_78374_a(x, y + 1, (z + 1 - OFFSET), iu2, iv1);
                t.func_78374_a(x + 1, y + 1, (z + 1 - OFFSET), iu2, iv2);
                t.func_78374_a(x + 1, y, (z + 1 - OFFSET), iu1, iv2);
                break;
            case 1:
                t.func_78374_a(x, y, (z + 1 - OFFSET), iu1, iv2);
                t.func_78374_a(x, y + 1, (z + 1 - OFFSET), iu1, iv1);
                t.func_78374_a(x + 1, y + 1, (z + 1 - OFFSET), iu2, iv1);
                t.func_78374_a(x + 1, y, (z + 1 - OFFSET), iu2, iv2);
                break;
            case 2:
                t.func_78374_a(x, y, (z + 1 - OFFSET), iu2, iv2);
                t.func_78374_a(x, y + 1, (z + 1 - OFFSET), iu1, iv2);
                t.func_78374_a(x + 1, y + 1, (z + 1 - OFFSET), iu1, iv1);
                t.func_78374_a(x + 1, y, (z + 1 - OFFSET), iu2, iv1);
                break;
            case 3:
                t.func_78374_a(x, y, (z + 1 - OFFSET), iu2, iv1);
                t.func_78374_a(x, y + 1, (z + 1 - OFFSET), iu2, iv2);
                t.func_78374_a(x + 1, y + 1, (z + 1 - OFFSET), iu1, iv2);
                t.func_78374_a(x + 1, y, (z + 1 - OFFSET), iu1, iv1);
                break;
        }
    }
}
