/*
 * Renders the dark silverfish with the vanilla silverfish model, a 0.3 shadow and its own texture.
 * Each func_ override casts to DarkSilverfish and forwards to a named helper. Drawing goes to
 * RenderLiving, the death rotation is 180 degrees, and the render-pass hook asks for no extra
 * pass. Passing any other entity type makes the casts throw ClassCastException.
 */
package cylatec.client.renderers.entity.mob.dark;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.entity.mob.dark.DarkSilverfish;

import net.minecraft.client.model.ModelSilverfish;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderDarkSilverfish extends RenderLiving
{
    private static final ResourceLocation silverfishTextures = new ResourceLocation("mc3", "textures/entities/dark/silverfish.png");

    public RenderDarkSilverfish()
    {
        super(new ModelSilverfish(), 0.3F);
    }

    /**
     * Returned through func_77037_a as the angle the body tips through while dying.
     */
    protected float getDeathMaxRotation(DarkSilverfish entity)
    {
        return 180.0F;
    }

    public void doRender(DarkSilverfish entity, double x, double y, double z, float yaw, float partialTicks)
    {
        super.func_76986_a(entity, x, y, z, yaw, partialTicks);
    }

    protected ResourceLocation getEntityTexture(DarkSilverfish entity)
    {
        return silverfishTextures;
    }

    /**
     * Returning -1 tells RenderLiving that no extra model pass is drawn for any pass index.
     */
    protected int shouldRenderPass(DarkSilverfish entity, int pass, float partialTicks)
    {
        return -1;
    }

    @Override
    public void func_76986_a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.doRender((DarkSilverfish)entity, x, y, z, yaw, partialTicks);
    }

    /**
     * The death rotation hook of RenderLiving, forwarded to getDeathMaxRotation.
     */
    protected float func_77037_a(EntityLivingBase entity)
    {
        return this.getDeathMaxRotation((DarkSilverfish)entity);
    }

    /**
     * The render-pass hook, forwarded to shouldRenderPass.
     */
    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks)
    {
        return this.shouldRenderPass((DarkSilverfish)entity, pass, partialTicks);
    }

    public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.doRender((DarkSilverfish)entity, x, y, z, yaw, partialTicks);
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return this.getEntityTexture((DarkSilverfish)entity);
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        // The generic Entity entry point ends in the same doRender as the typed overloads.
        this.doRender((DarkSilverfish)entity, x, y, z, yaw, partialTicks);
    }
}
