/*
 * Draws coloured box outlines around registered blocks within a 20-block sphere of the camera for
 * the x-ray visor. Blocks and colours come from BlockRegistry.xrayBlocksClient. The pass turns off
 * face culling, depth testing, texturing and lighting so the outlines show through terrain, then
 * turns all four back on. It sets the specialData uniform to 1 while drawing and back to 0
 * afterwards when shaders are active.
 */
package cylatec.types.visors;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import extendedshaders.api.GLSLHelper;
import extendedshaders.api.PostProcessor;
import extendedshaders.api.ShaderData;
import extendedshaders.api.ShaderRegistry;

import cylatec.api.VisorType;
import cylatec.api.data.BlockRegistry;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.renderers.hud.HUDXRay;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

public class XRayVisorType extends VisorType {

	/**
	 * Builds the instance with only the "xray" name and no textures, shaders or HUD.
	 */
	@SideOnly(Side.SERVER)
	public XRayVisorType() {
		super("xray");
	}

	/**
	 * The boolean argument is ignored and only picks this overload. Unlike the thermal visor, the
	 * shader and blur post-processor are built even if shaders are unsupported.
	 */
	@SideOnly(Side.CLIENT)
	public XRayVisorType(boolean type) {
		super("xray", new ResourceLocation("mc3", "textures/gui/visors/xrayvisor.png"), new ResourceLocation("mc3", "xrayvisor"),
				new ShaderData(new ResourceLocation("mc3", "shaders/xrayDefine.txt"), new ResourceLocation("mc3", "shaders/xrayCode.txt"), new String[0]),
				new PostProcessor(new ResourceLocation("mc3", "shaders/blurDefine.txt"), new ResourceLocation("mc3", "shaders/blurCode.txt"), new String[0]), 
				HUDXRay.instance);
	}


	@SideOnly(Side.CLIENT)
	@Override
	public void onRenderWorld(RenderWorldLastEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		EntityLivingBase entity = mc.field_71451_h;
		World world = entity.field_70170_p;

		double d0 = entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * event.partialTicks;
		double d1 = entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * event.partialTicks;
		double d2 = entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * event.partialTicks;

		Tessellator tessellator = Tessellator.field_78398_a;

		if(ShaderRegistry.shadersActive)
			GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 1);

		// All four capabilities are re-enabled unconditionally after the loop, whatever state they
		// were in before this call.
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_LIGHTING);

		int range = 20;

		Block block;

		int x;
		int y;
		int z;
		int color;

		for(x = -range; x <= range; x ++) {
			for(y = -range; y <= range; y ++) {
				for(z = -range; z <= range; z ++) {
					// Uses the same radius-20 sphere test as the thermal scan, so offsets with
					// squared length above 400 are skipped.
					if(x*x + y*y + z*z <= range*range) {
						block = world.func_147439_a(MathHelper.func_76128_c(d0) + x, MathHelper.func_76128_c(d1) + y, MathHelper.func_76128_c(d2) + z);
						if (BlockRegistry.xrayBlocksClient.containsKey(block)) {
							// No matrix translation is applied here, so the box is placed at the
							// camera-relative offset instead of the world coordinate. With a
							// floored coordinate of 10, d0 of 10.25 and x of 3, that gives 2.75.
							double xZ = MathHelper.func_76128_c(d0) - d0 + x;
							double yZ = MathHelper.func_76128_c(d1) - d1 + y;
							double zZ = MathHelper.func_76128_c(d2) - d2 + z;
							color = BlockRegistry.xrayBlocksClient.get(block).intValue();
							
							// Each outline covers exactly one block cell, from the offset to the
							// offset plus one on each axis.
							RenderGlobal.func_147590_a(AxisAlignedBB.func_72330_a(xZ, yZ, zZ, xZ + 1, yZ + 1, zZ + 1), color);
						}
					}
				}
			}
		}

		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_LIGHTING);

		if(ShaderRegistry.shadersActive)
			GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 0);
	}
}
