/*
 * Draws the thermal visor's world overlay each frame on the client. When shaders are active and
 * OpenGlHelper.func_148822_b() is true, it scans a sphere of blocks around the interpolated view
 * position. Each door, heated block or hot fluid found is redrawn additively, with a temperature
 * uniform passed to the shader. Hotter nearby sources also raise the shared
 * MetroidClientEventHandler.temperatureSurroundings value. It then hands each entity in a 48-block
 * box that passes a frustum test to MobThermals. The specialData uniform is set to 1 before the
 * entity pass and reset to 0 at the end, so later rendering sees the default mode.
 */
package cylatec.types.visors;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import extendedshaders.api.GLSLHelper;
import extendedshaders.api.PostProcessor;
import extendedshaders.api.ShaderData;
import extendedshaders.api.ShaderRegistry;

import java.util.List;

import cylatec.api.VisorType;
import cylatec.api.data.BlockRegistry;
import cylatec.client.ClientProxy;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.renderers.MobThermals;
import cylatec.client.renderers.hud.HUDThermal;
import cylatec.client.renderers.tileentity.TileEntityDoorRenderer;
import cylatec.client.renderers.tileentity.TileEntityImitationRenderer;
import cylatec.init.MC3Blocks;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.culling.Frustrum;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

import org.lwjgl.opengl.GL11;

public class ThermalVisorType extends VisorType {
	
	/**
	 * Builds the instance with only the "thermal" name and no textures, shaders or HUD.
	 */
	@SideOnly(Side.SERVER)
	public ThermalVisorType() {
		super("thermal");
	}
	
	/**
	 * The boolean argument is ignored and only picks this overload. The world shader and
	 * post-processor are built only when OpenGlHelper.field_148823_f is true; otherwise null is
	 * passed for both.
	 */
	@SideOnly(Side.CLIENT)
	public ThermalVisorType(boolean type) {
		super("thermal", new ResourceLocation("mc3", "textures/gui/visors/thermalvisor.png"), new ResourceLocation("mc3", "thermalvisor"), 
				OpenGlHelper.field_148823_f?new ShaderData(new ResourceLocation("mc3", "shaders/thermalDefine.txt"), new ResourceLocation("mc3", "shaders/thermalCode.txt"), new String[]{"temperature"}):null,
				OpenGlHelper.field_148823_f?new PostProcessor(new ResourceLocation("mc3", "shaders/thermalPostDefine.txt"), new ResourceLocation("mc3", "shaders/thermalPostCode.txt"), new String[]{"temperature"}):null, 
				HUDThermal.instance);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void onRenderWorld(RenderWorldLastEvent event) {
		
		Minecraft mc = Minecraft.func_71410_x();
		EntityLivingBase entity = mc.field_71451_h;
		World world = entity.field_70170_p;
		
		// Blends the previous and current coordinates by partialTicks, so the overlay follows
		// smooth camera motion between ticks; e.g. previous 10, current 11 and partialTicks 0.25
		// give 10.25.
		double d0 = entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * event.partialTicks;
		double d1 = entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * event.partialTicks;
		double d2 = entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * event.partialTicks;
		
		Tessellator tessellator = Tessellator.field_78398_a;
		
		GL11.glDisable(2929);
		if(ShaderRegistry.shadersActive) {
			if(OpenGlHelper.func_148822_b()) {
				int range = 20;
				
				// GL_ONE/GL_ONE blending adds each redrawn block's colour onto what is already
				// drawn, so overlapping heat sources brighten instead of covering each other.
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
				GL11.glPushMatrix();
				// Shifting by minus the view position lets blocks be drawn at their world
				// coordinates oX, oY, oZ in the loops below.
				GL11.glTranslated(-d0, -d1, -d2);
	
				Block block;
	
				int x;
				int y;
				int z;
				int oX;
				int oY;
				int oZ;
				double blockX;
				double blockY;
				double blockZ;
				int metadata;
				float temperature;
	
				for(x = -range; x <= range; x ++) {
					for(y = -range; y <= range; y ++) {
						for(z = -range; z <= range; z ++) {
	
							// Keeps only offsets inside a sphere of radius range; with 20,
							// (12,16,0) gives 400 and is drawn, while (12,16,1) gives 401 and is
							// skipped.
							if(x*x + y*y + z*z <= range*range) {
	
								// block offset relative to the interpolated view position
								blockX = MathHelper.func_76128_c(d0) - d0 + x;
								blockY = MathHelper.func_76128_c(d1) - d1 + y;
								blockZ = MathHelper.func_76128_c(d2) - d2 + z;
	
								oX = MathHelper.func_76128_c(d0) + x;
								oY = MathHelper.func_76128_c(d1) + y;
								oZ = MathHelper.func_76128_c(d2) + z;
	
								block = world.func_147439_a(oX, oY, oZ);
								world.func_147438_o(oX, oY, oZ);
								
								metadata = world.func_72805_g(oX, oY, oZ);
	
								// Doors go through the door renderer, and isThermal is raised only
								// for this one call and lowered again so ordinary door rendering
								// is unaffected.
								if(block == MC3Blocks.door) {
									GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 2);
									TileEntityDoorRenderer.isThermal = true;
									ClientProxy.doorRenderer.func_147500_a(world.func_147438_o(oX, oY, oZ), oX, oY, oZ, event.partialTicks);
									TileEntityDoorRenderer.isThermal = false;
								}
								else if(block == Blocks.field_150488_af && metadata > 0) {
									GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 2);
									mc.field_71446_o.func_110577_a(TextureMap.field_110575_b);
						    		tessellator.func_78382_b();
									
									// Metadata maps linearly to temperature, e.g. metadata 5 gives
									// 0.5; metadata 0 never reaches this branch.
									temperature = metadata * 0.1F;
									
									GLSLHelper.uniform1f(MetroidClientEventHandler.temperatureObject, temperature);
									TileEntityImitationRenderer.renderBlocks.field_147845_a = world;
									TileEntityImitationRenderer.renderBlocks.func_147805_b(block, oX, oY, oZ);
									tessellator.func_78381_a();
								}
								else if(BlockRegistry.heatedBlocks.containsKey(block)) {
									// The assignment inside the test stores the registry value,
									// and only blocks whose registered temperature is above zero
									// are drawn.
									if ((temperature = BlockRegistry.heatedBlocks.get(block).floatValue()) > 0) {
										GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 2);
										mc.field_71446_o.func_110577_a(TextureMap.field_110575_b);
							    		tessellator.func_78382_b();
							    		
							    		GLSLHelper.uniform1f(MetroidClientEventHandler.temperatureObject, temperature);
							    		
							    		// Only sources above 0.5 feed temperatureSurroundings,
							    		// scaled by 3 minus func_76133_a of the squared
							    		// camera-relative offset, so the contribution falls as
							    		// that value grows. The shared value is only ever raised
							    		// here, never lowered.
							    		if(temperature > 0.5) {
							    			temperature = (temperature - 0.5F) * (3.0F - MathHelper.func_76133_a(blockX*blockX + blockY*blockY + blockZ*blockZ));
							    			
							    			if(temperature > MetroidClientEventHandler.temperatureSurroundings)
							    				MetroidClientEventHandler.temperatureSurroundings = temperature;
							    		}
							    		
										TileEntityImitationRenderer.renderBlocks.field_147845_a = world;
										TileEntityImitationRenderer.renderBlocks.func_147805_b(block, oX, oY, oZ);
										tessellator.func_78381_a();
									}
								}
								else {
									Fluid fluid = FluidRegistry.lookupFluidForBlock(block);
									
									if(fluid != null) {
										// Fluid temperature is shifted and scaled, e.g. 1300
										// becomes 1.0; fluids at 300 or below give zero or less
										// and are not drawn.
										temperature = (fluid.getTemperature() - 300) / 1000.0F;
										
										if (temperature > 0) {
											GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 3);
											mc.field_71446_o.func_110577_a(TextureMap.field_110575_b);
								    		tessellator.func_78382_b();
								    		
								    		GLSLHelper.uniform1f(MetroidClientEventHandler.temperatureObject, temperature);

								    		if(temperature > 0.5) {
								    			temperature = (temperature - 0.5F) * (3.0F - MathHelper.func_76133_a(blockX*blockX + blockY*blockY + blockZ*blockZ));
								    			
								    			if(temperature > MetroidClientEventHandler.temperatureSurroundings)
								    				MetroidClientEventHandler.temperatureSurroundings = temperature;
								    		}

								    		// The fluid block is drawn through thermalAccess, with
								    		// toDetect set first, instead of through the world
								    		// directly.
								    		MetroidClientEventHandler.thermalAccess.toDetect = block;
								    		TileEntityImitationRenderer.renderBlocks.field_147845_a = MetroidClientEventHandler.thermalAccess;
											TileEntityImitationRenderer.renderBlocks.func_147805_b(block, oX, oY, oZ);
											tessellator.func_78381_a();
										}
									}
								}
							}
						}
					}
				}
				GL11.glPopMatrix();
				// Restores the usual alpha blend function after the additive pass.
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			}
		}
		if(ShaderRegistry.shadersActive)
			GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 1);

		// Gathers every entity within 48 blocks on each axis of the view position, minus
		// mc.field_71439_g.
		List list1 = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(d0 - 48, d1 - 48, d2 - 48, d0 + 48, d1 + 48, d2 + 48));
		list1.remove(mc.field_71439_g);
		List list = list1;

		EntityLivingBase entitylivingbase = mc.field_71451_h;
		
		// This interpolation uses field_70142_S/T/U as the previous position, unlike d0 to d2, and
		// its result only places the frustum.
		double d3 = entitylivingbase.field_70142_S + (entitylivingbase.field_70165_t - entitylivingbase.field_70142_S) * (double)event.partialTicks;
		double d4 = entitylivingbase.field_70137_T + (entitylivingbase.field_70163_u - entitylivingbase.field_70137_T) * (double)event.partialTicks;
		double d5 = entitylivingbase.field_70136_U + (entitylivingbase.field_70161_v - entitylivingbase.field_70136_U) * (double)event.partialTicks;

		Frustrum frustrum = new Frustrum();
		frustrum.func_78547_a(d3, d4, d5);

		mc.field_71438_f.func_72729_a(frustrum, event.partialTicks);

		for(int i = 0; i < list.size(); ++i) {
			Entity entity1 = (Entity)list.get(i);
			// An entity counts as visible if func_145770_h accepts the frustum origin and at least
			// one holds: field_70158_ak is set, its box is in the frustum, or field_70153_n is the
			// player.
			boolean flag = entity1.func_145770_h(d3, d4, d5) && (entity1.field_70158_ak || frustrum.func_78546_a(entity1.field_70121_D) || entity1.field_70153_n == mc.field_71439_g);
			if(!flag) {
				if(entity1 instanceof EntityLiving) {
					EntityLiving entityliving = (EntityLiving)entity1;

					// A hidden EntityLiving can still be drawn when the entity returned by
					// func_110166_bE has its box in the frustum.
					if(entityliving.func_110167_bD() && entityliving.func_110166_bE() != null) {
						Entity entity2 = entityliving.func_110166_bE();
						flag = frustrum.func_78546_a(entity2.field_70121_D);
					}
				}
			}
			if(flag) {
				// Skips the view entity itself unless field_74320_O is non-zero or func_70608_bn()
				// is true.
				if(entity1 != mc.field_71451_h || mc.field_71474_y.field_74320_O != 0 || mc.field_71451_h.func_70608_bn()) {
					if(world.func_72899_e(MathHelper.func_76128_c(entity1.field_70165_t), 0, MathHelper.func_76128_c(entity1.field_70161_v))) {
						MobThermals.drawEntity(entity1, d0, d1, d2, event.partialTicks);
					}
				}
			}
		}
		
		GL11.glEnable(2929);
		if(ShaderRegistry.shadersActive)
			GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 0);

	}
}
