/*
 * Renders sonic boom projectiles on top of RenderBeamBase, which handles the echo visor square.
 * Outside echo mode it draws the shatter model only while the entity's shatter flag is set, and
 * nothing otherwise. The texture always comes from the entity's own texture field.
 */
package cylatec.client.renderers.entity.projectile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.client.models.entity.projectile.ModelShatter;
import cylatec.entity.projectile.annihilator.EntitySonicBoom;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderSonicBoom extends RenderBeamBase
{	
    protected ModelShatter model;
    
    public RenderSonicBoom()
    {
    	this.model = new ModelShatter();
    	this.field_76989_e = 0.15F;
    	this.field_76987_f = 0.75F;
    }

	public void doRender(EntitySonicBoom boom, float yaw, float partialTickTime)
	{
		// A boom without the shatter flag draws nothing here.
		if (boom.shatter)
		{
        	GL11.glPushMatrix();
        	this.func_110777_b(boom);

    		GL11.glRotatef(boom.field_70177_z, 0.0f, 1.0f, 0.0f);
    		// Turning by 180 minus pitch, together with the negative scale, flips the model to
    		// face along the entity's heading.
    		GL11.glRotatef(180.0f - boom.field_70125_A, 1.0f, 0.0f, 0.0f);
    		GL11.glScalef(-1.0F, -1.0F, 1.0F);
    		
    		this.model.func_78088_a(boom, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
    		GL11.glPopMatrix();
		}
	}
	
	protected ResourceLocation getEntityTexture(EntitySonicBoom entity) 
	{
		return entity.texture;
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		// The cast means this renderer must only be used for EntitySonicBoom; any other entity
		// throws ClassCastException.
		return getEntityTexture((EntitySonicBoom)entity);
	}

	@Override
	public void render(Entity entity, float yaw, float partialTickTime)
	{
		this.doRender((EntitySonicBoom)entity, yaw, partialTickTime);
	}

}
