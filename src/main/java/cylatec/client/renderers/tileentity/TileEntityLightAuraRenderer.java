/*
 * Renders a light aura tile as up to three nested translucent textured spheres centered on its
 * block. Each sphere is scaled by a size interpolated between the tile's previous and current
 * values. Every sphere is drawn twice: first with inside orientation, then with outside
 * orientation, with the texture flipped between the two passes. The outward pass reverses the
 * inward order. A texture-matrix offset driven by the system clock scrolls all three textures
 * together. Depth writes, blending and both matrix stacks are changed for the draw and restored
 * before returning.
 */
package cylatec.client.renderers.tileentity;

import static org.lwjgl.opengl.GL11.*;

import cylatec.client.ClientProxy;
import cylatec.tileentity.TileEntityLightAura;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class TileEntityLightAuraRenderer extends TileEntitySpecialRenderer {

    public static final ResourceLocation rL = new ResourceLocation("mc3", "textures/misc/lightaura.png");
    public static final ResourceLocation rL2 = new ResourceLocation("mc3", "textures/misc/lightaura2.png");
    public static final ResourceLocation rL3 = new ResourceLocation("mc3", "textures/misc/lightaura3.png");

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partial) {
        // Tiles that are not auras return before any GL state is touched, so nothing needs
        // restoring on that path.
        if (!(tile instanceof TileEntityLightAura)) {
            return;
        }
        // Depth writes stay off while the translucent spheres draw, so they don't hide each other
        // or what is drawn after them; the end of the method turns them back on.
        glDepthMask(false);

        TileEntityLightAura aura = (TileEntityLightAura) tile;
        // Each size blends the previous and current tick values by the partial tick; for example,
        // prevSize 2, size 4 and partial 0.5 give 3.
        float size = aura.prevSize + (aura.size - aura.prevSize) * partial;
        float size2 = aura.prevSize2 + (aura.size2 - aura.prevSize2) * partial;
        float size3 = aura.prevSize3 + (aura.size3 - aura.prevSize3) * partial;

        // This is paired with the func_78463_b(0) call at the end of the method, so keep both
        // calls or neither.
        Minecraft.func_71410_x().field_71460_t.func_78483_a(0);

        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);

        glPushMatrix();
        // Moves the origin from the block's corner to its center so the spheres are centered on
        // the block.
        glTranslatef((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);

        // Rotate the sphere about the X axis
        glRotatef(90, 1, 0, 0);

        // Half transparent
        GL11.glColor4d(1, 1, 1, .25d);

        // This texture-matrix push stays open until the pop at the end, so the flip before the
        // outward pass is undone only there.
        glMatrixMode(GL11.GL_TEXTURE);
        glPushMatrix();

        // Scroll the texture over system time
        float scroll = (Minecraft.func_71386_F() % 40000) * .00025f;
        // The offset cycles every 40000 ms, rising from 0 to just under 10; at 10000 ms into a
        // cycle it is 2.5. Because the scale is issued after the translate, texture coordinates
        // are multiplied by 16 first and the offset is added after.
        glTranslatef(0, scroll, 0);
        glScalef(16, 16, 16);

        glMatrixMode(GL11.GL_MODELVIEW);
        // The inward pass draws size, then size2, then size3; the outward pass below uses the
        // reverse order.
        ClientProxy.sphere.setOrientation(GLU.GLU_INSIDE);

        // A sphere whose size equals an outer one is skipped, so coincident spheres are drawn only
        // once. Keep this condition identical to the one in the outward pass.
        if (size > 0 && size != size2 && size != size3) {
            glPushMatrix();
            glScalef(size, size, size);
            // This first sphere relies on the alpha set before the texture push, while each later
            // sphere sets the color again itself.
            Minecraft.func_71410_x().func_110434_K().func_110577_a(rL);
            ClientProxy.sphere.draw(6F, 8, 8);
            glPopMatrix();
        }

        // size2 is skipped when it equals size3, the same rule the first sphere uses against both
        // outer sizes.
        if (size2 > 0 && size2 != size3) {
            glPushMatrix();
            glScalef(size2, size2, size2);
            GL11.glColor4d(1, 1, 1, .25d);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(rL2);
            ClientProxy.sphere.draw(6F, 8, 8);
            glPopMatrix();
        }

        if (size3 > 0) {
            glPushMatrix();
            glScalef(size3, size3, size3);
            GL11.glColor4d(1, 1, 1, .25d);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(rL3);
            ClientProxy.sphere.draw(6F, 8, 8);
            glPopMatrix();
        }

        // Trick to render a double-sided object
        glMatrixMode(GL11.GL_TEXTURE);
        // The flip is multiplied onto the scroll and scale still on the texture stack, so it
        // affects only the outward pass.
        glScalef(1, -1, 1);

        glMatrixMode(GL11.GL_MODELVIEW);
        ClientProxy.sphere.setOrientation(GLU.GLU_OUTSIDE);

        if (size3 > 0) {
            glPushMatrix();
            glScalef(size3, size3, size3);
            GL11.glColor4d(1, 1, 1, .25d);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(rL3);
            ClientProxy.sphere.draw(6F, 8, 8);
            glPopMatrix();
        }

        if (size2 > 0 && size2 != size3) {
            glPushMatrix();
            glScalef(size2, size2, size2);
            GL11.glColor4d(1, 1, 1, .25d);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(rL2);
            ClientProxy.sphere.draw(6F, 8, 8);
            glPopMatrix();
        }

        if (size > 0 && size != size2 && size != size3) {
            glPushMatrix();
            glScalef(size, size, size);
            GL11.glColor4d(1, 1, 1, .25d);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(rL);
            ClientProxy.sphere.draw(6F, 8, 8);
            glPopMatrix();
        }

        // Pops the texture matrix pushed before the scroll, which removes the scroll, scale and
        // flip together; the mode must return to modelview before the block translation can be
        // popped.
        glMatrixMode(GL11.GL_TEXTURE);
        glPopMatrix();
        glMatrixMode(GL11.GL_MODELVIEW);
        glPopMatrix();
        GL11.glDisable(GL11.GL_BLEND);

        // Back to normal mode
        GL11.glColor4d(1, 1, 1, 1);
        glDepthMask(true);
        Minecraft.func_71410_x().field_71460_t.func_78463_b(0);
    }
}
