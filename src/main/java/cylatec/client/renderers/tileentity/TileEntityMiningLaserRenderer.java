/*
 * Renders the mining laser tile from an OBJ model and, while the tile is mining, draws a red line
 * from the model to its target block. The model is drawn in three named parts under one scaled
 * matrix: the base unrotated, the joint turned by the interpolated yaw, and the cannon turned by
 * yaw and then pitch. The engine calls func_147500_a, which casts the tile and forwards it to
 * renderTileEntityAt. Each matrix push in that method is balanced by a pop at its end.
 */
package cylatec.client.renderers.tileentity;

import static org.lwjgl.opengl.GL11.*;

import buildcraft.api.tiles.IControllable;

import cylatec.tileentity.TileEntityMiningLaser;
import cylatec.utils.OBJModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TileEntityMiningLaserRenderer extends TileEntitySpecialRenderer {

    // Tries to load the OBJ model.
    public static OBJModel model = OBJModel.tryLoadModel(new ResourceLocation("mc3", "models/entities/mining_laser.obj"));
    public static final ResourceLocation tex = new ResourceLocation("mc3", "textures/entities/mininglaser.png");

    public static final float RA =  (float) Math.PI / 2;

    public void renderTileEntityAt(TileEntityMiningLaser tile, double xp, double yp, double zp, float partial) {
        GL11.glColor4d(1, 1, 1, 1);
        GL11.glPushMatrix();
        GL11.glTranslatef((float) xp + 0.5F, (float) yp + 0.5F, (float) zp + 0.5F);
        glPushMatrix();
        glTranslatef(0, -1, 0);

        // Yaw and pitch are interpolated by the partial tick and held in radians; toDegrees
        // converts them when the rotations are applied.
        float yaw = (tile.prevRotationYaw + (tile.rotationYaw - tile.prevRotationYaw) * partial);
        float pitch =(tile.prevRotationPitch + (tile.rotationPitch - tile.prevRotationPitch) * partial);

        Minecraft.func_71410_x().field_71446_o.func_110577_a(tex);
        glPushMatrix();

        // This scale applies only to the model and is popped after the Cannon, so the line endpoint
        // is in unscaled units.
        glScalef(.1875f, .1875f, .1875f);
        model.renderParts("Base");

        glRotated(Math.toDegrees(yaw), 0, -1, 0);
        model.renderParts("Joint");
        glRotated(Math.toDegrees(pitch), 0, 0, -1);
        model.renderParts("Cannon");
        glPopMatrix();
        // The line is drawn only while the control mode is not Off and the tile reports that it is
        // mining. Lighting and texturing are disabled so the line shows as a flat color, and both
        // are re-enabled afterwards.
        if (tile.getControlMode() != IControllable.Mode.Off && tile.isMining) {
            Minecraft.func_71410_x().field_71460_t.func_78483_a(0);
            glDisable(GL11.GL_LIGHTING);
            glDisable(GL11.GL_TEXTURE_2D);
            glBegin(GL11.GL_LINES);
            glColor4d(1, 0, 0, 1);
            // Example: a tile at y 64 mining y 60 gives an endpoint Y of -3. Since the origin sits
            // half a block below the tile's center, the line ends at 60.5, the middle of the
            // target block.
            glVertex3i(0, 0, 0);
            // The +1 on Y offsets the -1 translation above.
            glVertex3i(tile.miningX - tile.field_145851_c, (tile.miningY + 1) - tile.field_145848_d, tile.miningZ - tile.field_145849_e);
            // Resets the color to white so drawing after this method is not tinted red.
            glColor4d(1, 1, 1, 1);
            glEnd();
            glEnable(GL11.GL_LIGHTING);
            glEnable(GL11.GL_TEXTURE_2D);
            Minecraft.func_71410_x().field_71460_t.func_78463_b(0);
        }

        glPopMatrix();
        GL11.glPopMatrix();
    }

    @Override
    public void func_147500_a(TileEntity tile, double xp, double yp, double zp, float partial) {
        // The cast throws ClassCastException if this renderer is ever given another tile type.
        renderTileEntityAt((TileEntityMiningLaser) tile, xp, yp, zp, partial);
    }
}
