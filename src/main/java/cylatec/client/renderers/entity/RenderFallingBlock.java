/*
 * Draws a falling-block entity by rendering its block through one shared block renderer at the
 * entity's floored position. Before that, any tile entity it carries is drawn through the tile
 * entity dispatcher. The entity's own world object is handed to the renderer and loaded with the
 * block, metadata, tile and coordinates. The tessellator offset then moves the block back to the
 * translated entity origin.
 */
package cylatec.client.renderers.entity;

import cylatec.entity.item.EntityFallingBlock;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderFallingBlock extends Render {

    public static final RenderBlocks renderBlocks = new RenderBlocks();

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // Other entity types draw nothing.
        if(!(entity instanceof EntityFallingBlock))
            return;
        EntityFallingBlock falling = (EntityFallingBlock)entity;

        if(falling.tile != null)
            TileEntityRendererDispatcher.field_147556_a.func_147549_a(falling.tile, x, y, z, partialTicks);

        this.func_110777_b(falling);
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glDisable(GL11.GL_LIGHTING);

        Tessellator t = Tessellator.field_78398_a;

        int bx = MathHelper.func_76128_c(falling.field_70165_t);
        int by = MathHelper.func_76128_c(falling.field_70163_u);
        int bz = MathHelper.func_76128_c(falling.field_70161_v);

        // The block renderer reads from falling.world, so its block, meta, tile and position
        // fields are filled before the render call at bx, by, bz.
        renderBlocks.field_147845_a = falling.world;
        falling.world.block = falling.block;
        falling.world.meta = falling.meta;
        falling.world.tile = falling.tile;
        falling.world.bx = bx;
        falling.world.by = by;
        falling.world.bz = bz;

        // Cancels the world coordinates of the block render, so the block is centred on the entity
        // horizontally with its bottom at the entity's y. For example, with bx = 10 a vertex at x
        // = 10 ends at 10 - 10.5 = -0.5.
        t.func_78373_b(-bx - 0.5, -by, -bz - 0.5);
        t.func_78382_b();
        renderBlocks.func_147805_b(falling.block, bx, by, bz);

        t.func_78381_a();
        // Resets the shared tessellator offset so later drawing is not shifted.
        t.func_78373_b(0.0, 0.0, 0.0);

        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // The block texture atlas, which func_110777_b binds before drawing.
        return TextureMap.field_110575_b;
    }

}
