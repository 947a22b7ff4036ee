/*
 * Draws a rope entity by passing its stored offset (dx, dy, dz) and slack to
 * ClientUtil.renderRope, starting 0.125 above the entity's render position.
 */
package cylatec.client.renderers.entity;

import cylatec.entity.item.EntityRope;
import cylatec.utils.ClientUtil;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderRope extends Render {

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        if(!(entity instanceof EntityRope))
            return;
        EntityRope rope = (EntityRope)entity;
        ClientUtil.renderRope(x, y + 0.125, z, rope.dx, rope.dy, rope.dz, rope.slack);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // No texture is named here; ClientUtil does all the drawing.
        return null;
    }

}
