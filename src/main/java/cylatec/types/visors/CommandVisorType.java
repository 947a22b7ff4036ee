/*
 * Defines the command visor, available only when the player's MC3DataPlayer data has hasShip set.
 * On the client it uses its own shader code and the example HUD. On each world render it asks
 * MC3Utils.getDistantSpawnCoords(16) for a spot and moves a shared ship entity there. If that ship
 * would collide with nothing, it draws a camera-facing landing marker at the spot. The ship is
 * created once, kept in a static field and updated each frame rather than rebuilt.
 */
package cylatec.types.visors;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import extendedshaders.api.GLSLHelper;
import extendedshaders.api.ShaderData;
import extendedshaders.api.ShaderRegistry;

import cylatec.MC3DataPlayer;
import cylatec.MC3Utils;
import cylatec.api.VisorType;
import cylatec.api.client.render.HUDExample;
import cylatec.api.item.IItemUpgradable;
import cylatec.client.MetroidClientEventHandler;
import cylatec.entity.item.EntityMetroidShip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

public class CommandVisorType extends VisorType
{
	@SideOnly(Side.SERVER)
	public CommandVisorType() { super("command"); }
	@SideOnly(Side.CLIENT)
	public CommandVisorType(boolean flag)
	{
		super("command", new ResourceLocation("mc3", "textures/gui/visors/commandvisor.png"), new ResourceLocation("mc3", "commandvisor"), null, new ShaderData(new ResourceLocation("mc3", "shaders/commandCode.txt")), null, HUDExample.instance);
	}
	
	public boolean hasUpgrade(EntityPlayer player, IItemUpgradable item, ItemStack itemstack) { return MC3DataPlayer.get(player).hasShip; }
	
	/**
	 * This probe entity is shared by all instances. It is created on the first frame that has
	 * coordinates and reused on every later frame.
	 */
	private static EntityMetroidShip ship = null;
	
	private static final ResourceLocation landTex = new ResourceLocation("mc3", "textures/gui/land.png");
	
	@SideOnly(Side.CLIENT)
	public void onRenderWorld(RenderWorldLastEvent event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityLivingBase entity = mc.field_71451_h;
		World world = entity.field_70170_p;

		// Blends the view entity's previous and current coordinates by partialTicks so the marker
		// tracks the smoothed view. For example, 10 and 12 at 0.25 give 10.5.
		double ix = entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * event.partialTicks;
		double iy = entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * event.partialTicks;
		double iz = entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * event.partialTicks;
		
		//Start Tesselator
		Tessellator tess = Tessellator.field_78398_a;
		
        // These four GL states are restored at the end of the method, including when no marker is
        // drawn.
        GL11.glDisable(2896);
        GL11.glDisable(2884);
        GL11.glDisable(2929);
        GL11.glEnable(3042);
        
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		
		double[] coords = MC3Utils.getDistantSpawnCoords(16);
		// Null coordinates skip the ship update and the marker, but the GL states are still
		// restored below.
		if(coords != null)
		{
			if(ship == null)
			{
				ship = new EntityMetroidShip(world);
				ship.func_70012_b(coords[0], coords[1], coords[2], 0.0f, 0.0f);
			}
			else
			{
				// Later frames reuse the ship, passing it the current world and the new
				// coordinates.
				ship.func_70029_a(world);
				ship.func_70107_b(coords[0], coords[1], coords[2]);
			}
			
			// only mark the landing spot when the ship would fit there
			if(world.func_72945_a(ship, ship.func_70046_E()).size() <= 0)
			{
				// The uniform is set to 1 only around the marker draw and reset to 0 afterwards,
				// and only when shaders are active.
				if(ShaderRegistry.shadersActive) GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 1);
				GL11.glPushMatrix();
				// The marker is placed relative to the interpolated view position computed above.
				GL11.glTranslated(coords[0] - ix, coords[1] - iy, coords[2] - iz);
				mc.field_71446_o.func_110577_a(landTex);
				// The two rotations turn the flat quad to face the viewer.
				GL11.glRotatef(180.0f - RenderManager.field_78727_a.field_78735_i, 0.0f, 1.0f, 0.0f);
				GL11.glRotatef(-RenderManager.field_78727_a.field_78732_j, 1.0f, 0.0f, 0.0f);
				// The quad spans -1 to 1, so at 0.5 scale it is one block wide.
				float scale = 0.5f;
				GL11.glScalef(scale, scale, scale);
				tess.func_78382_b();
				tess.func_78375_b(0.0f, 1.0f, 0.0f);
				// The UV corners map the whole landTex onto the quad, with v = 0 at the top edge
				// (y = 1).
				tess.func_78374_a(-1.0, -1.0, 0, 0, 1);
				tess.func_78374_a(1.0, -1.0, 0, 1, 1);
				tess.func_78374_a(1.0, 1.0, 0, 1, 0);
				tess.func_78374_a(-1.0, 1.0, 0, 0, 0);
				tess.func_78381_a();
				GL11.glPopMatrix();
				if(ShaderRegistry.shadersActive) GLSLHelper.uniform1i(MetroidClientEventHandler.specialData, 0);
			}
		}
		
        GL11.glEnable(2884);
        GL11.glEnable(2929);
        GL11.glDisable(3042);
        GL11.glEnable(2896);
	}
}
