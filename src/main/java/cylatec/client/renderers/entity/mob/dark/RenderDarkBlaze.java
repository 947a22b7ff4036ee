/*
 * Renders the dark blaze with the vanilla blaze model and its own texture. Every render entry
 * point casts to DarkBlaze and goes to doRender. doRender compares the model's func_78104_a value
 * with the stored one and builds a fresh ModelBlaze when they differ, then hands over to
 * RenderLiving. The casts throw ClassCastException for any other entity type.
 */
package cylatec.client.renderers.entity.mob.dark;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.entity.mob.dark.DarkBlaze;

import net.minecraft.client.model.ModelBlaze;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderDarkBlaze extends RenderLiving
{
	private static final ResourceLocation blazeTextures = new ResourceLocation("mc3", "textures/entities/dark/blaze.png");
	/**
	 * Instance initializers run after the super constructor has set field_77045_g, so this records
	 * the value from the constructor's model.
	 */
	private int field_77068_a = ((ModelBlaze)this.field_77045_g).func_78104_a();

	public RenderDarkBlaze()
	{
		super(new ModelBlaze(), 0.5F);
	}

	public void doRender(DarkBlaze entity, double x, double y, double z, float yaw, float partialTicks)
	{
		int modelVersion = ((ModelBlaze)this.field_77045_g).func_78104_a();

		// Rebuild the model when its version has changed
		if (modelVersion != this.field_77068_a)
		{
			this.field_77068_a = modelVersion;
			// Replaces the model given to the constructor; the next draw uses the new instance.
			this.field_77045_g = new ModelBlaze();
		}

		super.func_76986_a(entity, x, y, z, yaw, partialTicks);
	}

	protected ResourceLocation getEntityTexture(DarkBlaze entity)
	{
		return blazeTextures;
	}

	@Override
	public void func_76986_a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks)
	{
		this.doRender((DarkBlaze)entity, x, y, z, yaw, partialTicks);
	}

	/**
	 * This overload for EntityLivingBase is routed the same way.
	 */
	public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks)
	{
		this.doRender((DarkBlaze)entity, x, y, z, yaw, partialTicks);
	}

	protected ResourceLocation func_110775_a(Entity entity)
	{
		// Always the single dark blaze texture.
		return this.getEntityTexture((DarkBlaze)entity);
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		this.doRender((DarkBlaze)entity, x, y, z, yaw, partialTicks);
	}
}
